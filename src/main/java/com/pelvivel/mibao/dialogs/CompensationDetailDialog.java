/*
 * Shows a dialog that lists compensation items with their amounts, plus a total. Callers set the
 * item list and total through the setters before calling show, which builds the dialog from a
 * layout, fills its list view through an inner adapter and formats the total. The adapter reads
 * the shared situationList field when rows are drawn. Each row holder inflates its view with the
 * context stored by show, so show must run before any row is built. Clicking close_ib and the
 * dismiss action both dismiss the dialog.
 */
package com.pelvivel.mibao.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.core.Action;
import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.dialog.OnDialogBuildListener;
import com.cloud.resources.dialog.plugs.DialogPlus;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.CompensationItem;
import com.pelvivel.mibao.utils.AmountUtils;

import java.util.List;

public class CompensationDetailDialog {
    private LoadingDialog loadingDialog = new LoadingDialog();
    private String dialogKey = "1384319475";
    /**
     * Null until setSituationList is called; the adapter treats null and empty alike and shows no
     * rows.
     */
    private List<CompensationItem> situationList = null;
    private double compensationAmount = 0;

    public void setSituationList(List<CompensationItem> situationList) {
        this.situationList = situationList;
    }

    public void setCompensationAmount(double compensationAmount) {
        this.compensationAmount = compensationAmount;
    }

    private Context context = null;

    public void show(Context context) {
        try {
            // Stored so that CompensationItemHodler, which takes no context parameter, can inflate
            // rows with it.
            this.context = context;

            loadingDialog.showDialog(context, dialogKey, R.layout.compensation_detail_dialog_view, new OnDialogBuildListener() {
                @Override
                protected void onBuilded(View view) {
                    super.onBuilded(view);

                    ListView detail_lv = (ListView) view.findViewById(R.id.compensation_detail_list_lv);
                    detail_lv.setAdapter(new CompensationAdapter());

                    TextView total_tv = (TextView) view.findViewById(R.id.compensate_total_tv);
                    // The total uses whatever compensationAmount holds when the view is built,
                    // which is 0 if it was never set.
                    total_tv.setText(AmountUtils.toAmount(compensationAmount));
                }

                @Override
                protected void onClickListener(DialogPlus dialog, View view) {
                    switch (view.getId()) {
                        case R.id.close_ib:

                            loadingDialog.dismiss(dialog);

                            break;
                    }
                }
            }, new Action<DialogPlus>() {
                @Override
                public void call(DialogPlus dialog) {
                    loadingDialog.dismiss(dialog);
                }
            });
        } catch (Exception e) {
            // Any exception while building the dialog is logged and not rethrown to the caller.
            Logger.L.error(e);
        }
    }

    class CompensationItemHodler {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        private View contentView = null;

        public View getContentView() {
            return contentView;
        }

        /**
         * Inflates one row layout and binds nameTv and amountTv to it through the generated view
         * binding.
         */
        public CompensationItemHodler() {
            contentView = View.inflate(context, R.layout.compensation_detail_item_view, null);
            ButterKnife.bind(this, contentView);
        }
    }

    private class CompensationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ObjectJudge.isNullOrEmpty(situationList).booleanValue() ? 0 : situationList.size();
        }

        @Override
        public Object getItem(int position) {
            return ObjectJudge.isNullOrEmpty(situationList).booleanValue() ? null : situationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CompensationItemHodler hodler = null;

            // A null convertView means a new row, so a holder is made and stored as the view's
            // tag. A recycled view brings its holder back through getTag, so inflation happens
            // only for new rows.
            if (convertView == null) {
                hodler = new CompensationItemHodler();
                convertView = hodler.getContentView();
                convertView.setTag(hodler);
            } else {
                hodler = (CompensationItemHodler) convertView.getTag();
            }

            // Matches getCount: a null or empty list gives a count of 0, so rows are filled only
            // from a non-empty list.
            if (!ObjectJudge.isNullOrEmpty(situationList)) {
                CompensationItem item = situationList.get(position);

                hodler.nameTv.setText(item.getDescribe());
                hodler.amountTv.setText(AmountUtils.toAmount(item.getMoney()));
            }

            return convertView;
        }
    }
}
