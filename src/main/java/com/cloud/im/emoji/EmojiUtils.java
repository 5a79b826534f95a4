package com.cloud.im.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Helpers of the emoji panel: dp conversion and the loader of tab images given by URL.
 */
public class EmojiUtils {

    public interface ImageLoader {
        void displayImage(Context context, String path, ImageView imageView);
    }

    private static final ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
