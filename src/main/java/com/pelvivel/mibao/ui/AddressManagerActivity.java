/*
 * Puts the address list behind a real-name check and keeps it in sync through EventBus. onCreate
 * sets up the binding with the add button and the certificate prompt hidden, registers for events
 * and asks OrderAuthHelper for the certification status. The status callback toggles the prompt
 * and the add button and, when the user is certified, loads the contacts. The contacts callback
 * refills addressList. The completion callback hides the loading dialog and switches between the
 * empty view and the list. String events either reload the contacts or run the certificate check
 * again.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cloud.basicfun.BaseActivity;
import com.cloud.core.ObjectJudge;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.AddressManagerAdapter;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.beans.ContactListResult;
import com.pelvivel.mibao.databinding.ActivityAddressManagerBinding;
import com.pelvivel.mibao.helpers.OrderAuthHelper;
import com.pelvivel.mibao.viewModels.UserContactItemModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理: the user's addresses; a row opens it for editing, the top bar's right text adds one
 * (the first one becomes the default). EditAddressActivity's "REFRESH_USER_ADDRESS_LIST" reloads.
 * Addresses need a real-name certified user: otherwise the "go certificate" prompt opens
 * RealAuthenticationActivity (ONLY_CERT), whose "REALAUTH_USER_ADDRESS_LIST" checks again.
 */
public class AddressManagerActivity extends BaseActivity {
    private ActivityAddressManagerBinding binding;
    /**
     * Backs AddressManagerAdapter. It also decides the empty state and whether a new address would
     * be the first one.
     */
    private final List<UserContactItemModel> addressList = new ArrayList<>();
    private AddressManagerAdapter adapter;
    private LoadingDialog loadingDialog = new LoadingDialog();

    private AccountRepository userApi = new AccountRepository() {
        @Override
        protected void onUserContactsLoaded(ContactListResult result) {
            // Cleared before the refill, so a response with null data shows an empty list rather
            // than old rows.
            addressList.clear();
            if (result.getData() != null) {
                addressList.addAll(result.getData());
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
            // Decided from addressList's current contents. Zero entries shows listEmpty and hides
            // the list view.
            boolean empty = ObjectJudge.isNullOrEmpty(addressList);
            binding.listEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.addressListSrlv.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    };

    private OrderAuthHelper authHelper = new OrderAuthHelper() {
        @Override
        protected void onAuthStatusChanged(boolean certified) {
            // The prompt and the add button are never both visible: an uncertified user sees only
            // the prompt.
            binding.noCertificateLl.setVisibility(certified ? View.GONE : View.VISIBLE);
            binding.topBar.getRightTv().setVisibility(certified ? View.VISIBLE : View.GONE);
            if (certified) {
                // Dismissed in onRequestCompleted.
                loadingDialog.showDialog(getActivity(), R.string.loading_just, null);
                userApi.requestUserContacts(getActivity());
            }
        }
    };

    public static void startAddressManagerActivity(Activity activity) {
        RedirectUtils.startActivity(activity, AddressManagerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_manager);
        // The prompt and, further down, the add button stay hidden until the auth callback decides
        // which one to show.
        binding.noCertificateLl.setVisibility(View.GONE);
        binding.goCertificateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("ONLY_CERT", true);
                RedirectUtils.startActivity(getActivity(), RealAuthenticationActivity.class, bundle);
            }
        });
        binding.topBar.setTitle("地址管理");
        binding.topBar.setRightTv("新增地址", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true only when no address is loaded yet.
                EditAddressActivity.startEditAddressActivity(getActivity(), addressList.isEmpty());
            }
        });
        adapter = new AddressManagerAdapter(this, addressList);
        binding.setAdapter(adapter);
        binding.executePendingBindings();
        binding.addressListSrlv.setPullRefreshEnable(false);
        binding.addressListSrlv.setPullLoadEnable(false);
        binding.topBar.getRightTv().setVisibility(View.GONE);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        authHelper.realCertCheck(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        if (TextUtils.equals(message, "REFRESH_USER_ADDRESS_LIST")) {
            // Reloads without the loading dialog. onRequestCompleted still updates the empty
            // state.
            userApi.requestUserContacts(this);
        } else if (TextUtils.equals(message, "REALAUTH_USER_ADDRESS_LIST")) {
            // Runs the whole check again. If the user is now certified, this also loads the
            // contacts.
            authHelper.realCertCheck(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
