/*
 * Lists phone contacts by name in a RecyclerView and lets the user pick one. Each bound row
 * carries its ContactItem and the whole list as view tags, and the holder's click handler reads
 * them back. That handler rejects landline numbers and the logged-in account's own number with a
 * toast. Otherwise it normalizes the number, posts a FlagEvent on the default EventBus with the
 * contact and the list as JSON, and finishes the host Activity.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.core.ObjectJudge;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ContactItem;
import com.pelvivel.mibao.cache.UserCacheManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机通讯录自定义adapter
 */
public class CourierListAdapter extends RecyclerView.Adapter<CourierListAdapter.CourierItemViewHolder> {

    private Context context = null;
    /**
     * The empty list is replaced by the constructor argument, and the adapter shows that list as
     * given.
     */
    private List<ContactItem> couriers = new ArrayList<>();

    public CourierListAdapter(Context context, List<ContactItem> couriers){
        this.context = context;
        this.couriers = couriers;
    }

    @Override
    public int getItemCount() {
        return couriers.size();
    }

    @Override
    public void onBindViewHolder(CourierItemViewHolder holder, int position) {
        ContactItem courier = couriers.get(position);
        holder.companyNameTv.setText(courier.getName());
        // The static holder reaches the item and the list only through these tags, so both are set
        // on every bind, and a recycled row then always points at its current contact.
        holder.getContentView().setTag(R.id.tag_phone_bean, courier);
        holder.getContentView().setTag(R.id.tag_phone_list, couriers);
    }

    @Override
    public CourierItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.courier_list_item_view, parent, false);
        CourierItemViewHolder viewHolder = new CourierItemViewHolder(itemView);
        return viewHolder;
    }

    /**
     * The holder is static and keeps no adapter reference, so its click handling works only from
     * the tags on the row view.
     */
    public static class CourierItemViewHolder extends RecyclerView.ViewHolder{

        private View contentView = null;

        @BindView(R.id.company_name_tv)
        TextView companyNameTv;

        public CourierItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            contentView = itemView;
            // The listener is set once when the holder is created; it stays right after rebinding
            // because it reads the row's tags at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleItemClick(view);
                }
            });
        }

        /**
         * This runs only for numbers that isFixedPhone rejected as landlines and that differ from
         * the user's account.
         */
        private String normalizePhone(String phone){
            // Hyphens and spaces are removed first, then a country code. "138-0000-0000" and "+86
            // 138 0000 0000" both become "13800000000".
            if(phone.contains("-")){
                phone = phone.replaceAll("-","");
            }
            if(phone.contains(" ")){
                phone = phone.replaceAll(" ", "");
            }
            if(phone.contains("+86")){
                phone = phone.replaceAll("\\+86","");
            } else if(phone.contains("86")){
                // only a leading country code is stripped
                phone = phone.replaceAll("^86","");
            }
            return phone;
        }

        private void handleItemClick(View view) {
            // The click is ignored unless the row carries a ContactItem and a non-empty list, as
            // onBindViewHolder sets them.
            if (view.getTag(R.id.tag_phone_bean) != null && !ObjectJudge.isNullOrEmpty(
                    (List<ContactItem>) view.getTag(R.id.tag_phone_list))
                    && (view.getTag(R.id.tag_phone_bean) instanceof ContactItem)) {
                List<ContactItem> courierList = (List<ContactItem>) view.getTag(R.id.tag_phone_list);
                ContactItem courier = (ContactItem) view.getTag(R.id.tag_phone_bean);
                if(isFixedPhone(courier.getMobile())){
                    ToastUtils.showLong(view.getContext(), "暂不支持固话，请选择移动电话");
                } else {
                    // The cached user's account is compared with the mobile number as stored on
                    // the contact, because normalizing happens only in the branch below.
                    if(TextUtils.equals(UserCacheManager.getDefault().getCacheUserInfo(view.getContext()).getAccount(),courier.getMobile())) {
                        ToastUtils.showLong(view.getContext(), "不能选择已绑定的电话号码");
                    } else {
                        Bundle bundle = new Bundle();
                        // The normalized number is written back into the ContactItem, which is the
                        // same object held in courierList, so the JSON built next includes it.
                        courier.setMobile(normalizePhone(courier.getMobile()));
                        bundle.putString("PHONE_BOOK", JsonUtils.toStr(courierList));
                        FlagEvent markEvent = new FlagEvent();
                        markEvent.setData(courier);
                        // Subscribers tell this event apart from other FlagEvents by its key.
                        markEvent.setKey("410ddd0c3e2649379e70b59e7a95f337");
                        markEvent.setBundle(bundle);
                        EventBus.getDefault().post(markEvent);
                        // The event is posted before the picker Activity closes.
                        RedirectUtils.finishActivity((Activity) view.getContext());
                    }
                }
            }
        }

    /*
    *匹配固定电话
    */
        public static boolean isFixedPhone(String telePhone) {
            // String.matches needs the whole string to fit one of two forms: a "(86)" or "(+86)"
            // prefix, or an optional "86" or "86-" prefix. Either prefix is followed by an
            // optional area code of 0 plus 2 or 3 digits with an optional hyphen, then a local
            // number that starts with 2 to 9 and has 7 or 8 digits, then an optional hyphen with 1
            // to 4 extension digits. "010-62345678" matches, while "13800000000" does not, because
            // neither form allows the local part to start with 1.
            String regContent = "(?:(\\(\\+?86\\))(0[0-9]{2,3}\\-?)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?)|"
                    +"(?:(86-?)?(0[0-9]{2,3}\\-?)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?)";

            if (telePhone.matches(regContent)) {
                return true;
            } else {
                return false;
            }
	    }

        public View getContentView(){
            return contentView;
        }
    }
}
