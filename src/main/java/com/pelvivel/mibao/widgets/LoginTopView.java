/*
 * A header bar with a back icon on the left and a close icon on the right, built by data binding
 * inside this LinearLayout. Each constructor calls initViews, which inflates view_login_top_text
 * and sets both icons as 18dp drawables tinted with color_555555. setTopLeftClick and
 * setTopRightClick attach a click listener and make the matching icon visible.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.databinding.ViewLoginTopTextBinding;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.mikepenz.iconics.IconicsDrawable;

/**
 * 带文字内容的头部View
 * @see ViewLoginTopTextBinding
 */
public class LoginTopView extends LinearLayout{
    private ViewLoginTopTextBinding binding ;
    public LoginTopView(Context context) {
        super(context);
        initViews(context);
    }

    public LoginTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LoginTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context){
        // attachToRoot is true, so the layout's views become children of this LinearLayout. Both
        // click setters rely on binding having been assigned here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.view_login_top_text,this,true);
        IconicsDrawable left = new IconicsDrawable(context).icon(MibaoIcon.ico_back)
                .color(ContextCompat.getColor(context, R.color.color_555555)).sizeDp(18);
        binding.topLeftIv.setImageDrawable(left);
        IconicsDrawable right  = new IconicsDrawable(context).icon(MibaoIcon.ico_close)
                .color(ContextCompat.getColor(context, R.color.color_555555)).sizeDp(18);
        binding.topRightIv.setImageDrawable(right);
    }

    public void setTopLeftClick(OnClickListener listener){
        binding.topLeftIv.setOnClickListener(listener);
        // The icon is shown only once a handler is attached, so its visibility follows having a
        // click action.
        binding.topLeftIv.setVisibility(VISIBLE);
    }

    public void setTopRightClick(OnClickListener listener){
        binding.topRightIv.setOnClickListener(listener);
        binding.topRightIv.setVisibility(VISIBLE);
    }

}
