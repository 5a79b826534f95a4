/*
 * Lets the user choose how an order is handed over: one of their saved addresses, or pickup at a
 * shop when one was passed in. On creation it reads the optional shop from the intent and sets up
 * the title bar, the address list and the shop row. It then requests the user's contacts behind a
 * loading dialog. Picking an address sets a result carrying it, posts it as a FlagEvent keyed
 * ARRRESS_INFO and closes the screen; confirming pickup sets the same result code with no data.
 * The activity listens on the EventBus for string messages that reload the list or close the
 * screen.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.basicfun.themes.OnHeadConfirmClickListener;
import com.cloud.core.ObjectJudge;
import com.cloud.core.databinding.BaseRecycleAdapter;
import com.cloud.core.databinding.BindingViewHolder;
import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.core.logger.Logger;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.enums.MsgBoxClickButtonEnum;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.beans.ContactListResult;
import com.pelvivel.mibao.beans.ShopInfo2;
import com.pelvivel.mibao.databinding.ActivitySelectDeliverWayBinding;
import com.pelvivel.mibao.databinding.ItemAddressManagerBinding;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.viewModels.UserContactItemModel;
import com.pelvivel.mibao.widgets.ServiceMessageBox;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDeliverWayActivity extends BaseActivity {
    /**
     * Bundle key for the optional serialized ShopInfo2; only when it is present does the shop
     * pickup row appear.
     */
    public static final String SHOP_INFO = "SelectDeliverWayActivity.1";
    /**
     * FlagEvent key used when an address is picked; the event data is the chosen
     * UserContactItemModel.
     */
    public static final String ARRRESS_INFO = "SelectDeliverWayActivity.2";
    /**
     * Posted as a plain string event when the back icon closes the screen without a choice.
     */
    public static final String FINISH_NOTIFICATION = "SelectDeliverWayActivity.3";

    private ActivitySelectDeliverWayBinding binding;
    private ShopInfo2 shopInfo;
    /**
     * Shared by the adapter and the contacts callback; it is cleared and refilled in place rather
     * than replaced, then the adapter is notified.
     */
    private List<UserContactItemModel> addressList = new ArrayList<>();
    /**
     * Created with the field so that initShopInfo can show it at once; the contacts callback
     * dismisses it.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();
    private AddressAdapter addressAdapter;

    /**
     * The back handler reacts only to the return-icon mode and the confirm handler only to
     * Confirm; any other mode is ignored.
     */
    private void initTopBar() {
        binding.topBar.setSubjectText("选择交货方式");
        binding.topBar.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode mode, View sender) {
                if (mode == HeadView.HeadBackTypeMode.returnIcon) {
                    EventBus.getDefault().post(FINISH_NOTIFICATION);
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
        binding.topBar.setOnHeadConfirmClickListener(new OnHeadConfirmClickListener() {
            @Override
            public void onConfirmClick(HeadView.HeadConfirmTypeMode mode, View sender) {
                if (mode == HeadView.HeadConfirmTypeMode.Confirm) {
                    AddressManagerActivity.startAddressManagerActivity(getActivity());
                }
            }
        });
    }

    private class AddressAdapter extends BaseRecycleAdapter<UserContactItemModel, ItemAddressManagerBinding> {
        public AddressAdapter(Context context, List<UserContactItemModel> distributeItems) {
            // 6: data binding variable id of the item layout
            super(context, distributeItems, R.layout.item_address_manager, 6);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder<ItemAddressManagerBinding> holder, final int position) {
            // Each bind replaces the row's click listener, so the row uses the position from its
            // latest bind to read addressList.
            super.onBindViewHolder(holder, position);
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The cast needs UserContactItemModel to be Parcelable; otherwise the tap
                    // throws ClassCastException.
                    intent.putExtra("AddressManagerActivity.100", (Parcelable) addressList.get(position));
                    // 94145 is the result code the callers that start this screen for a result
                    // match on.
                    setResult(94145, intent);
                    // Besides the activity result, the choice is broadcast so that subscribers
                    // which did not start this screen for a result also receive it.
                    FlagEvent flagEvent = new FlagEvent();
                    flagEvent.setKey(ARRRESS_INFO);
                    flagEvent.setData(addressList.get(position));
                    EventBus.getDefault().post(flagEvent);
                    RedirectUtils.finishActivity(getActivity());
                }
            });
        }
    }

    private void initRecyclerView() {
        // The adapter is built over addressList before any data loads, so the list shows nothing
        // until the contacts callback fills it.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        addressAdapter = new AddressAdapter(getActivity(), addressList);
        binding.recyclerView.setAdapter(addressAdapter);

        binding.shopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the shop row only opens a confirmation; the pickup choice takes effect
                // in confirmDialog's Confirm branch.
                confirmDialog.setContent("请确认您已与商家沟通，采用[门店自提]方式提货，选择错误可能导致订单无法发货。");
                confirmDialog.show(getActivity(), DialogButtonsEnum.ConfirmCancel);
            }
        });
    }

    private ServiceMessageBox confirmDialog = new ServiceMessageBox() {
        @Override
        public boolean onItemClickListener(View view, MsgBoxClickButtonEnum buttonItem, String content, Object parent) {
            try {
                if (buttonItem == MsgBoxClickButtonEnum.Confirm) {
                    setResult(94145);
                    RedirectUtils.finishActivity(getActivity());
                    dismiss();
                }
            } catch (Exception ex) {
                Logger.L.error(ex);
            }
            return true;
        }
    };

    private void initShopInfo() {
        // The dialog is shown before the request is sent; onRequestCompleted in the callback
        // dismisses it.
        loadingDialog.showDialog(getActivity(), "请稍候", null);
        userContactsCallback.requestUserContacts(getActivity());
        // Without a shop in the intent, the shop row is never made visible here and no pickup
        // option is offered.
        if (shopInfo != null) {
            binding.shopLayout.setVisibility(View.VISIBLE);
            binding.setInfo(shopInfo);
            // The selected flag chooses between the selected-state icon and color and the
            // unselected ones, both drawn at size 15.
            if (shopInfo.isSelect()) {
                binding.isSelectIv.setImageDrawable(CommonHelper.getFontDrawable(getActivity(), MibaoIcon.ico_select_pre,
                        ContextCompat.getColor(getActivity(),R.color.color_2395ff), 15));
            } else {
                binding.isSelectIv.setImageDrawable(CommonHelper.getFontDrawable(getActivity(), MibaoIcon.ico_select,
                        ContextCompat.getColor(getActivity(),R.color.color_bfc5c9), 15));
            }
        }
    }

    private AccountRepository userContactsCallback = new AccountRepository() {
        @Override
        protected void onUserContactsLoaded(ContactListResult data) {
            // Clearing first makes a reload replace the list rather than append to it, and an
            // empty result leaves it empty. The first default contact is moved to the front: it is
            // added, removed from the response list, and the loop breaks at once, so the removal
            // never disturbs the iteration. Example: contacts A, B (default), C become B, A, C.
            addressList.clear();
            if (!ObjectJudge.isNullOrEmpty(data.getData())) {
                for (UserContactItemModel item : data.getData()) {
                    if (item.isDefaulted()) {
                        addressList.add(item);
                        data.getData().remove(item);
                        break;
                    }
                }
                addressList.addAll(data.getData());
            }
            addressAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onRequestCompleted() {
            // Dismisses the loading dialog that initShopInfo showed before the first request.
            loadingDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_deliver_way);
        // The guard stops a second registration of the same instance, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both starters pass a bundle, but the no-argument one leaves SHOP_INFO absent, so
        // shopInfo stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopInfo = (ShopInfo2) bundle.getSerializable(SHOP_INFO);
        }
        // Order matters: the adapter must exist before initShopInfo sends the request whose
        // callback notifies it.
        initTopBar();
        initRecyclerView();
        initShopInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops string events from reaching the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        if (TextUtils.equals(message, "REFRESH_USER_ADDRESS_LIST")) {
            userContactsCallback.requestUserContacts(getActivity());
        } else if (TextUtils.equals(message, "EditAddressActivity.3")) {
            RedirectUtils.finishActivity(getActivity());
        }
    }

    /**
     * 跳转到默认界面
     * @param activity activity
     */
    public static void startSelectDeliverWayActivity(Activity activity) {
        RedirectUtils.startActivity(activity, SelectDeliverWayActivity.class, new Bundle());
    }

    /**
     * Starts the screen for a result with request code 9414, so setResult here reaches the caller;
     * the no-argument version starts it without expecting a result.
     */
    public static void startSelectDeliverWayActivity(Activity activity, ShopInfo2 shopInfo2) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SHOP_INFO, shopInfo2);
        RedirectUtils.startActivityForResult(activity, SelectDeliverWayActivity.class, bundle,
                9414);
    }
}
