/*
 * Builds a swipeable pager of full-screen images from a JSON list of urls in the fragment
 * arguments. The list is parsed once in onCreateView and then shared by the inline adapter, the
 * page listener and the index label. Each page is a new ImageView that Glide loads. The start page
 * is clamped into range before the label is first set.
 */
package com.cloud.basicfun.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image pager. Arguments: IMG_URLS (JSON array of items with a "url"), POSITION (the
 * image shown first). Shows "n/total"; a tap on an image closes the screen.
 */
public class PreviewImageContentFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.basicfun_preview_image_view, container, false);
        final List<String> urls = new ArrayList<String>();
        // Any parse failure leaves urls empty, so the pager shows no pages and the label stays
        // blank.
        try {
            JSONArray items = JSON.parseArray(getStringBundle("IMG_URLS"));
            for (int i = 0; items != null && i < items.size(); i++) {
                urls.add(items.getJSONObject(i).getString("url"));
            }
        } catch (Exception ignored) {
        }
        final TextView indexTv = (TextView) view.findViewById(R.id.basicfun_preview_index_tv);
        ViewPager pager = (ViewPager) view.findViewById(R.id.basicfun_preview_vp);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View v, @NonNull Object o) {
                // The ImageView returned by instantiateItem is itself the key for its page.
                return v == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup parent, int position) {
                ImageView iv = new ImageView(parent.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any image finishes the host activity, not only this fragment.
                iv.setOnClickListener(v -> getActivity().finish());
                Glide.with(parent.getContext()).load(urls.get(position)).into(iv);
                parent.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup parent, int position, @NonNull Object o) {
                parent.removeView((View) o);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The label counts pages from 1, so position 0 of 3 reads 1/3.
                indexTv.setText((position + 1) + "/" + urls.size());
            }
        });
        // Clamps the requested page: POSITION 7 with 3 urls gives 2, and with no urls min gives
        // -1, which max lifts to 0.
        int position = Math.max(0, Math.min(getIntBundle("POSITION"), urls.size() - 1));
        pager.setCurrentItem(position);
        // An empty list gets a blank label instead of 1/0.
        indexTv.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
        return view;
    }
}
