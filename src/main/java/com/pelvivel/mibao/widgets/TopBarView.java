/*
 * Title bar with a back icon, a title and an optional right-hand action. Each constructor inflates
 * the same layout through initView, and the back icon finishes the host Activity.
 */
package com.pelvivel.mibao.widgets;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.databinding.ViewTopBarBinding;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.pelvivel.mibao.utils.CommonHelper;

public class TopBarView extends LinearLayout{
    private ViewTopBarBinding binding;

    public TopBarView(Context context) {
        super(context);
        initView(context);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attached to this view, so the layout's content becomes this bar's children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_top_bar, this, true);

        // The back arrow is drawn from an icon font in color_555555 at size 18.
        binding.iv.setImageDrawable(CommonHelper.getFontDrawable(context, MibaoIcon.ico_back, ContextCompat.getColor(context, R.color.color_555555), 18));

        binding.iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only an Activity context can be finished; with any other context the tap does
                // nothing.
                if (context instanceof Activity) {
                    RedirectUtils.finishActivity((Activity) context);
                }
            }
        });
    }

    /**
     * Returns the raw view so callers can adjust it; setRightTv is what makes it visible.
     */
    public View getRightTv() {
        return binding.rightTv;
    }

    /**
     * GONE rather than INVISIBLE, so the icon also gives up its space.
     */
    public void hideBack() {
        binding.iv.setVisibility(GONE);
    }

    /**
     * Makes the right label visible and sets its text and click handler in one call.
     */
    public void setRightTv(String text, OnClickListener listener) {
        binding.rightTv.setVisibility(VISIBLE);
        binding.rightTv.setText(text);
        binding.rightTv.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        binding.title.setText(text);
    }
}
