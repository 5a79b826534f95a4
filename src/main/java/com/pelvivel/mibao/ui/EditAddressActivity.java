/*
 * Lets the user create a new delivery contact or edit an existing one, then submits it through
 * AccountRepository. onCreate reads the default flag, inflates the layout, wires the top bar and
 * then calls initViews. initViews fills the form when a UserContactItem was passed; otherwise the
 * form stays blank for a new entry. The address picker writes province, city and region back into
 * fields that submitAddress reads, and addressText shows whether a region has been chosen.
 * Repository callbacks close the loading dialog and, on success, either open
 * SelectDeliverWayActivity or post a list refresh event before finishing.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.picker.AddressPickerUtils;
import com.cloud.basicfun.picker.OptionsItem;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.basicfun.themes.OnHeadConfirmClickListener;
import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.enums.RuleParams;
import com.cloud.core.utils.ToastUtils;
import com.cloud.core.utils.ValidUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.picker.OptionsPickerView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.beans.ShopInfo2;
import com.pelvivel.mibao.beans.UserContactItem;
import com.pelvivel.mibao.databinding.ActivityEditAddressBinding;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.KeyboardUtils;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends BaseActivity {

    private ActivityEditAddressBinding binding;
    /**
     * Null for a new address. It is set only when the starter passed a contact, which also flips
     * isNewAddress to false.
     */
    private UserContactItem contactItem;
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Joined province-city-region label. It stays empty until a contact is loaded or the picker
     * returns, so submitAddress treats an empty value as no region chosen.
     */
    private String addressText = "";
    /**
     * These start as empty items so the selector click can read their names before any selection;
     * onAddressPicked replaces them wholesale.
     */
    private OptionsItem province = new OptionsItem();
    private OptionsItem city = new OptionsItem();
    private OptionsItem region = new OptionsItem();

    private boolean isNewAddress = true;
    private boolean isDefaultAddress = false;
    private boolean resultSent = false;

    private void initViews() {
        // All three starters write this key. The boolean starters store null here, which keeps the
        // screen in new-address mode.
        contactItem = getIntent().getParcelableExtra("EditAddressActivity.1");
        if (contactItem != null) {
            isNewAddress = false;
            binding.nameEt.setText(contactItem.getName());
            binding.contactTypeEt.setText(contactItem.getPhone());
            province.setName(contactItem.getProvice());
            city.setName(contactItem.getCity());
            region.setName(contactItem.getRegoin());
            // For example, names A, B and C give the label A-B-C, the same format onAddressPicked
            // builds.
            addressText = MessageFormat.format("{0}-{1}-{2}", province.getName(), city.getName(), region.getName());
            binding.selAddressTv.setText(addressText);
            binding.detailAddressEt.setText(contactItem.getText());
            // An address that is already default shows the toggle on and hides its row, so it
            // cannot be switched off from this screen.
            if (contactItem.isDefaulted()) {
                binding.defAddressTb.setToggleOn();
                binding.defaultLayout.setVisibility(View.GONE);
            }
        }
        if (isNewAddress) {
            binding.topBar.setSubjectText("新增地址");
        } else {
            binding.topBar.setSubjectText("编辑收货地址");
        }
        // isDefaultAddress is read from the bundle in onCreate before initViews runs. A new
        // address started with that flag is forced to default in the same way.
        if (isDefaultAddress) {
            binding.defAddressTb.setToggleOn();
            binding.defaultLayout.setVisibility(View.GONE);
        }
        binding.selAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard before the picker opens, then preselects the current names
                // so the picker starts on the address already shown.
                CommonHelper.closeSoftKeybord(binding.selAddressTv, getActivity());
                if (province != null && city != null && region != null) {
                    addressPicker.setProvince(province.getName());
                    addressPicker.setCity(city.getName());
                    addressPicker.setRegion(region.getName());
                    OptionsPickerView.Builder builder = addressPicker.getBuilder(getActivity());

                    addressPicker.show(getActivity(), builder, "allarea.rx", null);
                }
            }
        });
    }

    /**
     * Checks fields in order and stops at the first failure with a toast, so only one message
     * appears per tap. The loading dialog opens only after every check passes.
     */
    private void submitAddress() {
        String contactName = binding.nameEt.getText().toString();
        String phone = binding.contactTypeEt.getText().toString();
        String detail = binding.detailAddressEt.getText().toString();

        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showLong(this, "请输入收件人姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong(this, "请输入收件人手机号");
            return;
        }

        // The format check runs only after the empty check, so a blank field gets the enter-number
        // message rather than the invalid-number one.
        if (!ValidUtils.valid(RuleParams.Phone.getValue(), phone)) {
            ToastUtils.showLong(this, "请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(addressText)) {
            ToastUtils.showLong(this, "请选择收件地址");
            return;
        }

        if (TextUtils.isEmpty(detail)) {
            ToastUtils.showLong(this, "请输入您的详细地址");
            return;
        }
        // The toggle, not isDefaultAddress, decides the flag that is sent. Both branches in
        // initViews turn the toggle on when the address is or must be default.
        boolean isDefault = binding.defAddressTb.getToggleStatus();
        loadingDialog.showDialog(this, R.string.submiting_just, null);
        // The branch follows isNewAddress from initViews, and the edit call also sends the stored
        // contact id. contactItem is non-null whenever isNewAddress is false, so the inner check
        // always passes.
        if (isNewAddress) {
            userApi.addUserContacts(this, contactName, phone, province.getName(), city.getName(), region.getName(), detail, isDefault);
        } else {
            if (contactItem != null) {
                userApi.editUserContacts(this, contactItem.getId(), contactName, phone, province.getName(), city.getName(), region.getName(), detail, isDefault);
            }
        }
    }
    /**
     * Both success callbacks show a toast, then choose their next step from the bundle flag under
     * the CLOSE_FONT key. When it is set, the cached ShopInfo2 stored as SHOP_INFO is passed to
     * SelectDeliverWayActivity; otherwise a refresh string is posted on EventBus. The screen
     * finishes in either case.
     */
    private AccountRepository userApi = new AccountRepository() {
        @Override
        protected void onContactAdded(BaseBean response) {
            ToastUtils.showLong(getActivity(), "地址添加成功");
            if (getBooleanBundle("EditAddressActivity.3")) {
                ShopInfo2 shopInfo2 = OkRxCachePool.getInstance().getCacheValue(ShopInfo2.class, "SHOP_INFO");
                SelectDeliverWayActivity.startSelectDeliverWayActivity(getActivity(), shopInfo2);
            } else {
                EventBus.getDefault().post("REFRESH_USER_ADDRESS_LIST");
            }
            RedirectUtils.finishActivity(getActivity());
        }

        @Override
        protected void onContactEdited(BaseBean response) {
            ToastUtils.showLong(getActivity(), "地址编辑成功");
            if (getBooleanBundle("EditAddressActivity.3")) {
                ShopInfo2 shopInfo2 = OkRxCachePool.getInstance().getCacheValue(ShopInfo2.class, "SHOP_INFO");
                SelectDeliverWayActivity.startSelectDeliverWayActivity(getActivity(), shopInfo2);
            } else {
                EventBus.getDefault().post("REFRESH_USER_ADDRESS_LIST");
            }
            RedirectUtils.finishActivity(getActivity());
        }

        @Override
        protected void onRequestCompleted() {
            // Closes the dialog opened in submitAddress.
            loadingDialog.dismiss();
        }
    };

    /**
     * Stores the picked items themselves and rebuilds the label, so submitAddress and the next
     * opening of the picker see the new choice.
     */
    private AddressPickerUtils addressPicker = new AddressPickerUtils() {
        @Override
        protected void onAddressPicked(OptionsItem province, OptionsItem city,
                                       OptionsItem region, View view) {
            EditAddressActivity.this.province = province;
            EditAddressActivity.this.city = city;
            EditAddressActivity.this.region = region;
            addressText = MessageFormat.format("{0}-{1}-{2}", EditAddressActivity.this.province.getName(), EditAddressActivity.this.city.getName(), EditAddressActivity.this.region.getName());
            binding.selAddressTv.setText(addressText);
        }
    };

    /**
     * Opens the editor on an existing contact without waiting for a result.
     */
    public static void startEditAddressActivity(Activity activity, UserContactItem contactItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EditAddressActivity.1", contactItem);
        RedirectUtils.startActivity(activity, EditAddressActivity.class, bundle);
    }

    /**
     * Opens a blank editor for result with TRUE_ORDER_REQUEST_CODE. A true isDefaultAddress forces
     * the default toggle on and hides its row.
     */
    public static void startEditAddressActivity(Activity activity, boolean isDefaultAddress) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EditAddressActivity.1", null);
        bundle.putBoolean("EditAddressActivity.2", isDefaultAddress);
        RedirectUtils.startActivityForResult(activity, EditAddressActivity.class, bundle, EditAddressActivity.TRUE_ORDER_REQUEST_CODE);
    }

    /**
     * Same as the two-argument starter, but also stores isFromDiscount under the key the success
     * callbacks check before routing to SelectDeliverWayActivity.
     */
    public static void startEditAddressActivity(Activity activity, boolean isDefaultAddress, boolean isFromDiscount) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EditAddressActivity.1", null);
        bundle.putBoolean("EditAddressActivity.2", isDefaultAddress);
        bundle.putBoolean("EditAddressActivity.3", isFromDiscount);
        RedirectUtils.startActivityForResult(activity, EditAddressActivity.class, bundle, EditAddressActivity.TRUE_ORDER_REQUEST_CODE);
    }

    public static final int TRUE_ORDER_REQUEST_CODE = 1010;
    public static final int TRUE_ORDER_RESULT_CODE = 20005;
    /**
     * Same string as the third bundle key; it is also used as the FlagEvent key posted when the
     * user backs out.
     */
    public static final String CLOSE_FONT = "EditAddressActivity.3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initViews, which uses it.
        isDefaultAddress = getBooleanBundle("EditAddressActivity.2");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
        binding.topBar.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackType, View view) {
                // Only the return icon closes the screen. Unless resultSent is set, it posts a
                // FlagEvent keyed CLOSE_FONT and returns TRUE_ORDER_RESULT_CODE to the caller. The
                // success callbacks, by contrast, finish without setting any result.
                if (headBackType == HeadView.HeadBackTypeMode.returnIcon) {
                    if (!resultSent) {
                        FlagEvent flagEvent = new FlagEvent();
                        flagEvent.setKey(CLOSE_FONT);
                        EventBus.getDefault().post(flagEvent);
                        setResult(TRUE_ORDER_RESULT_CODE);
                    }
                    KeyboardUtils.hideSoftInput(getActivity(), view);
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
        binding.topBar.setOnHeadConfirmClickListener(new OnHeadConfirmClickListener() {
            @Override
            public void onConfirmClick(HeadView.HeadConfirmTypeMode headConfirmType, View view) {
                // Only the Confirm mode submits; other confirm types are ignored.
                if (headConfirmType == HeadView.HeadConfirmTypeMode.Confirm) {
                    submitAddress();
                }
            }
        });
        // Runs last because it reads binding and isDefaultAddress, both set above.
        initViews();
    }
}
