/*
 * Merchant search entry screen. It opens with the keyboard up on the search box. Tapping the
 * search label reads the box text and, when it is non-empty, opens the result screen with it.
 * searchKeyword is written both by the box's search-done callback and by the click, but only the
 * click navigates. The click handler reports itself to the analytics aspect in a finally block.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.core.logger.Logger;
import com.cloud.resources.search.OnSearchListener;
import com.cloud.resources.search.SearchBoxView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.utils.KeyboardUtils;
import com.pelvivel.mibao.widgets.TopBarView;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MerchantSearchActivity extends BaseActivity {
  @BindView(R.id.top_bar)
  TopBarView topBar;
  @BindView(R.id.search_sbv)
  SearchBoxView searchSbv;
  @BindView(R.id.search_tv)
  TextView searchTv;

  /**
   * 搜索关键词
   */
  private CharSequence searchKeyword;
  public static final String SEARCH_KEY = "MerchantSearchActivity.1";

  private void initViews() {
    topBar.setTitle("搜索");
    searchSbv.setOnSearchListener(new OnSearchListener() {
      @Override
      public void afterTextChanged(Editable s) {

      }

      @Override
      public void onSearchTextChanged(boolean done) {
      }

      @Override
      public void onSearchDone(CharSequence keyword) {
        // Only records the keyword; the result screen is opened from setOnSearchClick.
        searchKeyword = keyword;
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_merchant_search);
    ButterKnife.bind(this);
    initViews();

    // Deferred 100 ms, then the cursor is moved to the end of any existing text. With four
    // characters already present, the selection becomes 4.
    searchSbv.postDelayed(new Runnable() {
      @Override
      public void run() {
        KeyboardUtils.showSoftInput(getActivity(), searchSbv.getSearchEditText());
        searchSbv.getSearchEditText().setSelection(searchSbv.getSearchEditText().getText().toString().length());
      }
    }, 100L);
  }

  @OnClick(R.id.search_tv)
  public void setOnSearchClick(View view) {
    JoinPoint joinPoint = Factory.makeJP(setOnSearchClickJoinPoint, this, this, view);
    try {
      // Read from the box on each click. Null or empty text does nothing, and any exception,
      // including from the String cast, is logged.
      searchKeyword = searchSbv.getSearchText();
      if (!TextUtils.isEmpty(searchKeyword))
        MerchantSearchResultActivity.startMerchantSearchResultActivity(getActivity(), (String) searchKeyword);
    } catch (Exception ex) {
      Logger.L.error(ex);
    } finally {
      // Runs whether or not navigation succeeded, so every click is reported.
      ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
    }
  }

  private static JoinPoint.StaticPart setOnSearchClickJoinPoint = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("MerchantSearchActivity.java", MerchantSearchActivity.class);
    // Describes a public void method taking one View parameter named view.
    setOnSearchClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOnSearchClick", "com.pelvivel.mibao.ui.MerchantSearchActivity", "android.view.View", "view", "", "void"), 78);
  }
}
