/*
 * Shows a return shipment screen in one of two modes, picked by the launch extras. A non-empty
 * "TITLE" extra hides the goods block, shows a loading dialog and fetches logistics data for
 * "ORDER_ID" and "SEND_PARAMETER", then renders the order number, tracking number and a vertical
 * timeline. Otherwise it parses an order JSON extra and fills in the goods image, name, price and
 * specification tags. onCreate must inflate the layout and bind the views before initViews runs,
 * since initViews touches the bound fields. The anonymous ServiceRequests field is the callback
 * path: its handleLogisticsInfo hook feeds showLogisticsInfo, and its onRequestCompleted hook
 * closes the dialog that initViews opened.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.DateUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.flows.TagProperties;
import com.cloud.resources.flowtrack.FlowTrackOneItem;
import com.cloud.resources.flowtrack.VerticalFlowTrackOneView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.beans.GoodsNameHolder;
import com.pelvivel.mibao.beans.LogisticsInfo;
import com.pelvivel.mibao.beans.LogisticsTrace;
import com.pelvivel.mibao.beans.RentOrder;
import com.pelvivel.mibao.utils.CommonHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReturnPhoneDetails extends BaseActivity {
    @BindView(R.id.merchant_title_hv)
    HeadView merchantTitleHv;
    @BindView(R.id.goods_img_iv)
    ImageView goodsImgIv;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.goods_price_tv)
    TextView goodsPriceTv;
    @BindView(R.id.goods_property_tv)
    FlowItemsView goodsPropertyTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.logistics_num_tv)
    TextView logisticsNumTv;
    @BindView(R.id.express_name_tv)
    TextView expressNameTv;
    @BindView(R.id.goods_detais_item_ll)
    LinearLayout goodsDetaisItemLl;
    /**
     * One dialog instance is reused; it is shown only in the logistics mode and dismissed by the
     * request's completion hook.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * Overrides the response hooks of ServiceRequests; a null body or null data is dropped without
     * a message, so the views keep their layout defaults.
     */
    private ServiceRequests logisticsRequest = new ServiceRequests() {
        @Override
        protected void handleLogisticsInfo(LogisticsInfo logisticsInfo) {
            if (logisticsInfo == null || logisticsInfo.getData() == null) {
                return;
            }
            showLogisticsInfo(logisticsInfo.getData());
        }

        // Closes the dialog that initViews opened just before calling requestLogisticsInfo.
        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };
    @BindView(R.id.vertical_cftv)
    VerticalFlowTrackOneView verticalCftv;

    private void initViews() {

        // Only the returnIcon back type finishes the screen; other back types are ignored.
        merchantTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View view) {
                if (headBackTypeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });

        // A non-empty title selects the logistics branch below; a null or empty one selects the
        // goods branch.
        String title = getStringBundle("TITLE");

        SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder("本数据由快递100提供");
        // The notice is 11 characters long, so the span runs from index 4 to 9 (end exclusive) and
        // colours the five characters between the four-character prefix and the two-character
        // suffix.
        stringBuilder1.setSpan(new ForegroundColorSpan(CommonHelper.getColor(R.color.color_2d0000)), 4,
                "本数据由快递100提供".length() - 2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        expressNameTv.setText(stringBuilder1);
        if (!TextUtils.isEmpty(title)) {
        merchantTitleHv.setSubjectText(title);
            // The goods block is hidden because this branch fills only the logistics views; the
            // dialog stays up until onRequestCompleted dismisses it.
            goodsDetaisItemLl.setVisibility(View.GONE);
            loadingDialog.showDialog(getActivity(), "加载中。。。", null);
            logisticsRequest.requestLogisticsInfo(getActivity(), getStringBundle("SEND_PARAMETER"), getLongBundle("ORDER_ID"));
        } else {
            // Requires the JSON extra to parse into a RentOrder with data, because both rentorder
            // and getData() are used without null checks.
            RentOrder rentorder = JsonUtils.parse(getStringBundle("ORDER_DETAIL_JSON"), RentOrder.class);
            // The price arrives as a string in hundredths: "12990" / 100 = 129.9, which "#0.00"
            // formats as "129.90". A non-numeric string makes parseDouble throw
            // NumberFormatException.
            double price = Double.parseDouble(rentorder.getData().getPrice()) / 100d;
            goodsPriceTv.setText("价值：" + ConvertUtils.toAmount("#0.00", price) + "元");
            goodsNameTv.setText(rentorder.getData().getGoodsName());
            // Adds one tag per specification, in list order, each built from the view's default
            // tag properties with the specification name as its text.
            for (GoodsNameHolder specification : rentorder.getData().getSpecification()) {
                TagProperties properties = goodsPropertyTv.getDefaultTagProperties();
                properties.setText(specification.getName());
                goodsPropertyTv.addItem(properties);
            }
            // Requests the image at 42 by 59 dp, converted to pixels for the device density.
            GlideProcess.load(getActivity(), ImgRuleType.GeometricForWidth, rentorder.getData().getImage(),
                    PixelUtils.dip2px(getActivity(), 42),
                    PixelUtils.dip2px(getActivity(), 59),
                    0, goodsImgIv);
        }

    }

    /**
     * Sets the order and tracking numbers, maps each trace to a timeline item in received order,
     * then binds the whole list at once. Any exception, such as an unparsable trace time, is
     * logged and ends the method, so the numbers may already be shown while the timeline is not
     * rebound.
     */
    private void showLogisticsInfo(LogisticsInfo logisticsInfo) {
        try {

            orderNumTv.setText(String.format("订单编号：%s", logisticsInfo.getOrderNumber()));

            logisticsNumTv.setText(String.format("物流编号：%s", logisticsInfo.getExpressNo()));

            List<FlowTrackOneItem> logisticsTraceList = new ArrayList<>();
            // With no traces an empty list is still bound, so the timeline shows no entries.
            if (!ObjectJudge.isNullOrEmpty(logisticsInfo.getInfo())) {
                for (LogisticsTrace logisticsTrace : logisticsInfo.getInfo()) {
                    FlowTrackOneItem flowTrackOneItem = new FlowTrackOneItem();
                    // A null result from parseDate makes date.getTime() throw, and the catch below
                    // then stops the whole rendering.
                    Date date = DateUtils.parseDate(logisticsTrace.getTime());
                    // Reformats the trace time through epoch millis into the YYMMDDHHMMSS pattern.
                    flowTrackOneItem.setTime(DateUtils.getDate(DateFormatEnum.YYMMDDHHMMSS, date.getTime()));
                    flowTrackOneItem.setTitle(logisticsTrace.getStatus());
                    flowTrackOneItem.setDes(logisticsTrace.getContext());
                    // indexOf returns the position of the first equal element, so the head of the
                    // list is marked checked; a later trace that equals the head would be marked
                    // as well.
                    flowTrackOneItem.setChk(logisticsInfo.getInfo().indexOf(logisticsTrace) == 0);
                    logisticsTraceList.add(flowTrackOneItem);
                }
            }
            verticalCftv.bind(logisticsTraceList);
        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }


    /**
     * Puts ORDER_ID as a long and TITLE, so callers reach the logistics branch by passing a
     * non-empty title.
     */
    public static void startReturnPhoneDetails(Activity activity, long orderId, String title) {
        Bundle bundle = new Bundle();
        bundle.putLong("ORDER_ID", orderId);
        bundle.putString("TITLE", title);
        RedirectUtils.startActivity(activity, ReturnPhoneDetails.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_phone_details);
        ButterKnife.bind(this);
        initViews();
    }
}
