/*
 * Shows the progress of a request on one order in one of three modes, chosen from the launch
 * extras: renewal, buyout, or return, exchange and repair. The renewal and buyout modes fetch
 * order details through API callbacks, which render the screen through showOrderDetail. The third
 * mode parses a JSON snapshot passed in at launch and renders it at once. Two static starters each
 * set one string extra plus ORDER_ID. The related-order row then opens the order detail page from
 * whichever of orderDetail or applyResult holds data.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.DateUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.flows.TagProperties;
import com.cloud.resources.flowtrack.FlowTrackOneItem;
import com.cloud.resources.flowtrack.VerticalFlowTrackOneView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.BuyoutApi;
import com.pelvivel.mibao.api.RenewApi2;
import com.pelvivel.mibao.beans.GoodsStandard;
import com.pelvivel.mibao.beans.OrderDetailResponse;
import com.pelvivel.mibao.beans.OrderInfo;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.viewModels.SoldItemModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplyProgressActivity extends BaseActivity {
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
    @BindView(R.id.goods_detais_item_ll)
    LinearLayout goodsDetaisItemLl;
    @BindView(R.id.progress_font_tv)
    TextView progressFontTv;
    @BindView(R.id.vertical_cftv)
    VerticalFlowTrackOneView verticalCftv;
    @BindView(R.id.relevance_order_id)
    TextView relevanceOrderId;
    @BindView(R.id.relevance_order_ll)
    RelativeLayout relevanceOrderLl;

    /**
     * Set only by showOrderDetail when a response carries data; it stays null until a callback
     * delivers one.
     */
    private OrderDetailResponse orderDetail;
    /**
     * Set only in the JSON branch of loadApplyProgress; it stays null in the renewal and buyout
     * modes.
     */
    private SoldItemModel applyResult;
    /**
     * An anonymous API subclass whose details hook feeds the response into the same renderer the
     * renewal callback uses.
     */
    private BuyoutApi buyoutApplyCallback = new BuyoutApi() {
        @Override
        protected void onBuyoutApplyDetails(OrderDetailResponse response) {
            showOrderDetail(response);
        }
    };

    private RenewApi2 renewApplyCallback = new RenewApi2() {
        @Override
        protected void onRenewedDetails(OrderDetailResponse response) {
            showOrderDetail(response);
        }
    };

    /**
     * Picks the mode from the extras. With both extras empty it is renewal. A non-empty
     * BUYOUT_STATE means buyout, even if JSON is also present. Otherwise the JSON is parsed.
     * TextUtils.isEmpty treats a missing (null) extra as empty.
     */
    private void loadApplyProgress() {
        // Example: startApplyProgressActivity with an empty JSON string leaves both extras empty,
        // so this screen shows renewal progress for ORDER_ID.
        if (TextUtils.isEmpty(getStringBundle("APPLY_RESULT_JSON")) && TextUtils.isEmpty(getStringBundle("BUYOUT_STATE"))) {
            renewApplyCallback.requestRenewedDetails(getActivity(), getLongBundle("ORDER_ID"));
            merchantTitleHv.setSubjectText("续租申请进度");
        } else {
            if (!TextUtils.isEmpty(getStringBundle("BUYOUT_STATE"))) {
                merchantTitleHv.setSubjectText("买断申请进度");
                buyoutApplyCallback.requestBuyoutApplyDetails(getActivity(), getLongBundle("ORDER_ID"));
            } else {
                applyResult = JsonUtils.parse(getStringBundle("APPLY_RESULT_JSON"), SoldItemModel.class);
                // Category matching is exact. Any other value leaves progressFontTv with its
                // layout text.
                if (TextUtils.equals(applyResult.getCategory(), "return"))
                    progressFontTv.setText("退货");
                else if (TextUtils.equals(applyResult.getCategory(), "exchange"))
                    progressFontTv.setText("换货");
                else if (TextUtils.equals(applyResult.getCategory(), "repair"))
                    progressFontTv.setText("维修");

                String newImgUrl = CommonHelper.getRawImgUrlFormat(applyResult.getImage());
                GlideProcess.load(this, ImgRuleType.GeometricForWidth, newImgUrl, R.mipmap.shop_like_place,
                        PixelUtils.dip2px(this, 72.0F), 0, 0, goodsImgIv);
                goodsNameTv.setText(applyResult.getGoodsName());
                // Price is held in hundredths, so 12345 becomes 123.45 through the "#.00" pattern
                // and is shown between the value label and the unit.
                goodsPriceTv.setText(String.format("%s%s%s", "价值:", ConvertUtils.toAmount("#.00", applyResult.getPrice() / 100.0), "元"));
                if (!ObjectJudge.isNullOrEmpty(applyResult.getStandard())) {
                    for (GoodsStandard standard : applyResult.getStandard()) {
                        TagProperties tagProperties = goodsPropertyTv.getDefaultTagProperties();
                        tagProperties.setText(standard.getName());
                        goodsPropertyTv.addItem(tagProperties);
                    }
                }

                relevanceOrderId.setText(String.format("关联订单：%s", applyResult.getOrderNumber()));

                // Builds one timeline row per state. The time field is left blank, and the date
                // goes on a second line of the description instead.
                List<FlowTrackOneItem> itemList = new ArrayList<>();
                if (!ObjectJudge.isNullOrEmpty(applyResult.getStateProgress())) {
                    for (OrderInfo.StateProgress stateProgress : applyResult.getStateProgress()) {
                        FlowTrackOneItem flowTrackOneItem = new FlowTrackOneItem();
                        // applyTime is parsed to a Date and then reformatted with the
                        // YYYYMMDDHHMMSS pattern. The server path further down shows it unchanged.
                        Date startTime = DateUtils.parseDate(stateProgress.getApplyTime());
                        flowTrackOneItem.setTime("");
                        flowTrackOneItem.setTitle(stateProgress.getState());
                        flowTrackOneItem.setDes(String.format("%s%s%s", stateProgress.getStateDesc(), "\n", DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, startTime.getTime())));
                        itemList.add(flowTrackOneItem);
                    }
                }
                // Bound even when the list is empty, so the track view is always given a list.
                verticalCftv.bind(itemList);
            }
        }
    }

    /**
     * Callback-driven renderer. A null response, or one without data, leaves the screen as it was. Tags are appended
     * without clearing, so a second response would duplicate them.
     */
    private void showOrderDetail(OrderDetailResponse response) {
        if (response != null && response.getData() != null) {
            this.orderDetail = response.getData();
            relevanceOrderId.setText(String.format("关联订单：%s", orderDetail.getOrderNumber()));
            String newImgUrl = CommonHelper.getRawImgUrlFormat(orderDetail.getImage());
            GlideProcess.load(getActivity(), ImgRuleType.GeometricForWidth, newImgUrl, R.mipmap.shop_like_place,
                    PixelUtils.dip2px(getActivity(), 72.0F), 0, 0, goodsImgIv);
            goodsNameTv.setText(orderDetail.getGoodsName());
            // The label here puts the currency sign before the amount and has no trailing unit,
            // unlike the JSON branch.
            goodsPriceTv.setText(String.format("%s%s", "价值:¥", ConvertUtils.toAmount("#.00", orderDetail.getPrice() / 100.0)));
            if (!ObjectJudge.isNullOrEmpty(orderDetail.getStandard())) {
                for (GoodsStandard standard : orderDetail.getStandard()) {
                    TagProperties tagProperties = goodsPropertyTv.getDefaultTagProperties();
                    tagProperties.setText(standard.getName());
                    goodsPropertyTv.addItem(tagProperties);
                }
            }
            List<FlowTrackOneItem> itemList = new ArrayList<>();
            if (!ObjectJudge.isNullOrEmpty(orderDetail.getStateProgress())) {
                List<OrderDetailResponse.StateEntry> stateProgressList = orderDetail.getStateProgress();
                for (OrderDetailResponse.StateEntry stateProgress : stateProgressList) {
                    FlowTrackOneItem flowTrackOneItem = new FlowTrackOneItem();
                    flowTrackOneItem.setTime("");
                    flowTrackOneItem.setTitle(stateProgress.getState());
                    // The apply time is shown as the server sent it, without parsing.
                    flowTrackOneItem.setDes(String.format("%s%s%s", stateProgress.getStateDesc(), "\n", stateProgress.getApplyTime()));
                    // Only the first entry of the list is marked checked.
                    flowTrackOneItem.setChk(stateProgressList.indexOf(stateProgress) == 0);
                    itemList.add(flowTrackOneItem);
                }
            }
            verticalCftv.bind(itemList);
        }
    }

    /**
     * Wires the header so that only its return icon closes the screen.
     */
    private void initHeadView() {
        merchantTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View v) {
                if (headBackTypeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initHeadView and loadApplyProgress, which both use them.
        setContentView(R.layout.activity_apply_progress);
        ButterKnife.bind(this);
        initHeadView();
        loadApplyProgress();
    }

    /**
     * Opens the screen in JSON mode. An empty applyResultJson instead falls into renewal mode,
     * since BUYOUT_STATE is never set here.
     */
    public static void startApplyProgressActivity(Activity activity, String applyResultJson, long orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("APPLY_RESULT_JSON", applyResultJson);
        bundle.putLong("ORDER_ID", orderId);
        RedirectUtils.startActivity(activity, ApplyProgressActivity.class, bundle);
    }

    /**
     * Opens the screen in buyout mode. An empty buyoutState falls into renewal mode, because no
     * JSON is set either.
     */
    public static void startProgressActivity(Activity activity, String buyoutState, long orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("BUYOUT_STATE", buyoutState);
        bundle.putLong("ORDER_ID", orderId);
        RedirectUtils.startActivity(activity, ApplyProgressActivity.class, bundle);
    }

    @OnClick(R.id.relevance_order_ll)
    public void onClick() {
        // Branches on the JSON extra rather than on the mode. Buyout and renewal both use
        // orderDetail and pass an empty service order id. JSON mode also passes applyResult's
        // service order id.
        if (TextUtils.isEmpty(getStringBundle("APPLY_RESULT_JSON"))) {
            // details arrive asynchronously and may not be loaded yet
            if (orderDetail != null)
                OrderDetailActivity.startOrderDetailActivity(getActivity(), String.valueOf(orderDetail.getOrderId()), "");
        } else if (applyResult != null)
            OrderDetailActivity.startOrderDetailActivity(getActivity(), String.valueOf(applyResult.getOrderId()), String.valueOf(applyResult.getServiceOrderId()));
    }
}
