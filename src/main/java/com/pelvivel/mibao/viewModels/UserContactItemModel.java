/*
 * Binding wrapper around UserContactItem for an address list entry.
 */
package com.pelvivel.mibao.viewModels;

import android.view.View;

import com.pelvivel.mibao.beans.UserContactItem;

import java.text.MessageFormat;

public class UserContactItemModel extends UserContactItem {

    public int getDefaultAddress() {
        // The default-address marker shows only for the default address and is GONE for others.
        return super.isDefaulted() ? View.VISIBLE : View.GONE;
    }

    public String getAddress() {
        // Joins province, city, region and detail text with no separators; MessageFormat renders a
        // null part as the text "null".
        return MessageFormat.format("{0}{1}{2}{3}", super.getProvice(), super.getCity(), super.getRegoin(), super.getText());
    }

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public String getPhone() {
        return super.getPhone();
    }
}
