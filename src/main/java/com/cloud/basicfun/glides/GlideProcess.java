/*
 * Turns a url plus size, radius and placeholder choices into one Glide request bound to an
 * ImageView. Every url overload goes through the eight-argument load. That load first rewrites the
 * url with ruleUrl, then adds the placeholder, the size override and a crop-plus-rounding
 * transform. RoundTransform does the drawing, and its id keeps bitmaps of different radii apart in
 * Glide's cache.
 */
package com.cloud.basicfun.glides;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cloud.core.enums.ImgRuleType;

import java.io.File;
import java.text.MessageFormat;

/**
 * Image loading over Glide 3.7. A full url of no query gets the rule's size parameters ({0} width,
 * {1} radius, e.g. "?x-oss-process=image/resize,w_200") for the image server; the picture is then
 * sized to width x height (when given), cropped to a circle for GeometricCircleForWidth or given
 * rounded corners of radius px, with defImg while loading and on failure.
 */
public class GlideProcess {

    /**
     * Returns without loading when the context or the view is null.
     */
    public static void load(Context context, ImgRuleType ruleType, String url, int defImg, int width, int height, int radius, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        DrawableRequestBuilder<String> builder = Glide.with(context).load(ruleUrl(context, ruleType, url, width, radius));
        // defImg 0 means no placeholder and no error image.
        if (defImg != 0) {
            builder = builder.placeholder(defImg).error(defImg);
        }
        // The size is forced only when both sides are positive; otherwise Glide sizes to the view.
        if (width > 0 && height > 0) {
            builder = builder.override(width, height);
        }
        if (ruleType == ImgRuleType.GeometricCircleForWidth) {
            // CenterCrop runs first so the rounding sees the cropped bitmap; -1 tells
            // RoundTransform to use half the shorter side, and any radius given is ignored here.
            builder = builder.bitmapTransform(new CenterCrop(context), new RoundTransform(context, -1));
        } else if (radius > 0) {
            builder = builder.bitmapTransform(new CenterCrop(context), new RoundTransform(context, radius));
        }
        builder.into(imageView);
    }

    /**
     * Same as the full load with no placeholder image (defImg 0).
     */
    public static void load(Context context, ImgRuleType ruleType, String url, int width, int height, int radius, ImageView imageView) {
        load(context, ruleType, url, 0, width, height, radius, imageView);
    }

    /**
     * Passes width 0, so there is no size override and ruleUrl leaves the url without size
     * parameters.
     */
    public static void loadRadius(Context context, ImgRuleType ruleType, String url, int radius, int defImg, ImageView imageView) {
        load(context, ruleType, url, defImg, 0, 0, radius, imageView);
    }

    /**
     * Local file load, with no url rule, placeholder or transform.
     */
    public static void load(Context context, File file, ImageView imageView) {
        if (context != null && imageView != null) {
            Glide.with(context).load(file).into(imageView);
        }
    }

    /**
     * The url is returned unchanged when it is empty, has no rule type, already has a query or is
     * not http or https. Only a positive width and a non-empty rule append parameters.
     */
    static String ruleUrl(Context context, ImgRuleType ruleType, String url, int width, int radius) {
        if (ruleType == null || TextUtils.isEmpty(url) || url.contains("?") || !url.matches("^(?i)https?://.*")) {
            return url;
        }
        String rule = ruleType.getRule(context);
        // String.valueOf keeps MessageFormat from grouping numbers, so a width of 1200 stays
        // "1200" and not "1,200". Example: a rule "?w={0}" with width 200 appends "?w=200".
        return TextUtils.isEmpty(rule) || width <= 0 ? url : url + MessageFormat.format(rule, String.valueOf(width), String.valueOf(radius));
    }

    /** Rounds the corners by radius px; a negative radius makes a circle. */
    private static class RoundTransform extends BitmapTransformation {
        private final int radius;

        RoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int w = source.getWidth();
            int h = source.getHeight();
            // A negative radius uses half the shorter side, which is a full circle only on a
            // square; 200x100 gives 50, so the ends come out round.
            float r = radius < 0 ? Math.min(w, h) / 2f : radius;
            // Tries to reuse a pooled bitmap of the same size; the pool may have none, and then a
            // new one is made.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The CLAMP shader paints the source's pixels at the same coordinates, so the round
            // rect shows the whole bitmap with its corners cut.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id so Glide caches each radius, and the circle's -1,
            // separately.
            return "basicfun.RoundTransform." + radius;
        }
    }
}
