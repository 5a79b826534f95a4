/*
 * Hosts a full-screen image preview. startActivity packs the image list as a JSON string, along
 * with the start position and a flag, into a Bundle and launches this activity. onCreate inflates
 * the layout, and initFragment gives that same launch Bundle to a PreviewImageContentFragment
 * placed in the preview_image_fl container.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;

import com.cloud.basicfun.BaseFragmentActivity;
import com.cloud.basicfun.ui.PreviewImageContentFragment;
import com.cloud.core.utils.JsonUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ImageUrlBean;
import com.pelvivel.mibao.utils.CommonHelper;

import java.util.List;

/**
 * Preview Image
 */
public class PreviewImageActivity extends BaseFragmentActivity {

    private void initFragment() {
        PreviewImageContentFragment fragment = new PreviewImageContentFragment();
        // getBundle returns the launch extras, so the fragment gets exactly the keys written in
        // startActivity.
        fragment.setArguments(getBundle());

        CommonHelper.bindFrameLayout(this, R.id.preview_image_fl, fragment);
    }

    public static void startActivity(Activity sender, List<? extends ImageUrlBean> urls, int currentIdx, boolean isVideoUrls) {
        Bundle bundle = new Bundle();
        // These keys go to the fragment unchanged through getBundle, so renaming one here changes
        // what the fragment receives; note that isVideoUrls is stored under FULL_ADDRESS.
        bundle.putString("IMG_URLS", JsonUtils.toStr(urls));
        bundle.putInt("POSITION", currentIdx);
        bundle.putBoolean("FULL_ADDRESS", isVideoUrls);
        RedirectUtils.startActivity(sender, PreviewImageActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_image_view);
        initFragment();
    }
}
