/*
 * Shows a rental order's renewal terms, lets the user choose how many days to renew, and submits
 * that choice. onCreate binds the views and calls loadData, which shows a loading dialog and
 * requests details for the ORDER_ID long in the bundle. The details callback stores detail and
 * fills in the image, name, price and spec tags. It then takes one of two input paths: a typed day
 * count (showCustomLeaseInput, clamped by the number keypad and priced from rent tiers) or fixed
 * day tags (showFixedLeaseInput and updateSkuRent, priced from the renewRent map). Both paths
 * write selectedDays, which requestRenew submits only when it is above zero. Money arrives as
 * integers divided by 100, and each total is the daily rent times the days capped at 30, plus
 * accident insurance.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.flows.OnItemChangeListener;
import com.cloud.resources.flows.SkuItem;
import com.cloud.resources.flows.SkuSepecItem;
import com.cloud.resources.flows.TagProperties;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.RenewApi2;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.GoodsRentDetail;
import com.pelvivel.mibao.beans.GoodsStandard;
import com.pelvivel.mibao.beans.RentTier;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.RentCalculator;
import com.pelvivel.mibao.widgets.NumKeyboardPopup;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 续租详情
 */

public class RenewApplyDetailsActivity extends BaseActivity {
    @BindView(R.id.renew_apply_details_title_hv)
    HeadView renewApplyDetailsTitleHv;
    @BindView(R.id.goods_img_iv)
    ImageView goodsImgIv;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.new_rent_money_tv)
    TextView newRentMoneyTv;
    @BindView(R.id.new_pay_rent_tv)
    TextView newPayRentTv;
    @BindView(R.id.goods_price_tv)
    TextView goodsPriceTv;
    @BindView(R.id.goods_detais_item_ll)
    LinearLayout goodsDetaisItemLl;
    @BindView(R.id.input_tip_font_tv)
    TextView inputTipFontTv;
    @BindView(R.id.input_renew_time_et)
    EditText inputRenewTimeEt;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.goods_property_tv)
    FlowItemsView goodsPropertyTv;
    @BindView(R.id.select_data_property_tv)
    FlowItemsView selectDataPropertyTv;
    @BindView(R.id.input_day_ll)
    LinearLayout inputDayLl;
    @BindView(R.id.new_rent_day_tv)
    TextView newRentDayTv;
    @BindView(R.id.renew_day_tv)
    TextView renewDayTv;
    @BindView(R.id.insurance_money_tv)
    TextView insuranceMoneyTv;
    @BindView(R.id.first_pay_money_tv)
    TextView firstPayMoneyTv;
    @BindView(R.id.contact_merchant_tv)
    TextView contactMerchantTv;
    @BindView(R.id.true_renew_tv)
    TextView trueRenewTv;
    @BindView(R.id.renew_apply_details_rl)
    RelativeLayout renewApplyDetailsRl;
    @BindView(R.id.first_pay_money_des_tv)
    TextView firstPayMoneyDesTv;

    private LoadingDialog loadingDialog;

    /**
     * Stays null until onReletDetails gets data; the click paths for contact and confirm check it,
     * but the pricing methods assume it is set.
     */
    private GoodsRentDetail detail; //详情数据
    /**
     * Zero means no valid choice yet, and requestRenew then shows a toast instead of submitting.
     */
    private int selectedDays = 0;//续租期数，续租多少天
//-----------------------附加属性------------------------

    /**
     * 请求续租申请接口
     */
    private RenewApi2 reletRequest = new RenewApi2() {

        // Touches nothing unless both the response and its data are non-null, so detail can stay
        // null if the load fails.
        @Override
        protected void onReletDetails(GoodsRentDetail rentDetail) {
            if (rentDetail != null && rentDetail.getData() != null) {
                detail = rentDetail.getData();

                String imgUrl = CommonHelper.getRawImgUrlFormat(detail.getImage());
                // The image is loaded at a width of 72dp converted to pixels, with the mipmap
                // placeholder shown until it arrives.
                GlideProcess.load(getActivity(), ImgRuleType.GeometricForWidth, imgUrl, R.mipmap.shop_like_place, PixelUtils.dip2px(getActivity(), 72.0F), 0, 0, goodsImgIv);

                goodsNameTv.setText(detail.getGoodsName());

                // Price is divided by 100 before formatting, so a stored 129900 shows as 1299 with
                // two decimals.
                goodsPriceTv.setText(String.format("%s%s", "价值:¥", ConvertUtils.toAmount("#.00", detail.getPrice() / 100.0)));

                //是否支持自定义租期，确定输入方式
                if (detail.isCustomLease()) {
                    // Passing true forces selectedDays back to 0 on first display, even if the
                    // field already parses to a valid number.
                    showCustomLeaseInput(true);
                } else {
                    showFixedLeaseInput();
                }

                // This is the only place the listener is attached, and only the fixed-choice tags
                // raise it; in custom mode this view is hidden.
                selectDataPropertyTv.setOnItemChangeListener(itemChangeListener);

                //显示商品规格
                if (!ObjectJudge.isNullOrEmpty(detail.getStandard())) {
                    // Each standard becomes a tag that shows only its name.
                    for (GoodsStandard standard : detail.getStandard()) {
                        TagProperties property = goodsPropertyTv.getDefaultTagProperties();
                        property.setText(standard.getName());
                        goodsPropertyTv.addItem(property);
                    }
                }
            }
        }

        @Override
        protected void onApplyReletResult(ApiResponse response) {
            // The response is not inspected; reaching this callback is enough to open the success
            // screen.
            RedirectUtils.startActivity(getActivity(), RenewApplySuccessActivity.class);
        }

        @Override
        protected void onRequestCompleted() {
            // Closes the dialog that loadData created and showed.
            loadingDialog.dismiss();
        }
    };

    private void loadData() {
        renewApplyDetailsTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackMode, View backView) {
                // Other back modes are ignored, so only the return icon finishes the screen.
                if (headBackMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });

        loadingDialog = new LoadingDialog();
        loadingDialog.showDialog(getActivity(), "加载中。。。", null);

        // The key matches the one written by startRenewApplyDetailsActivity.
        reletRequest.requestToReletDetails(getActivity(), getLongBundle("ORDER_ID"));
    }

    /**
     * 显示自定义租期的输入框
     */
    private void showCustomLeaseInput(boolean isReset) {
        selectedDays = 0;

        inputTipFontTv.setText("请输入续租期数");
        inputDayLl.setVisibility(View.VISIBLE);

        //手动输入作为文本
        String payHint = String.format("请输入租赁天数（至少%d天，至多%d天）", detail.getMinLease(), detail.getMaxLease());
        inputRenewTimeEt.setHint(payHint);

        selectDataPropertyTv.setVisibility(View.GONE);

        // The tiers are sorted ascending by day, which the max-lease branch below relies on.
        List<RentTier> groupList = getSortedRentGroup();
        //下面过程确定新租金文本内容,使用手动输入，只有可能处于两状态，查询阶梯租金或固定日租金。
        int inputDays = ConvertUtils.toInt(inputRenewTimeEt.getText().toString());
        double newRent = 0.0;
        // Three cases with min 3 and max 60: typing 10 takes this branch and selects 10 days.
        // Typing 60 takes the next branch. Typing 0 or 70 falls to the last branch, which still
        // shows a rent but leaves selectedDays at 0.
        if (inputDays >= detail.getMinLease() && inputDays < detail.getMaxLease()) {
            // The sorted tiers, the typed day count and the daily rent go to RentCalculator, and
            // its result is divided by 100.
            newRent = RentCalculator.getRelativeMinRentMoney(groupList, inputDays, detail.getDailyRent()) / 100.0;
            newRentMoneyTv.setText(String.format("￥%s", ConvertUtils.toAmount("#0.00", newRent)));
            newPayRentTv.setText(String.format("￥%s/天", ConvertUtils.toAmount("#0.00", newRent)));
            selectedDays = inputDays;
        } else if (inputDays == detail.getMaxLease()) {
            if (ObjectJudge.isNullOrEmpty(groupList)) {
                newRent = detail.getDailyRent() / 100.0;
            } else {
                // At exactly the max lease, the rent of the tier with the most days is used; that
                // tier is the list's last element after sorting.
                newRent = groupList.get(groupList.size() - 1).getRent() / 100.0;
            }
            newRentMoneyTv.setText(String.format("￥%s", ConvertUtils.toAmount("#0.00", newRent)));
            newPayRentTv.setText(String.format("￥%s/天", ConvertUtils.toAmount("#0.00", newRent)));
            selectedDays = detail.getMaxLease();
        } else {
            // Out-of-range input is priced the same way, but selectedDays keeps the 0 set at the
            // top, so confirming only shows the toast.
            newRent = RentCalculator.getRelativeMinRentMoney(groupList, inputDays, detail.getDailyRent()) / 100.0;
            newRentMoneyTv.setText(String.format("￥%s", ConvertUtils.toAmount("#0.00", newRent)));
            newPayRentTv.setText(String.format("￥%s/天", ConvertUtils.toAmount("#0.00", newRent)));
        }

        // Only the first display passes true; the keypad's finish button passes false so a valid
        // entry stays selected.
        if (isReset) {
            selectedDays = 0;//初始化时租期为0天
        }

        renewDayTv.setText(String.format("%s天", selectedDays));

        // Insurance is counted only once a positive day count is selected.
        double newInsurance = selectedDays > 0 ? detail.getAccidentInsurance() / 100.0 : 0.0;
        // Example: rent 5.00, 45 days, insurance 20.00 gives 5.00 × 30 + 20.00 = 170.00, labelled
        // as the first instalment because 45 is over 30.
        int days = selectedDays > 30 ? 30 : selectedDays;
        double payMoney = newRent * days + newInsurance;
        firstPayMoneyTv.setText(String.format("￥%s", ConvertUtils.toAmount("#0.00", payMoney)));
        insuranceMoneyTv.setText(String.format("￥%s", newInsurance));

        // Over 30 days the total covers only the first 30, so it is labelled as the first
        // instalment rather than the full amount.
        String firstPayDes = selectedDays > 30 ? "首期应付款总额" : "应付款总额";
        firstPayMoneyDesTv.setText(firstPayDes);
    }

    /**
     * 规格值改变监听，更新租金
     */
    private OnItemChangeListener itemChangeListener = new OnItemChangeListener() {
        @Override
        public void onItemChange(View v, boolean isSelected, SkuSepecItem specItem, SkuItem skuItem) {
            // Called for each selection change among the fixed day tags.
            updateSkuRent(isSelected, skuItem);
        }
    };

    /**
     * 根据选中项更新租金属性
     */
    private void updateSkuRent(boolean isSelected, SkuItem skuItem) {
        double newRent = 0.0;
        String tipFormat = "";
        HashMap<Integer, Integer> renewRent = detail.getRenewRent();
        // With no renewRent map, the daily rent is used, no days count as selected, and the tip
        // reads a fixed "0 天".
        if (ObjectJudge.isNullOrEmpty(renewRent)) {
            newRent = detail.getDailyRent() / 100.0;
            selectedDays = 0;
            tipFormat = "0 天";
        } else {
            //还原tag原始数据，续租天数
            int day = ConvertUtils.toInt(skuItem.getData());
            // Example: renewRent {30: 450, 90: 400}, tag data "90", activity off gives rent 4.00
            // and selectedDays 90. With activity status on, or an unknown day, the rent falls back
            // to the daily rent and selectedDays to 0.
            if (detail.isActivityStatus() || !renewRent.containsKey(day)) {
                newRent = detail.getDailyRent() / 100.0;
                selectedDays = 0;
            } else {
                newRent = renewRent.get(day) / 100.0;
                //整个选中项，续租租赁天数
                selectedDays = day;
            }
            newRentMoneyTv.setText(String.format("￥%s", ConvertUtils.toAmount("#0.00", newRent)));
            newPayRentTv.setText(String.format("￥%s/天", ConvertUtils.toAmount("#0.00", newRent)));
            tipFormat = skuItem.getSku();
        }

        // Deselecting clears the selection, but the total below is still computed from this tag's
        // days.
        if (!isSelected) {
            selectedDays = 0;
        }

        // Unlike showCustomLeaseInput, insurance is added here whether or not anything is
        // selected.
        double newInsurance = detail.getAccidentInsurance() / 100.0;
        // Days come from the tag's raw data, not from selectedDays. With rent 4.00, data "90" and
        // insurance 20.00, the total is 4.00 × 30 + 20.00 = 140.00.
        int days = ConvertUtils.toInt(skuItem.getData());
        days = days > 30 ? 30 : days;
        double payMoney = newRent * days + newInsurance;
        firstPayMoneyTv.setText(String.format("￥%s", ConvertUtils.toAmount("#0.00", payMoney)));

        renewDayTv.setText(tipFormat);

        // The label follows selectedDays, so a deselected tag always shows the plain total label.
        String firstPayDes = selectedDays > 30 ? "首期应付款总额" : "应付款总额";
        firstPayMoneyDesTv.setText(firstPayDes);
    }

    /**
     * 是否存在小于30天的租期
     */
    private boolean hasUnder30Days(List<String> leaseDays) {
        // Null or empty lists count as having no short lease.
        if (ObjectJudge.isNullOrEmpty(leaseDays)) return false;

        for (String day : leaseDays) {
            // Each string is converted with ConvertUtils.toInt before the comparison.
            if (ConvertUtils.toInt(day) < 30) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取阶梯租金对象按天数大小排列，从小到大
     */
    private List<RentTier> getSortedRentGroup() {
        // The list in detail is sorted in place and that same object is returned, so detail's tier
        // order changes too.
        List<RentTier> groupList = detail.getRentGroup();

        Collections.sort(groupList, new Comparator<RentTier>() {
            @Override
            public int compare(RentTier rentTier, RentTier t1) {
                // Tiers are ordered ascending by day count.
                return Integer.valueOf(rentTier.getDay()).compareTo(Integer.valueOf(t1.getDay()));
            }
        });

        return groupList;
    }

    /**
     * 显示固定租赁输入方式
     */
    private void showFixedLeaseInput() {
        inputTipFontTv.setText("请选择续租期数");
        inputDayLl.setVisibility(View.GONE);

        selectDataPropertyTv.setVisibility(View.VISIBLE);
        List<String> leaseDays = detail.getLeaseDays();
        // When leaseDays is empty, no tags are added and the rent and total views are left
        // untouched.
        if (!ObjectJudge.isNullOrEmpty(leaseDays)) {
            // If any option is under 30 days, every tag is labelled in days. Otherwise tags are
            // labelled in whole months by integer division: "90" gives 3 months and "45" gives 1.
            boolean hasUnder30Days = hasUnder30Days(leaseDays);
            //包装租赁数据为选择item
            TagProperties property = null;
            for (String day : leaseDays) {
                property = selectDataPropertyTv.getDefaultTagProperties();
                if (hasUnder30Days) {
                    property.setText(String.format("%s天", day));
                } else {
                    property.setText(String.format("%s个月", ConvertUtils.toInt(day) / 30));
                }
                // updateSkuRent reads this raw day string back through skuItem.getData().
                property.setData(day); //设置原始数据代表的含义，租赁天数
                selectDataPropertyTv.addItem(property);
            }

            //显示默认租金
            double newRent = detail.getDailyRent() / 100.0;
            newRentMoneyTv.setText(String.format("￥%s", ConvertUtils.toAmount("#0.00", newRent)));
            newPayRentTv.setText(String.format("￥%s/天", ConvertUtils.toAmount("#0.00", newRent)));

            //租赁期数，天数
            renewDayTv.setText(String.format("%s天", 0));
            //当前租赁期数
            double newInsurance = detail.getAccidentInsurance() / 100.0;
            // With nothing chosen yet, the shown total is only the insurance.
            int days = 0;
            double payMoney = newRent * days + newInsurance;
            firstPayMoneyTv.setText(String.format("￥%s", ConvertUtils.toAmount("#0.00", payMoney)));
            insuranceMoneyTv.setText(String.format("￥%s", newInsurance));

            String firstPayDes = selectedDays > 30 ? "首期应付款总额" : "应付款总额";
            firstPayMoneyDesTv.setText(firstPayDes);
        }
    }

    /**
     * 隐藏Android手机键盘
     */
    private void disableSoftInput() {
        // On API level 10 and below the input type is nulled. Newer versions keep the field
        // editable but hide the system keyboard through the window mode and a reflective call.
        if (Build.VERSION.SDK_INT <= 10) {
            inputRenewTimeEt.setInputType(InputType.TYPE_NULL);
        } else {
            this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            Class<EditText> cls = EditText.class;
            Method method;
            try {
                // If getMethod cannot find this method, the exception is caught and printed, and
                // only the window's soft-input mode stays in effect.
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(inputRenewTimeEt, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击确认，申请续租
     */
    private void requestRenew() {
        // With no details loaded, a tap does nothing and no toast appears.
        if (detail != null) {
            if (selectedDays > 0) {
                // The detail id and day count are sent; on a result, onApplyReletResult opens the
                // success screen.
                reletRequest.requestApplyRelet(getActivity(), detail.getId(), selectedDays);
            } else {
                if (detail.isCustomLease()) {
                    ToastUtils.showLong(getActivity(), "请输入续租天数");
                } else {
                    ToastUtils.showLong(getActivity(), "请选择续租期数");
                }
            }
        }
    }

    /**
     * Puts the order id under the key that loadData reads back.
     */
    public static void startRenewApplyDetailsActivity(Activity activity, long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("ORDER_ID", orderId);

        RedirectUtils.startActivity(activity, RenewApplyDetailsActivity.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.renew_apply_details);
        // Binding must happen before loadData, which uses the bound header and fields straight
        // away.
        ButterKnife.bind(this);

        loadData();
    }

    @OnClick({R.id.contact_merchant_tv, R.id.input_renew_time_et, R.id.true_renew_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_merchant_tv:
                //联系商家
                if (detail != null) {
                    // Taps are ignored until details have loaded.
                    RedirectUtils.callTel(getActivity(), detail.getContactNumber());
                }
                break;
            case R.id.input_renew_time_et: {
                //点击输入框，弹出键盘，禁用软键盘。自定义弹出键盘。
                // 隐藏Android手机键盘
                disableSoftInput();
                // A new keypad popup is built on each tap and writes into the days field.
                final NumKeyboardPopup popup = new NumKeyboardPopup(getActivity(), inputRenewTimeEt);
                popup.showAtLocation(renewApplyDetailsRl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                popup.getTrueFinishTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entry is clamped on finish. With min 3 and max 60, typing 1 becomes
                        // "3" and typing 99 becomes "60", after which the pricing is recomputed.
                        int inputDay = ConvertUtils.toInt(inputRenewTimeEt.getText().toString());
                        if (inputDay < detail.getMinLease()) {
                            inputRenewTimeEt.setText(String.valueOf(detail.getMinLease()));
                        } else if (inputDay > detail.getMaxLease()) {
                            inputRenewTimeEt.setText(String.valueOf(detail.getMaxLease()));
                        }

                        showCustomLeaseInput(false);

                        popup.dismiss();
                    }
                });
            }
            break;
            case R.id.true_renew_tv: {
                //确认
                requestRenew();
            }
            break;
        }
    }
}
