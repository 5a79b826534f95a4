/*
 * Shows the order confirmation from a RentForm read out of OkRxCachePool: goods, chosen SKUs,
 * term, amounts, insurance and freeze amount. It registers with EventBus in onCreate and
 * unregisters in onDestroy. Between those calls, onAddressPicked stores the contact that
 * onTrueOrderClick requires, and onOrderPlaced finishes the screen when the close-flow key is
 * posted. Confirming passes the address, anonymity flag, insurance choice, original price and
 * remark to AuthorizationTureActivity.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.GoodsDetail;
import com.pelvivel.mibao.beans.RentForm;
import com.pelvivel.mibao.beans.UserContactItem;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.widgets.InputEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单: the goods, term and amounts of the rent form cached by the goods detail, the delivery
 * address picked in SelectDeliverWayActivity, anonymity and remark; confirming goes on to the freeze
 * authorisation (AuthorizationTureActivity), which submits the order.
 */
public class TureOrderActivity extends BaseActivity {
    TextView returnGoodsDetailsTv;
    TextView orderUserNameEt;
    TextView orderUserPhoneEt;
    TextView addressSelectEt;
    LinearLayout trueOrderExpressLl;
    ImageView tureGoodsImgIv;
    TextView exemptionPastageTv;
    TextView phoneNameTv;
    TextView phonePriceTv;
    TextView phoneMemoryFeil;
    TextView allPayFontTv;
    TextView allPayTv;
    TextView rentDateNumTv;
    TextView nowRentTv;
    TextView accidentFontTv;
    TextView goodsInsuranceMoneyTv;
    RelativeLayout accidentLl;
    TextView deliveryStyleTv;
    TextView couponsNumTv;
    RelativeLayout selectCouponsRl;
    TextView creditGradeTv;
    CheckBox anonymityGetGoodsCb;
    TextView selectFontTv;
    CheckBox huabeiSelectIv;
    TextView freezeMoneyTv;
    TextView freezeExplainTv;
    TextView userRentProtocolTv;
    TextView trueOrderTv;
    LinearLayout trueOrderLl;
    TextView ziti;
    TextView selectDeliverWayTv;
    TextView phoneInfoTv;
    RelativeLayout phoneInfoRl;
    InputEditText orderRemarkEt;

    /**
     * It is read once in onCreate and used again at confirm for the insurance choice and the
     * price.
     */
    private RentForm rentForm;
    /**
     * It stays null until an address event arrives, and onTrueOrderClick refuses to go on without
     * it.
     */
    private UserContactItem contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ture_order);
        ButterKnife.bind(this);
        // Registration happens before the address picker can be opened, so the picked-address
        // event reaches this screen.
        EventBus.getDefault().register(this);
        // The rent form is read by a fixed cache key. The rest of onCreate assumes the form and
        // its goods info are present.
        rentForm = OkRxCachePool.getInstance().getCacheValue(RentForm.class, "0bdfbfa1ca4a434ea04e5b4b20693d91");
        GoodsDetail goods = rentForm.getGoodsInfo();
        phoneNameTv.setText(goods.getName());
        phonePriceTv.setText(CommonHelper.toAmount(rentForm.getRealRentMoney()));
        // The selected SKU names are joined by single spaces, e.g. ["128G", "黑色"] gives "128G 黑色".
        phoneMemoryFeil.setText(TextUtils.join(" ", rentForm.getSelectSkuList()));
        // A MONTH_NUM value in the bundle takes the place of the rent form's selectMonth, which
        // serves only as the default.
        rentDateNumTv.setText(String.valueOf(getIntBundle("MONTH_NUM", rentForm.getSelectMonth())));
        nowRentTv.setText(CommonHelper.toAmount(rentForm.getRealRentMoney()));
        allPayTv.setText(CommonHelper.toAmount(rentForm.getTotalRentMoney()));
        // The accident insurance row is shown only when insurance was chosen, though its amount is
        // filled in either way.
        accidentLl.setVisibility(rentForm.isSelectInsurance() ? View.VISIBLE : View.GONE);
        goodsInsuranceMoneyTv.setText(CommonHelper.toAmount(goods.getAccidentInsurance()));
        deliveryStyleTv.setText(goods.getDeliveryStr());
        // The freeze amount shown is the goods' original price, the same value passed on at
        // confirm.
        freezeMoneyTv.setText(CommonHelper.toAmount(goods.getOriginalPrice()));
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super so no event is delivered to a screen being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The order placed from here: this confirmation closes with the screens before it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPlaced(String key) {
        // Any other posted string is ignored.
        if (TextUtils.equals(key, OrderSuccessActivity.CLOSE_ORDER_FLOW)) {
            RedirectUtils.finishActivity(this);
        }
    }

    /** The address picked in SelectDeliverWayActivity. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressPicked(FlagEvent event) {
        // Other keys are ignored. For this key the event data is cast to UserContactItem.
        if (TextUtils.equals(event.getKey(), SelectDeliverWayActivity.ARRRESS_INFO)) {
            contact = (UserContactItem) event.getData();
            orderUserNameEt.setText(contact.getName());
            orderUserPhoneEt.setText(contact.getPhone());
            addressSelectEt.setText(contact.getText());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The express row and the deliver-way text both open the same picker.
            case R.id.true_order_express_ll:
            case R.id.select_deliver_way_tv:
                SelectDeliverWayActivity.startSelectDeliverWayActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /** No coupon is offered on this screen: the order goes without a bonus. */
    public void onSelectCouponsClick(View view) {
        ToastUtils.showShort(getActivity(), "暂无可用优惠券");
    }

    public void onTrueOrderClick(View view) {
        if (contact == null) {
            ToastUtils.showShort(getActivity(), "请选择收货地址");
            return;
        }
        // The zero, the empty strings and "[]" are passed as they stand. The remark is read at
        // click time.
        AuthorizationTureActivity.startAuthorizationTureActivity(getActivity(), anonymityGetGoodsCb.isChecked(), contact.getId(), 0,
                contact.getName(), contact.getPhone(), rentForm.isSelectInsurance(), "", "", "", "", "[]",
                rentForm.getGoodsInfo().getOriginalPrice(), orderRemarkEt.getText().toString());
    }
}
