/*
 * Shows a list of top-level goods categories beside a child fragment for the selected category.
 * onCreateView inflates and binds the layout, then setupListView sends the category request and
 * attaches an adapter over the shared categories list. The GoodsApi callback refills that list,
 * marks the first entry and loads a FirstCategoryFrament with its id. Each item tap marks the
 * tapped entry and swaps in a new child fragment for its id. A search bar tap opens
 * SearchActivity, and an argument flag can hide the return text.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cloud.basicfun.BaseFragment;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.refresh.OnXListViewItemClickListener;
import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.FirstCategotyAdapter;
import com.pelvivel.mibao.api.GoodsApi;
import com.pelvivel.mibao.beans.CategoryItem;
import com.pelvivel.mibao.beans.GoodsCategoryBean;
import com.pelvivel.mibao.ui.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {

    @BindView(R.id.category_return_tv)
    TextView categoryReturnTv;
    @BindView(R.id.category_xlv)
    XRefreshListView categoryXlv;
    @BindView(R.id.search_zoom_iv)
    ImageView searchZoomIv;
    @BindView(R.id.search_content_tv)
    TextView searchContentTv;
    @BindView(R.id.search_bar_ll)
    LinearLayout searchBarLl;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    Unbinder unbinder;


    private FirstCategotyAdapter categoryAdapter;
    private List<CategoryItem> categories = new ArrayList<>();
    /**
     * The adapter and the GoodsApi callback both read this one list instance, so a clear and
     * addAll here shows up in the list after notifyDataSetChanged.
     */
    private int selectedPosition;
    /**
     * Each result replaces the contents of categories, so a repeated request does not list a
     * category twice.
     */
    private GoodsApi categoryPresenter = new GoodsApi() {
        @Override
        protected void onGoodsCategory(GoodsCategoryBean categoryBean) {
            super.onGoodsCategory(categoryBean);
            if (categoryBean != null) {
                categories.clear();
                categories.addAll(categoryBean.getData());
                categoryAdapter.notifyDataSetChanged();
                // On an empty result nothing is marked and no child fragment is loaded, so any
                // child fragment already in the container stays.
                if (categories.isEmpty()) {
                    return;
                }

                categories.get(0).setChick(true);
                FirstCategoryFrament firstCategoryFrament = new FirstCategoryFrament();
                // The child fragment manager ties the category fragment to this fragment's
                // lifecycle, and replace drops whatever child was in fragment_container.
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, firstCategoryFrament);
                Bundle bundle = new Bundle();
                bundle.putInt("CATEGORY_ID", categories.get(0).getId());
                // The arguments are attached before commit, so the new fragment already carries
                // CATEGORY_ID when the transaction runs.
                firstCategoryFrament.setArguments(bundle);
                transaction.commit();
            }
        }
    };

    /**
     * Both pull gestures are disabled, so the list never asks for a refresh or a next page; the
     * request sent here is the only one.
     */
    private void setupListView() {
        categoryXlv.setPullRefreshEnable(false);
        categoryXlv.setPullLoadEnable(false);
        categoryPresenter.requestGoodsCategory(getActivity());
        // The adapter wraps the same list the GoodsApi callback fills, so it needs no copy of the
        // data.
        categoryAdapter = new FirstCategotyAdapter(getActivity(), categories);
        categoryXlv.setAdapter(categoryAdapter);

        categoryXlv.setOnXListViewItemClickListener(new OnXListViewItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                selectedPosition = position;
                for (CategoryItem item : categories) {
                    // Entries are matched by name, not position, so every entry sharing the tapped
                    // entry's name is marked. For example, with two entries named Toys, tapping
                    // either marks both.
                    if (TextUtils.equals(item.getName(), categories.get(position).getName())) {
                        item.setChick(true);
                    } else {
                        item.setChick(false);
                    }
                }

                categoryAdapter.notifyDataSetChanged();

                // A fresh child fragment is built on every tap, including a repeat tap on the
                // selected entry, and its arguments carry the tapped entry's id.
                FirstCategoryFrament firstCategoryFrament = new FirstCategoryFrament();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, firstCategoryFrament);
                Bundle bundle = new Bundle();
                bundle.putInt("CATEGORY_ID", categories.get(position).getId());
                firstCategoryFrament.setArguments(bundle);
                transaction.commit();
            }
        });

    }

    /**
     * Passes a fresh instance to the inherited newInstance and returns that result.
     */
    public static CategoryFragment newInstance() {
        return newInstance(new CategoryFragment());
    }

    @OnClick({R.id.search_bar_ll})
    public void onClick(View view) {
        // Only the search bar is bound to this handler, so its id is the single case.
        switch (view.getId()) {
            case R.id.search_bar_ll:
                RedirectUtils.startActivity(getActivity(), SearchActivity.class);
        }
    }


    /** The body {@link CategoryViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View createView(CategoryFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_category, container, false);
        // The returned Unbinder is kept so onDestroyView can clear these view references.
        unbinder = ButterKnife.bind(this, view);
        setupListView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound views stay set while the base class tears down the view.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so categoryReturnTv is already bound; when the IS_HIDE_SUB_VIEW
        // flag is true the return text is removed from the layout.
        if (getBooleanBundle("IS_HIDE_SUB_VIEW")) {
            categoryReturnTv.setVisibility(View.GONE);
        }
    }

}
