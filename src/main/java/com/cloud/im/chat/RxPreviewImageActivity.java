/*
 * Opens an image preview screen: startActivity puts the image list (as JSON), the starting index
 * and an address flag into the intent extras, and onCreate inflates the layout and places a
 * PreviewImageContentFragment built from the activity's bundle.
 */
package com.cloud.im.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cloud.basicfun.BaseFragmentActivity;
import com.cloud.basicfun.ui.PreviewImageContentFragment;
import com.cloud.basicfun.utils.BaseCommonUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.im.R;
import com.cloud.resources.beans.BaseImageItem;

import java.util.List;

public class RxPreviewImageActivity extends BaseFragmentActivity {

    private void bindPreviewFragment() {
        PreviewImageContentFragment f = new PreviewImageContentFragment();
        f.setArguments(this.getBundle());
        BaseCommonUtils.bindFrameLayout(this, R.id.preview_image_fl, f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because bindPreviewFragment inserts the fragment into
        // preview_image_fl from this view.
        this.setContentView(R.layout.rx_preview_image_view);
        bindPreviewFragment();
    }

    public static void startActivity(Context context, List<BaseImageItem> urls, int selectedIndex, boolean isFullAddress) {
        Bundle bundle = new Bundle();
        // The whole list is carried as one JSON string under IMG_URLS.
        bundle.putString("IMG_URLS", JsonUtils.toStr(urls));
        bundle.putInt("POSITION",selectedIndex);
        bundle.putBoolean("FULL_ADDRESS",isFullAddress);
        Intent intent = new Intent();
        intent.setClass(context, RxPreviewImageActivity.class);
        intent.putExtras(bundle);
        // No new-task flag is added, so context is expected to be an Activity.
        context.startActivity(intent);
    }

}
