/*
 * An image bubble for chat messages, built in code as a RelativeLayout holding a warning icon, a
 * rounded image, a mask and a percentage label, all placed by fixed child ids.
 * setLayoutOrientation puts the icon on one side of the image. setProgress may run on any thread;
 * it posts to a main-looper Handler that shows the mask and label while progress is between 0 and
 * 100 and hides them at either end. Tapping the image asks the PreviewImageProvider for the
 * ordered image URLs and opens the preview activity at the returned index.
 */
package com.cloud.im.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.chat.RxPreviewImageActivity;
import com.cloud.im.enums.ItemLayoutType;
import com.cloud.resources.beans.BaseImageItem;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息图片
 */
public class RxImageMessageView extends RelativeLayout {

    /**
     * Fixed child ids that the layout rules and findViewById lookups depend on; the image and mask
     * rules refer to these.
     */
    private int warningIconViewId = 0x1DC4617F;
    private int imageViewId       = 0x6756A106;
    private int     maskViewId    = 0x595ADA52;
    private int percentageViewId  = 0x0B35023A;

    /**
     * Mapped through ItemLayoutType.getRxItemLayoutType; only the left and right results change
     * the layout.
     */
    private int layoutOrientation = 0;

    private TextView percentageView = null;

    /**
     * 用于更新进度的标识
     */
    private int progressMessageWhat = 0x0000ACC4;
    /**
     * 监听回调
     */
    private PreviewImageProvider previewDataListener = null;
    /**
     * 消息位置
     */
    private int   messagePosition     = 0;

    /**
     * The view starts hidden; its owner decides when to show it.
     */
    public RxImageMessageView(Context context) {
        super(context);

        setId(R.id.rx_iv_image);
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);

        // Children are added in this order, so the mask and percentage label draw over the image.
        addView(createWarningIcon());
        addView(createImageView());
        addView(createMaskView());
        addView(createPercentageView());
    }

    /**
     * 感叹号图标
     */
    private ImageView createWarningIcon() {
        // A 16 dp icon centered vertically.
        int imageSize = PixelUtils.dip2px(getContext(), 16);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        ImageView warningIconView = new ImageView(getContext());
        warningIconView.setId(warningIconViewId);

        // layoutOrientation still has its initial value 0 here. Calling setLayoutOrientation later
        // reapplies these margins.
        ItemLayoutType layoutType = ItemLayoutType.getRxItemLayoutType(layoutOrientation);
        int margin = PixelUtils.dip2px(getContext(), 6);
        if(layoutType == ItemLayoutType.left) {
            layoutParams.setMargins(margin, 0, 0, 0);
        } else if(layoutType == ItemLayoutType.right) {
            layoutParams.setMargins(0, 0, margin, 0);
        }
        warningIconView.setLayoutParams(layoutParams);
        warningIconView.setImageResource(R.mipmap.rc_ic_warning);
        warningIconView.setVisibility(GONE);
        return warningIconView;
    }

    /**
     * 创建图片
     */
    private RoundedImageView createImageView() {

        int width  = PixelUtils.dip2px(getContext(), 60);
        int height = PixelUtils.dip2px(getContext(), 80);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

        RoundedImageView imageView = new RoundedImageView(getContext());
        imageView.setId(imageViewId);

        // Placed beside the warning icon according to orientation; applyLayoutOrientation redoes
        // this rule when the orientation changes.
        ItemLayoutType layoutType = ItemLayoutType.getRxItemLayoutType(layoutOrientation);
        if(layoutType == ItemLayoutType.left) {
            layoutParams.addRule(LEFT_OF, warningIconViewId);
        } else if(layoutType == ItemLayoutType.right) {
            layoutParams.addRule(RIGHT_OF, warningIconViewId);
        }
        imageView.setLayoutParams(layoutParams);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(PixelUtils.dip2px(getContext(), 5));
        imageView.setTileModeX(Shader.TileMode.CLAMP);
        imageView.setTileModeY(Shader.TileMode.CLAMP);

        // Every tap goes through openPreview, which does nothing without a preview provider.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPreview();
            }
        });

        return imageView;
    }

    /**
     * 创建蒙层
     */
    private View createMaskView() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        View view = new View(getContext());
        view.setId(maskViewId);

        // Aligning all four edges to the image makes the mask cover exactly the image.
        layoutParams.addRule(ALIGN_TOP, imageViewId);
        layoutParams.addRule(ALIGN_LEFT, imageViewId);
        layoutParams.addRule(ALIGN_RIGHT, imageViewId);
        layoutParams.addRule(ALIGN_BOTTOM, imageViewId);

        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.image_mask_bg);
        view.setVisibility(GONE);
        return view;
    }

    /**
     * 创建百分比显示
     */
    private TextView createPercentageView() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        TextView percentageView = new TextView(getContext());
        percentageView.setId(percentageViewId);

        layoutParams.addRule(ALIGN_TOP, imageViewId);
        layoutParams.addRule(ALIGN_LEFT, imageViewId);
        layoutParams.addRule(ALIGN_RIGHT, imageViewId);
        layoutParams.addRule(ALIGN_BOTTOM, imageViewId);

        percentageView.setLayoutParams(layoutParams);
        percentageView.setGravity(Gravity.CENTER);
        // Same four-edge alignment as the mask, so the centered text sits in the middle of the
        // image.
        percentageView.setText("0%");
        percentageView.setTextColor(Color.parseColor("#ffffff"));
        percentageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        percentageView.setVisibility(GONE);
        return percentageView;
    }

    /**
     * 打开预览
     */
    private void openPreview() {
        if(previewDataListener != null) {
            com.cloud.im.beans.ImagePreview imagePreview = previewDataListener.onGetPreviewImageUrls(messagePosition);
            // Stops when there is no preview data or the index is negative.
            if (imagePreview == null || imagePreview.getPosition() < 0) {
                return;
            }

            Map<Integer, String> imageUrls = imagePreview.getImageList();
            if (imageUrls == null || imageUrls.size() == 0) {
                return;
            }

            // The index must be smaller than the number of URLs; for example, 3 URLs allow indexes
            // 0 to 2.
            if (imageUrls.size() <= imagePreview.getPosition()) {
                return;
            }

            List<BaseImageItem> imageItems = new ArrayList<>();
            // The TreeMap returned by the provider iterates in ascending key order, so the preview
            // list keeps message order.
            for (Map.Entry<Integer, String> imageUrl : imageUrls.entrySet()) {
                BaseImageItem baseImage = new BaseImageItem();
                baseImage.setUrl(imageUrl.getValue());
                imageItems.add(baseImage);
            }
            RxPreviewImageActivity.startActivity(getContext(), imageItems, imagePreview.getPosition(), true);
        }
    }

    /**
     * 设置百分比
     */
    private void setPercentage(int percentage) {
        // A null field means progress is not showing yet, so the first update shows the mask and
        // label and keeps a reference to the label.
        if(percentageView == null) {
            View maskView = findViewById(maskViewId);
            maskView.setVisibility(VISIBLE);

            percentageView = (TextView) findViewById(percentageViewId);
            percentageView.setVisibility(VISIBLE);
        }

        percentageView.setText(percentage + "%");

        // 0 or below and 100 or above both end the display. For example, 45 shows "45%", while 100
        // hides the mask and label again.
        if(percentage >= 100 || percentage <= 0) {
            View maskView = findViewById(maskViewId);
            maskView.setVisibility(GONE);

            percentageView.setVisibility(GONE);
            // Nulling the field lets the next progress update show the mask again.
            percentageView = null;
        }
    }

    /**
     * 清空
     */
    public void clear() {
        // Resets the view for reuse: hidden, no warning, no image, and no progress display.
        setVisibility(GONE);

        ImageView warningView = (ImageView) findViewById(warningIconViewId);
        warningView.setVisibility(GONE);

        ImageView imageView = (ImageView) findViewById(imageViewId);
        imageView.setImageResource(0);

        View maskView = findViewById(maskViewId);
        maskView.setVisibility(GONE);

        TextView percentageView = (TextView) findViewById(percentageViewId);
        percentageView.setText("0%");
        percentageView.setVisibility(GONE);
        // Without this, a later setPercentage would skip showing the mask and label.
        this.percentageView = null;
    }

    public RoundedImageView getImageView() {
        return (RoundedImageView) findViewById(imageViewId);
    }

    public void setLayoutOrientation(int layoutOrientation) {
        this.layoutOrientation = layoutOrientation;
        applyLayoutOrientation();
    }

    private void applyLayoutOrientation() {
        // Clears the previous margins and side rules, then applies the ones for the new
        // orientation, so switching between left and right does not leave both rules set.
        ItemLayoutType layoutType = ItemLayoutType.getRxItemLayoutType(layoutOrientation);
        View warningIconView = findViewById(warningIconViewId);
        View imageView = findViewById(imageViewId);
        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) warningIconView.getLayoutParams();
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int margin = PixelUtils.dip2px(getContext(), 6);
        iconParams.setMargins(0, 0, 0, 0);
        // addRule with 0 as the anchor removes that rule.
        imageParams.addRule(LEFT_OF, 0);
        imageParams.addRule(RIGHT_OF, 0);
        if(layoutType == ItemLayoutType.left) {
            iconParams.setMargins(margin, 0, 0, 0);
            imageParams.addRule(LEFT_OF, warningIconViewId);
        } else if(layoutType == ItemLayoutType.right) {
            iconParams.setMargins(0, 0, margin, 0);
            imageParams.addRule(RIGHT_OF, warningIconViewId);
        }
        warningIconView.setLayoutParams(iconParams);
        imageView.setLayoutParams(imageParams);
    }

    /**
     * 设置消息位置
     */
    public void setMessagePosition(int position) {
        messagePosition = position;
    }

    /**
     * 设置监听回调
     */
    public void setOnPreviewImageDataListener(PreviewImageProvider listener) {
        previewDataListener = listener;
    }

    /**
     * 设置进度
     */
    public void setProgress(int percentag) {
        // Progress is boxed into the message object and applied on the main thread, so it can be
        // called from a worker thread.
        progressHandler.obtainMessage(progressMessageWhat, percentag).sendToTarget();
    }
    /**
     * 修改进度回调
     */
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with this view's progress code are handled; the object is converted
            // with ConvertUtils.toInt before use.
            if(msg.what == progressMessageWhat) {
                setPercentage(ConvertUtils.toInt(msg.obj));
            }
        }
    };
}
