/*
 * Builds one row of category cells in code rather than from a fixed layout. inflateNavView parses
 * the NAV_ITEMS_JSON argument into category items. For each item it adds an equal-width vertical
 * cell holding a 40dp icon loaded through Glide above the category name. Every cell posts the same
 * FlagEvent on the default EventBus when tapped, whichever category it shows.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.CategoryItem2;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * One page of the home navigation pager: up to five categories (argument NAV_ITEMS_JSON), each an
 * icon over its name. A tap opens the category tab of the main screen.
 */
public class HomeNavPagerFragment extends BaseFragment {

    /** Woven-out body of onCreateView, run by HomeNavPagerViewCreator for the analytics aspect. */
    static View inflateNavView(HomeNavPagerFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        LinearLayout row = (LinearLayout) inflater.inflate(R.layout.home_nav_pager_view, container, false);
        // The number of cells equals the number of items in the parsed JSON array.
        List<CategoryItem2> items = JsonUtils.parseArray(fragment.getStringBundle("NAV_ITEMS_JSON"), CategoryItem2.class);
        // 40dp converted to pixels for the device density, for example 120 px at density 3.0. The
        // value is used as the icon's width and height and as the width passed to Glide.
        int iconSize = PixelUtils.dip2px(inflater.getContext(), 40);
        for (CategoryItem2 item : items) {
            LinearLayout cell = new LinearLayout(inflater.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(inflater.getContext());
            cell.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            GlideProcess.load(inflater.getContext(), ImgRuleType.GeometricForWidth, item.getIcon(), R.drawable.def_bg, iconSize, 0, 0, icon);
            TextView name = new TextView(inflater.getContext());
            name.setText(item.getName());
            cell.addView(name);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Key and payload are constants, so the event does not say which category was
                    // tapped.
                    FlagEvent<Integer> event = new FlagEvent<>();
                    event.setKey("6a5d5e3b68ae4ed495a527dd82da6973");
                    event.setData(1);
                    EventBus.getDefault().post(event);
                }
            });
            // A width of 0 with weight 1 splits the row evenly. With five items, each cell takes a
            // fifth of the row width.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateNavView(this, inflater, container, savedInstanceState, null);
    }
}
