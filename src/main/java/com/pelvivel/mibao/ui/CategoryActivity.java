/*
 * Shows a two-pane category browser: a list of first-level categories and, beside it, a fragment
 * for the checked one. onCreate binds views, attaches an adapter that shares the categories list,
 * and asks GoodsApi for categories. The overridden onGoodsCategory replaces the list contents and
 * checks the first entry. That callback and list taps both go through selectCategory, which flags
 * one item, refreshes the adapter and swaps in a new fragment carrying the category id. The return
 * link closes the screen, and the search bar opens SearchActivity.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.refresh.OnXListViewItemClickListener;
import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.FirstCategotyAdapter;
import com.pelvivel.mibao.api.GoodsApi;
import com.pelvivel.mibao.beans.CategoryItem;
import com.pelvivel.mibao.beans.GoodsCategoryBean;
import com.pelvivel.mibao.fragments.FirstCategoryFrament;

import java.util.ArrayList;
import java.util.List;

/**
 * The category screen as an activity: first-level categories on the left, the checked one's
 * FirstCategoryFrament on the right, a search bar and a return link.
 */
public class CategoryActivity extends BaseActivity {

    @BindView(R.id.category_return_tv)
    TextView categoryReturnTv;
    @BindView(R.id.search_zoom_iv)
    ImageView searchZoomIv;
    @BindView(R.id.search_content_tv)
    TextView searchContentTv;
    @BindView(R.id.search_bar_ll)
    LinearLayout searchBarLl;
    @BindView(R.id.category_xlv)
    XRefreshListView categoryXlv;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll; assigning
     * a new list would leave the adapter on the old one.
     */
    private final List<CategoryItem> categories = new ArrayList<>();
    private FirstCategotyAdapter categoryAdapter;

    private GoodsApi categoryRequester = new GoodsApi() {
        @Override
        protected void onGoodsCategory(GoodsCategoryBean categoryBean) {
            // A null or empty response leaves the previous list and right pane as they were, and
            // keeps selectCategory(0) from indexing an empty list.
            if (categoryBean != null && categoryBean.getData() != null && !categoryBean.getData().isEmpty()) {
                categories.clear();
                categories.addAll(categoryBean.getData());
                selectCategory(0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        // Pull refresh and load-more are both off, because the list is filled only by the one
        // category request.
        categoryXlv.setPullRefreshEnable(false);
        categoryXlv.setPullLoadEnable(false);
        categoryAdapter = new FirstCategotyAdapter(this, categories);
        categoryXlv.setAdapter(categoryAdapter);
        categoryXlv.setOnXListViewItemClickListener(new OnXListViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectCategory(position);
            }
        });
        categoryRequester.requestGoodsCategory(this);
    }

    /** Checks the category at position and shows its second level on the right. */
    private void selectCategory(int position) {
        // Marks exactly one item as checked; for example, with three items and position 1 the
        // flags become false, true, false.
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setChick(i == position);
        }
        categoryAdapter.notifyDataSetChanged();
        // A fresh fragment is built on every selection, even when the same category is tapped
        // again.
        FirstCategoryFrament fragment = new FirstCategoryFrament();
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_ID", categories.get(position).getId());
        fragment.setArguments(bundle);
        // Replacing instead of adding keeps a single fragment in the container however often the
        // user switches.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @OnClick({R.id.category_return_tv, R.id.search_bar_ll})
    public void onClick(View view) {
        // One handler serves both bound views, so any id other than the return link means the
        // search bar.
        if (view.getId() == R.id.category_return_tv) {
            RedirectUtils.finishActivity(this);
        } else {
            RedirectUtils.startActivity(this, SearchActivity.class);
        }
    }
}
