/*
 * Response type parameterized on itself, adding an invite count and a code.
 */
package com.pelvivel.mibao.beans;

public class InviteInfo extends BaseResponse<InviteInfo> {
    private int inviteNum;
    private String code;

    /**
     * Overrides BaseResponse's getCode, so callers going through the base type read this class's
     * own code field.
     */
    @Override
    public String getCode() {
        return code;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }
}
