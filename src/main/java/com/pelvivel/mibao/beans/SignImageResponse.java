/*
 * A response carrying one image URL string, read and written through plain accessors.
 */
package com.pelvivel.mibao.beans;

public class SignImageResponse extends BaseResponse<SignImageResponse> {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
