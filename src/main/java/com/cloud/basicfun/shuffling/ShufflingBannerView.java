/*
 * Simulates an endless loop by giving the adapter 200 pages per image and starting in the middle,
 * so swiping either way rarely reaches an end; each page maps back to an image by position modulo
 * the image count. A handler on the main looper drives auto play: playTask advances one page and
 * reposts itself while playing is set. The static config is shared by all banners and is read when
 * start runs and when pages load.
 */
package com.cloud.basicfun.shuffling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.cloud.basicfun.R;
import com.youth.banner.listener.OnBannerListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Endless image banner: a ViewPager (bannerViewPager) with dot indicators that cycles through the
 * images every delay time while auto play is on. Images that are not full urls are put in the
 * app's image format (OnShufflingBannerConfig: "%s" for the path, "{0}" for the view width).
 * instance(ratio) makes the height width / ratio.
 */
public class ShufflingBannerView extends FrameLayout {

    /**
     * Static, so one setOnShufflingBannerConfig call affects every banner, including ones already
     * shown, the next time they start or load a page.
     */
    private static OnShufflingBannerConfig bannerConfig = null;
    /** Pages per image in the endless adapter. */
    private static final int LOOPS = 200;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLl;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> images = new ArrayList<String>();
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private double ratio = 0;
    private int delayTime = 3000;
    private boolean autoPlay = true;
    private boolean playing = false;
    private OnBannerListener onBannerListener = null;
    private OnShufflingBanner onShufflingBanner = null;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // A single image never advances, and the chain ends because the task does not repost.
            if (playing && images.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public ShufflingBannerView(Context context) {
        this(context, null);
    }

    public ShufflingBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.basicfun_shuffling_banner_view, this, true);
        viewPager = (ViewPager) findViewById(R.id.bannerViewPager);
        indicatorLl = (LinearLayout) findViewById(R.id.basicfun_banner_indicator_ll);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the page to an image index; for example, page 301 with 3 images selects dot
                // 2.
                selectDot(images.isEmpty() ? 0 : position % images.size());
            }
        });
    }

    /** Sets the image format and indicator gravity used by every banner. */
    public static void setOnShufflingBannerConfig(OnShufflingBannerConfig config) {
        bannerConfig = config;
    }

    /** Width-to-height ratio; 0 keeps the measured height. */
    public void instance(double ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0 && MeasureSpec.getSize(widthMeasureSpec) > 0) {
            // For example, a 1080px width with ratio 2 forces an exact height of 540px.
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /** Whether start() plays automatically. */
    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.onBannerListener = listener;
    }

    public void setOnShufflingBanner(OnShufflingBanner listener) {
        this.onShufflingBanner = listener;
    }

    public void setImages(List<String> urls) {
        images.clear();
        if (urls != null) {
            images.addAll(urls);
        }
    }

    public void bind(List<String> urls) {
        setImages(urls);
        start();
    }

    public void bind(List<String> urls, ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        bind(urls);
    }

    /** Shows the images from the first one and, with auto play, starts cycling. */
    public void start() {
        viewPager.setAdapter(new BannerAdapter());
        // The start page size * 100 is a multiple of the size, so it shows image 0: with 3 images
        // this is page 300 of 600. A single image has one page, at 0.
        viewPager.setCurrentItem(images.size() > 1 ? images.size() * LOOPS / 2 : 0, false);
        indicatorLl.removeAllViews();
        if (bannerConfig != null) {
            int gravity = bannerConfig.getIndicatorGravity();
            // A config value of 5 aligns the dots left, 7 aligns them right, and any other value
            // centres them.
            indicatorLl.setGravity(gravity == 5 ? Gravity.LEFT : gravity == 7 ? Gravity.RIGHT : Gravity.CENTER);
        }
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        // Dots are added only for two or more images; otherwise selectDot finds no children.
        for (int i = 0; images.size() > 1 && i < images.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            indicatorLl.addView(dot, lp);
        }
        selectDot(0);
        if (autoPlay) {
            startAutoPlay();
        }
    }

    public void startAutoPlay() {
        // Removing first keeps repeated calls from starting a second chain of posts.
        handler.removeCallbacks(playTask);
        playing = true;
        handler.postDelayed(playTask, delayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(playTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending advance so the handler holds no post for a detached view; playing is
        // left as it was.
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    private void selectDot(int index) {
        for (int i = 0; i < indicatorLl.getChildCount(); i++) {
            ((ImageView) indicatorLl.getChildAt(i)).setImageResource(i == index
                    ? R.drawable.basicfun_banner_dot_selected : R.drawable.basicfun_banner_dot_normal);
        }
    }

    private String toImageUrl(String url) {
        // Empty values, and http or https urls in any letter case, are used as they are.
        if (bannerConfig == null || TextUtils.isEmpty(url) || url.matches("^(?i)https?://.*")) {
            return url;
        }
        String format = String.format(bannerConfig.getShufflingBannerImageFormat(), url);
        // String.format puts the path at %s, then MessageFormat puts the current width at {0}.
        // Single quotes are doubled first because MessageFormat treats them as quoting. Example:
        // format img/%s?w={0}, path a.png and width 720 give img/a.png?w=720; before layout the
        // width is 0.
        return MessageFormat.format(format.replace("'", "''"), String.valueOf(getWidth()));
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Two or more images get 200 pages each; zero or one image gives exactly that many
            // pages, so there is no looping.
            return images.size() > 1 ? images.size() * LOOPS : images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Many pages share one index. Each page loads its own view, and a click reports the
            // image index, not the page.
            final int index = position % images.size();
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(scaleType);
            Glide.with(container.getContext()).load(toImageUrl(images.get(index))).into(iv);
            iv.setOnClickListener(v -> {
                if (onBannerListener != null) onBannerListener.OnBannerClick(index);
                if (onShufflingBanner != null) onShufflingBanner.onShufflingClick(index);
            });
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
