/*
 * Shows the device's phone contacts as a list. onCreate binds the views and makes the return label
 * close the screen. It then calls loadContacts, which reads every phone row from the contacts
 * provider into CourierBean name and mobile pairs and hands them to the indexed list view. The
 * provider query runs on the calling thread during onCreate.
 */
package com.pelvivel.mibao.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseActivity;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.refresh.XRefreshIndexBarListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.CourierListAdapter;
import com.pelvivel.mibao.beans.CourierBean;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookActivity extends BaseActivity {

    @BindView(R.id.return_goods_details_tv)
    TextView returnGoodsDetailsTv;
    @BindView(R.id.courier_list_rv)
    XRefreshIndexBarListView courierListRv;

    /**
     * Holds the list built by the latest getPhoneNumberFromMobile call; each call replaces it with
     * a new list.
     */
    private List<CourierBean> contacts;


    private void loadContacts() {
        // The adapter is built from the list view's current data list and attached first; the
        // contact list is then handed over with setDatalist, and notifyBind refreshes the display.
        CourierListAdapter courierListAdapter = new CourierListAdapter(this, courierListRv.getDataList());
        courierListRv.setAdapter(courierListAdapter);
        List<CourierBean> lempty = getPhoneNumberFromMobile(getActivity());
        courierListRv.setDatalist(lempty);
        courierListRv.notifyBind();
    }

    private void bindReturnClick() {
        returnGoodsDetailsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectUtils.finishActivity(getActivity());
            }
        });
    }
    /**
     * 获取电话联系人
     */
    public List<CourierBean> getPhoneNumberFromMobile(Context context) {
        contacts = new ArrayList<CourierBean>();
        // Null projection, selection and sort order ask for all columns of every phone entry in
        // the provider's default order, so a contact with two numbers gives two rows and two
        // beans.
        Cursor phone = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        while (phone.moveToNext()) {
            String phoneName = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            CourierBean goodsCourierBean = new CourierBean();
            goodsCourierBean.setName(phoneName);
            goodsCourierBean.setMobile(phoneNumber);
            contacts.add(goodsCourierBean);
        }
        // Releases the cursor once every row has been read.
        phone.close();
        return contacts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_book);
        ButterKnife.bind(this);
        bindReturnClick();
        loadContacts();
    }
}
