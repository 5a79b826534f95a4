/*
 * Carries a check count and a list of check items as a response that can cross a Parcel. Both
 * CREATOR and writeToParcel hand the work to JsonParcelCreator, so whatever that class writes it
 * must also be able to read back.
 */
package com.pelvivel.mibao.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserCheckInCheckBean extends BaseResponse<UserCheckInCheckBean> implements Parcelable {
    public static final Parcelable.Creator<UserCheckInCheckBean> CREATOR = new JsonParcelCreator<>(UserCheckInCheckBean.class);

    private int checkNum;
    private List<UserCheckInCheckItem> list;

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public List<UserCheckInCheckItem> getList() {
        return list;
    }

    public void setList(List<UserCheckInCheckItem> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        // Returns zero because no special contents, such as file descriptors, are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelCreator.write(dest, this);
    }
}
