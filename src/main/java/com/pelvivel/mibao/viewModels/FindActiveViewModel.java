/*
 * Image bean with a data binding adapter that loads an image at full screen width into any
 * ImageView bound through the imageUrl attribute.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.GlobalUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ImageDetail;

public class FindActiveViewModel extends ImageDetail {

    /**
     * Passes the screen width as the target width and zero as the height, with a placeholder
     * drawable; the URL is used as given, while the other adapters here reformat it first.
     */
    @BindingAdapter(value = "imageUrl")
    public static void loadImage(ImageView iv, String imageUrl) {
        GlideProcess.load(iv.getContext(), ImgRuleType.GeometricForWidth, imageUrl, R.drawable.find_actice_place, GlobalUtils.getScreenWidth(iv.getContext()), 0, 0, iv);
    }
}
