/*
 * Round avatar image for a chat row: 42dp square with a 21dp corner radius, placed below the time
 * view with a 6dp left margin. The constructor sets its id, default image and shape.
 * setLayoutOrientation replaces the layout params to pin the avatar to the parent's left or right
 * edge.
 */
package com.cloud.im.components;

import android.content.Context;
import android.graphics.Shader;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.enums.ItemLayoutType;
import com.makeramen.roundedimageview.RoundedImageView;

public class RxChatPortraitView extends RoundedImageView {

    public RxChatPortraitView(Context context) {
        super(context);
        this.initLayoutParams();
    }

    private void initLayoutParams() {

        this.setId(R.id.rx_chatPortRait);
        int widthHeight = PixelUtils.dip2px(this.getContext(), 42);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthHeight, widthHeight);
        layoutParams.setMargins(PixelUtils.dip2px(this.getContext(), 6), 0, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rx_chatTime);

        this.setLayoutParams(layoutParams);
        this.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.setImageResource(R.mipmap.rc_ic_def_msg_portrait);
        // Half of the 42dp size, which makes the square draw as a circle.
        this.setCornerRadius(PixelUtils.dip2px(this.getContext(), 21));
        this.setTileModeX(Shader.TileMode.CLAMP);
        this.setTileModeY(Shader.TileMode.CLAMP);
    }

    /***
     * 设置布局方向
     * @param layoutOrientation 方向
     */
    public void setLayoutOrientation(ItemLayoutType layoutOrientation){
        int widthHeight = PixelUtils.dip2px(this.getContext(), 42);
        // Fresh params are built rather than edited, so the BELOW rule and margin are restated and
        // any earlier left or right alignment is dropped; a value other than left or right leaves
        // no horizontal alignment.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthHeight, widthHeight);
        layoutParams.setMargins(PixelUtils.dip2px(this.getContext(), 6), 0, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rx_chatTime);
        if (layoutOrientation == ItemLayoutType.left) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (layoutOrientation == ItemLayoutType.right) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        this.setLayoutParams(layoutParams);
    }


}
