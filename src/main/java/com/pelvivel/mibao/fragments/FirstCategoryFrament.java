/*
 * Shows a grid of second-level categories whose data arrives asynchronously. onCreateView
 * delegates to the static inflateView, which builds the adapter over the shared categories list
 * and wires the taps. onViewCreated then starts the request, and its callback refills that same
 * list and notifies the adapter. The request has to start after inflateView, because the callback
 * uses the adapter that inflateView creates.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cloud.basicfun.BaseFragment;
import com.cloud.core.ObjectJudge;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.SecondCategoryAdapter;
import com.pelvivel.mibao.api.GoodsApi;
import com.pelvivel.mibao.beans.SecondGoodsCategoryBean;
import com.pelvivel.mibao.ui.GoodsSearchResultActivity;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * Right pane of the category screen: the second-level categories of the first-level one in the
 * "CATEGORY_ID" argument; tapping one searches the goods by its name.
 */
public class FirstCategoryFrament extends BaseFragment {

    /**
     * Never reassigned, only cleared and refilled. The click handler reads from it by grid
     * position, so a position in the grid is an index into this list.
     */
    private final List<SecondGoodsCategoryBean.CategoryItem> categories = new ArrayList<>();
    private SecondCategoryAdapter adapter;

    private GoodsApi categoryRequester = new GoodsApi() {
        @Override
        protected void onSecondGoodsCategory(SecondGoodsCategoryBean categoryBean) {
            // A null response or an empty category list keeps the categories already on screen
            // instead of blanking the grid.
            if (categoryBean != null && !ObjectJudge.isNullOrEmpty(categoryBean.getData())) {
                categories.clear();
                categories.addAll(categoryBean.getData());
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(this, inflater, container, savedInstanceState, null);
    }

    /** The view body, also run by {@link FirstCategoryViewCreator} for the analytics aspect. */
    static View inflateView(final FirstCategoryFrament fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                            JoinPoint joinPoint) {
        GridView gridView = (GridView) inflater.inflate(R.layout.first_category_view, container, false);
        // The adapter is recreated on every inflation. The callback always notifies the latest
        // one.
        fragment.adapter = new SecondCategoryAdapter(fragment.getActivity(), fragment.categories);
        gridView.setAdapter(fragment.adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SecondGoodsCategoryBean.CategoryItem item = fragment.categories.get(position);
                GoodsSearchResultActivity.startActivity(fragment.getActivity(), item.getName());
            }
        });
        return gridView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getIntBundle reads the first-level category id from the fragment arguments. The handler
        // above fills the grid once the response arrives.
        categoryRequester.requestSecondGoodsCategory(getActivity(), getIntBundle("CATEGORY_ID"));
    }
}
