/*
 * Holds one contact entry: an id, name, phone, provice, city, regoin, text and a defaulted flag.
 * It is Parcelable through JsonParcelCreator, which both CREATOR and writeToParcel use, so the
 * Parcel format is whatever that class writes and reads.
 */
package com.pelvivel.mibao.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloud.core.beans.BaseBean;

public class UserContactItem extends BaseBean implements Parcelable {
    /**
     * Must stay public, static and named CREATOR, because Android finds a Parcelable creator by
     * that field name.
     */
    public static final Parcelable.Creator<UserContactItem> CREATOR = new JsonParcelCreator<>(UserContactItem.class);

    private String city;
    private int id;
    private String name;
    private String phone;
    private String provice;
    private String regoin;
    private String text;
    /**
     * A per-item flag; setting it on one item does not change any other item.
     */
    private boolean defaulted;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getRegoin() {
        return regoin;
    }

    public void setRegoin(String regoin) {
        this.regoin = regoin;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isDefaulted() {
        return defaulted;
    }

    public void setDefaulted(boolean defaulted) {
        this.defaulted = defaulted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Hands the whole object to JsonParcelCreator and ignores flags; reading it back goes
        // through CREATOR above.
        JsonParcelCreator.write(dest, this);
    }
}
