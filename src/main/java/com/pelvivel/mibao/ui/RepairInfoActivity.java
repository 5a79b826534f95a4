/*
 * Shows a sold item's after-sales shipping form, fills it from the passed order and from network
 * callbacks, and submits the user's courier details. onCreate binds views, sets the header from
 * the TITLE_FONT extra, then parses SERVICE_ORDER_JSON and starts two requests whose callbacks
 * write into the form. The title value drives the whole flow. One value hides the user's address
 * block and skips its validation, and after submission the title also picks which confirmation
 * screen opens. The courier picker, the address chooser result and the default-contact load all
 * write shared fields that the submit handler reads.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.content.Intent;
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
import com.cloud.basicfun.picker.CusPickerUtils;
import com.cloud.basicfun.picker.OptionsItem;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.flows.TagProperties;
import com.cloud.resources.picker.OptionsPickerView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.UserContactItem;
import com.pelvivel.mibao.beans.NamedItem;
import com.pelvivel.mibao.beans.NamedItemListResponse;
import com.pelvivel.mibao.beans.AddressResponse;
import com.pelvivel.mibao.beans.GoodsStandard;
import com.pelvivel.mibao.beans.ContactListResult;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.api.AfterSalesApi;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.viewModels.UserContactItemModel;
import com.pelvivel.mibao.viewModels.SoldItemModel;
import com.pelvivel.mibao.widgets.InputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Extras are read through getStringBundle, so the activity must be started by
 * startRepairInfoActivity or with the same two keys.
 */
public class RepairInfoActivity extends BaseActivity {


    @BindView(R.id.repair_info_title_hv)
    HeadView repairInfoTitleHv;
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
    @BindView(R.id.contact_name_tv)
    TextView contactNameTv;
    @BindView(R.id.contact_phone_tv)
    TextView contactPhoneTv;
    @BindView(R.id.contact_address_tv)
    TextView contactAddressTv;
    @BindView(R.id.select_contactor_tv)
    TextView selectContactorTv;
    @BindView(R.id.select_phone_tv)
    TextView selectPhoneTv;
    @BindView(R.id.people_info_ll)
    LinearLayout peopleInfoLl;
    @BindView(R.id.def_font_tv)
    TextView defFontTv;
    @BindView(R.id.select_address_tv)
    TextView selectAddressTv;
    @BindView(R.id.select_address_ll)
    RelativeLayout selectAddressLl;
    @BindView(R.id.mine_address_ll)
    LinearLayout mineAddressLl;
    @BindView(R.id.exaddress_id_et)
    InputEditText exaddressIdEt;
    @BindView(R.id.commit_repair_info_tv)
    TextView commitRepairInfoTv;
    /**
     * Parsed once in loadOrderInfo. Every request and the submit path read its service order id,
     * so it must be set before any click is handled.
     */
    private SoldItemModel serviceOrder;
    @BindView(R.id.exaddress_name_tv)
    TextView exaddressNameTv;
    @BindView(R.id.select_expressage_ll)
    RelativeLayout selectExpressageLl;
    @BindView(R.id.freight_et)
    InputEditText freightEt;
    /**
     * Courier id from the last picker selection. It stays 0 until a courier is picked and is set
     * together with the courier name that submit checks for emptiness.
     */
    private int expressId;
    /**
     * Region parts of the contact now shown in the form; both the default-contact load and a
     * picked address overwrite them.
     */
    private String province;
    private String city;
    private String region;
    /**
     * Handles the three after-sales responses; each callback runs once its request completes and
     * writes straight into bound views.
     */
    private AfterSalesApi orderRequest = new AfterSalesApi() {
        // Turns each returned courier into a picker option with its numeric id as a string, then
        // opens the picker. A null response or an empty list opens nothing, so the click appears
        // to do nothing.
        @Override
        protected void onLogisticsNames(NamedItemListResponse namedItemListResponse) {
            if (namedItemListResponse != null) {
                List<NamedItem> namedItems = namedItemListResponse.getData();
                if (!ObjectJudge.isNullOrEmpty(namedItems)) {
                    OptionsPickerView.Builder builder = expressPicker.getBuilder(getActivity());
                    List<OptionsItem> optionsItems = new ArrayList<>();
                    for (NamedItem item : namedItems) {
                        OptionsItem optionsItem = new OptionsItem();
                        optionsItem.setId(String.valueOf(item.getId()));
                        optionsItem.setName(item.getName());
                        optionsItems.add(optionsItem);
                    }
                    expressPicker.setOptionsItems(optionsItems);
                    expressPicker.show(builder, null);
                }
            }

        }

        // Fills the read-only contact block with the address, name and number returned for this
        // service order.
        @Override
        protected void onSendsAddress(AddressResponse addressResponse) {
            if (addressResponse != null) {
                contactAddressTv.setText(addressResponse.getData().getAddress());
                contactNameTv.setText(addressResponse.getData().getContactName());
                contactPhoneTv.setText(addressResponse.getData().getContactNumber());
            }
        }

        // Runs when the send request reports back and does not inspect the response. The first two
        // title values open the feedback screen with their own message, and any other title opens
        // the success screen. The activity is then finished, so back does not return to the form.
        @Override
        protected void onSendGoodsResult(ApiResponse response) {
            if (TextUtils.equals(getStringBundle("TITLE_FONT"), "维修信息")) {
                CommitFeedBackActivity.startCommitFeedBackActivity(getActivity(), "商家维修好设备后会快递给你\n请实时关注订单信息");
            } else if (TextUtils.equals(getStringBundle("TITLE_FONT"), "换货信息")) {
                CommitFeedBackActivity.startCommitFeedBackActivity(getActivity(), " 商家收到货后会及时处理您的换货订单\n请您保持电话畅通");
            } else {
                ExaddressageCommitSuceessActivity.startExaddressageCommitActivity(getActivity(), "已成功提交快递信息，待商家收到商品后会进行检测，无任何问题后会退还你全部已交款金额", "提交成功");
            }
            RedirectUtils.finishActivity(getActivity());
        }
    };

    /**
     * Converts the picked option's string id back to an int and pairs it with the displayed name;
     * for example, option id "12" gives expressId 12.
     */
    private CusPickerUtils expressPicker = new CusPickerUtils() {
        @Override
        protected void onOptionsSelected(OptionsItem item, View view) {
            exaddressNameTv.setText(item.getName());
            expressId = ConvertUtils.toInt(item.getId());
        }
    };
    /**
     * Loads the user's saved contacts to prefill the contact, phone and address fields.
     */
    private AccountRepository contactRequest = new AccountRepository() {
        @Override
        protected void onUserContactsLoaded(ContactListResult response) {
            if (response != null && !ObjectJudge.isNullOrEmpty(response.getData())) {
                List<UserContactItemModel> contactItemModels = response.getData();
                // Fill the form with the user's default contact
                for (UserContactItemModel model : contactItemModels) {
                    // Every contact is scanned without breaking, so if several are flagged default
                    // the last one wins. When none is flagged, the fields stay empty and the
                    // default label keeps its layout visibility.
                    if (model.isDefaulted()) {
                        defFontTv.setVisibility(View.VISIBLE);
                        // The address text is province, city, region and street joined with no
                        // separators; for example, "A", "B", "C" and "D" become "ABCD".
                        String font = String.format("%s%s%s", model.getProvice(), model.getCity(), model.getRegoin());
                        province = model.getProvice();
                        city = model.getCity();
                        region = model.getRegoin();
                        selectAddressTv.setText(String.format("%s%s", font, model.getText()));
                        selectContactorTv.setText(model.getName());
                        selectPhoneTv.setText(model.getPhone());
                    }
                }
            }
        }
    };

    /**
     * Needs the bound views, so it runs after ButterKnife.bind. The two requests are asynchronous
     * and fill views later, while the rest renders at once. The image is sized to 72dp width, a
     * price of 12345 shows as 123.45 between the value prefix and suffix, and each standard adds
     * one tag to the flow view.
     */
    private void loadOrderInfo() {
        serviceOrder = JsonUtils.parse(getStringBundle("SERVICE_ORDER_JSON"), SoldItemModel.class);
        orderRequest.requestToSendsAddress(getActivity(), serviceOrder.getServiceOrderId());
        contactRequest.requestUserContacts(getActivity());
        String tempImg = CommonHelper.getRawImgUrlFormat(serviceOrder.getImage());
        GlideProcess.load(this, ImgRuleType.GeometricForWidth, tempImg,
                R.mipmap.shop_like_place, PixelUtils.dip2px(this, 72.0f), 0, 0, goodsImgIv);
        goodsNameTv.setText(serviceOrder.getGoodsName());
        // Price is stored in cents
        goodsPriceTv.setText(String.format("%s%s%s", "价值:", ConvertUtils.toAmount("#.00", (double) serviceOrder.getPrice() / 100), "元"));
        if (!ObjectJudge.isNullOrEmpty(serviceOrder.getStandard())) {
            for (GoodsStandard standard : serviceOrder.getStandard()) {
                TagProperties tagProperties = goodsPropertyTv.getDefaultTagProperties();
                tagProperties.setText(standard.getName());
                goodsPropertyTv.addItem(tagProperties);
            }
        }
    }


    /**
     * Back only finishes the activity when the header reports the return icon; other back modes
     * are ignored. The title extra also sets the header text and shows or hides the user's address
     * block.
     */
    private void initViews() {
        repairInfoTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View maskView) {
                if (headBackTypeMode == HeadView.HeadBackTypeMode.returnIcon)
                    RedirectUtils.finishActivity(getActivity());
            }
        });
        repairInfoTitleHv.setSubjectText(getStringBundle("TITLE_FONT"));
        // Returned goods need no address of the user
        if (TextUtils.equals(getStringBundle("TITLE_FONT"), "退货信息"))
            mineAddressLl.setVisibility(View.GONE);
        else
            mineAddressLl.setVisibility(View.VISIBLE);
    }

    /**
     * Packs the title and the order JSON under the two keys the activity reads back. The title
     * must equal one of the compared values exactly, since any other string falls through to the
     * default branches.
     */
    public static void startRepairInfoActivity(Activity activity, String font, String serviceOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE_FONT", font);
        bundle.putString("SERVICE_ORDER_JSON", serviceOrder);
        RedirectUtils.startActivity(activity, RepairInfoActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 94145 is the result code SelectDeliverWayActivity answers with a chosen address; only the
        // result code is compared here.
        if (data != null && resultCode == 94145) {
            // Same fill as the default-contact load, except that the default label is also hidden
            // when the picked contact is not a default one, so no stale flag stays visible.
            UserContactItem itemModel = data.getParcelableExtra("AddressManagerActivity.100");
            if (itemModel.isDefaulted()) {
                defFontTv.setVisibility(View.VISIBLE);
            } else {
                defFontTv.setVisibility(View.GONE);
            }
            String font = String.format("%s%s%s", itemModel.getProvice(), itemModel.getCity(), itemModel.getRegoin());
            province = itemModel.getProvice();
            city = itemModel.getCity();
            region = itemModel.getRegoin();
            selectAddressTv.setText(String.format("%s%s", font, itemModel.getText()));
            selectContactorTv.setText(itemModel.getName());
            selectPhoneTv.setText(itemModel.getPhone());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before binding, and binding must happen before
        // initViews and loadOrderInfo, which touch the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_info);
        ButterKnife.bind(this);
        initViews();
        loadOrderInfo();
    }

    @OnClick({R.id.select_address_ll, R.id.commit_repair_info_tv, R.id.select_expressage_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_address_ll:
                // Opens the address chooser; its pick comes back through onActivityResult, which
                // checks only the result code.
                RedirectUtils.startActivityForResult(getActivity(), SelectDeliverWayActivity.class, 9414);
                break;
            case R.id.commit_repair_info_tv:
                // The title that hides the address block only needs the courier name, tracking
                // number and freight, and sends empty contact, phone and address strings. Every
                // other title also requires all three contact fields.
                if (TextUtils.equals(getStringBundle("TITLE_FONT"), "退货信息")) {
                    if (TextUtils.isEmpty(exaddressNameTv.getText())
                            || TextUtils.isEmpty(exaddressIdEt.getText().toString())
                            || TextUtils.isEmpty(freightEt.getText().toString())) {
                        ToastUtils.showLong(getActivity(), "请完善申请信息");
                    } else {
                        // The freight text is converted with ConvertUtils.toInt before sending,
                        // alongside the courier id kept from the picker.
                        orderRequest.requestToSendsGoodsOrders(getActivity(), serviceOrder.getServiceOrderId(), "", "", "", exaddressIdEt.getText().toString(), expressId, ConvertUtils.toInt(freightEt.getText().toString()));
                    }

                } else {
                    if (TextUtils.isEmpty(selectContactorTv.getText().toString()) ||
                            TextUtils.isEmpty(selectPhoneTv.getText().toString()) ||
                            TextUtils.isEmpty(selectAddressTv.getText().toString())
                            || TextUtils.isEmpty(exaddressNameTv.getText())
                            || TextUtils.isEmpty(exaddressIdEt.getText().toString())
                            || TextUtils.isEmpty(freightEt.getText().toString())) {
                        ToastUtils.showLong(getActivity(), "请完善申请信息");
                    } else {
                        orderRequest.requestToSendsGoodsOrders(getActivity(), serviceOrder.getServiceOrderId(), selectContactorTv.getText().toString(), selectPhoneTv.getText().toString(), selectAddressTv.getText().toString(), exaddressIdEt.getText().toString(), expressId, ConvertUtils.toInt(freightEt.getText().toString()));
                    }
                }
                break;
            case R.id.select_expressage_ll:
                // Fetches the courier list on every click; the picker opens in onLogisticsNames
                // once the list arrives.
                orderRequest.requestLogisticsName(getActivity());
                break;
        }
    }
}
