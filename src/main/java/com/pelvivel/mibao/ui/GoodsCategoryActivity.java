package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseActivity;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.fragments.CategoryFragment;
import com.pelvivel.mibao.widgets.themes.TextThemeView;

/**
 * The category tab as a screen of its own (opened from H5 pages): hosts CategoryFragment under
 * the screen's title, with the fragment's own return link hidden.
 */
public class GoodsCategoryActivity extends BaseActivity {

    @BindView(R.id.head_ttv)
    TextThemeView headTtv;
    @BindView(R.id.goods_category_fl)
    FrameLayout goodsCategoryFl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_category);
        ButterKnife.bind(this);
        // Only on first creation. After recreation, the restored fragment is kept rather than
        // replaced by a new one.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // Hides the fragment's own return link, because this screen supplies its own title.
            args.putBoolean("IS_HIDE_SUB_VIEW", true);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.goods_category_fl, CategoryFragment.newInstance(new CategoryFragment(), args)).commit();
        }
    }
}
