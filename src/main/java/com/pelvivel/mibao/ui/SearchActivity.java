/*
 * Shows a search screen with a keyword box, fixed hot tags and a list of up to ten past keywords.
 * Submitting from the keyboard, the search button, a tag tap and a history row tap all go through
 * performSearch, which opens a goods result screen, saves the keyword and reloads the history. The
 * histories list is shared with the history adapter, so it is changed in place and then followed
 * by notifyDataSetChanged. The FROM_SHOP extra switches to a shop mode that hides the tags, passes
 * a merchant id to the result screen and ignores empty searches.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.core.events.ClickEvent;
import com.cloud.core.logger.Logger;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.enums.MsgBoxClickButtonEnum;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.flows.OnItemChangeListener;
import com.cloud.resources.flows.SkuItem;
import com.cloud.resources.flows.SkuSepecItem;
import com.cloud.resources.flows.TagProperties;
import com.cloud.resources.search.OnSearchListener;
import com.cloud.resources.search.SearchBoxView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.SearchHistoryApdater;
import com.pelvivel.mibao.beans.SearchKeyBean;
import com.pelvivel.mibao.beans.SearchShopKeyBean;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.KeyboardUtils;
import com.pelvivel.mibao.utils.SearchHistoryUtils;
import com.pelvivel.mibao.widgets.ServiceMessageBox;
import com.pelvivel.mibao.widgets.TopBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

    /**
     * Backing list of the history adapter, which holds this same instance, so the code clears and
     * refills it rather than assigning a new list.
     */
    private List<SearchKeyBean> histories = new ArrayList<>();
    private SearchHistoryApdater historyAdapter;
    @BindView(R.id.search_sbv)
    SearchBoxView searchSbv;
    @BindView(R.id.search_font_tv)
    TextView searchFontTv;
    @BindView(R.id.search_kind_feil)
    FlowItemsView searchKindFeil;
    @BindView(R.id.search_record_lv)
    ListView searchRecordLv;
    @BindView(R.id.clear_search_tv)
    TextView clearSearchTv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.top_bar)
    TopBarView topBar;

    private List<SearchShopKeyBean> tags = new ArrayList<>();

    /**
     * Confirmation box for clearing history. It acts only when the target is "clear", as set by
     * setOnClearSearchRecordClick, and Confirm was pressed; it then deletes the stored keys,
     * empties and hides the list, and closes. It returns true for every click, and exceptions
     * while clearing are only logged.
     */
    private ServiceMessageBox dialog = new ServiceMessageBox() {
        @Override
        public boolean onItemClickListener(View v, MsgBoxClickButtonEnum btn, String target, Object extra) {
            try {
                if (TextUtils.equals(target, "clear") && btn == MsgBoxClickButtonEnum.Confirm) {
                    SearchHistoryUtils.deleteAll(v.getContext());
                    histories.clear();
                    historyAdapter.notifyDataSetChanged();
                    if (histories.isEmpty()) {
                        searchRecordLv.setVisibility(View.GONE);
                    }
                    dismiss();
                }
            } catch (Exception e) {
                Logger.L.error(e);
            }
            return true;
        }
    };

    /**
     * The FROM_SHOP flag and MERCHANT_ID are read back by setupViews and performSearch; merchantId
     * is used only when fromShop is true.
     */
    public static void startSearchActivity(Activity activity, boolean fromShop, int merchantId) {
        Bundle bd = new Bundle();
        bd.putBoolean("FROM_SHOP", fromShop);
        bd.putInt("MERCHANT_ID", merchantId);
        RedirectUtils.startActivity(activity, SearchActivity.class, bd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Binds the @BindView fields and @OnClick handlers; it must follow setContentView so the
        // views exist, and precede setupViews, which uses them.
        ButterKnife.bind(this);
        ((TopBarView) findViewById(R.id.top_bar)).setTitle("搜索");
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, opens the soft keyboard on the search field and moves the cursor after
        // its text, run 100 ms later through the view rather than at once.
        searchSbv.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(getActivity(), searchSbv.getSearchEditText());
                searchSbv.getSearchEditText().setSelection(searchSbv.getSearchEditText().getText().toString().length());
            }
        }, 100);
    }

    /**
     * Copied from the FROM_SHOP extra at the start of setupViews, before setupTagsAndHistory reads
     * it; performSearch and setOnSearchClick read it later.
     */
    private boolean fromShop = false;

    private void setupViews() {
        fromShop = this.getBooleanBundle("FROM_SHOP");
        searchSbv.setClearIconResource(R.mipmap.search_cancel);
        // Submitting from the keyboard searches with the box text; the two text-change callbacks
        // do nothing.
        searchSbv.setOnSearchListener(new OnSearchListener() {
            @Override
            public void onSearchDone(CharSequence keyword) {
                String key = String.valueOf(keyword);
                performSearch(key);
            }

            @Override
            public void onSearchTextChanged(boolean notEmpty) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setupTagsAndHistory();

        Drawable clearShopdrawable = CommonHelper.getFontDrawable(this, MibaoIcon.ico_delete, ContextCompat.getColor(this, R.color.color_9b9b9b), 12);
        clearSearchTv.setCompoundDrawablesWithIntrinsicBounds(clearShopdrawable, null, null, null);
    }

    /**
     * Opens the result screen, then writes the key back into the box, saves it, queries the whole
     * store again, reverses it and keeps its first 10 entries. With 15 stored keys, 10 are shown
     * and 5 dropped. If the query is empty, the shown list keeps its old contents. The list is
     * then made visible, since setup hides it when no history exists.
     */
    private void performSearch(String key) {
        // Shop mode uses the shop starter with true and the MERCHANT_ID extra; otherwise only the
        // keyword is passed.
        if (fromShop)
            GoodsSearchResultActivity.startGoodsSearchResultActivity(getActivity(), key, true, getIntBundle("MERCHANT_ID"));
        else
            GoodsSearchResultActivity.startActivity(getActivity(), key);
        searchSbv.setSearchText(key);
        SearchHistoryUtils.save(getActivity(), key);
        List<SearchKeyBean> history = SearchHistoryUtils.query(getActivity());

        Collections.reverse(history);
        if (!ObjectJudge.isNullOrEmpty(history)) {
            histories.clear();
            if (history.size() > 10) {
                history = history.subList(0, 10);
            }
            histories.addAll(history);
            historyAdapter.notifyDataSetChanged();
        }
        if (searchRecordLv.getVisibility() ==
                View.GONE) {
            searchRecordLv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping any tag searches with the sku value of its SkuItem.
     */
    private OnItemChangeListener tagChangeListener = new OnItemChangeListener() {
        @Override
        public void onItemChange(View tabItemView, boolean isReset, SkuSepecItem item,
                                 SkuItem subItem) {
            performSearch(subItem.getSku());
        }
    };

    /**
     * Runs once at setup. In shop mode the tag area and its heading are hidden and the hint
     * changes; otherwise eight fixed tags are added, each from a freshly fetched default
     * properties object. The adapter is bound to histories before the first load, and the list is
     * hidden when there is no history.
     */
    private void setupTagsAndHistory() {
        if (fromShop) {
            searchKindFeil.setVisibility(View.GONE);
            searchFontTv.setVisibility(View.GONE);
            searchSbv.setSearchHintText("搜本店");
        } else {
            TagProperties tp = searchKindFeil.getDefaultTagProperties();
            tp.setText("MacBook");
            searchKindFeil.addItem(tp);
            tp = searchKindFeil.getDefaultTagProperties();
            tp.setText("大疆");
            searchKindFeil.addItem(tp);
            tp = searchKindFeil.getDefaultTagProperties();
            tp.setText("佳能EOS");
            searchKindFeil.addItem(tp);
            tp = searchKindFeil.getDefaultTagProperties();
            tp.setText("外星人");
            searchKindFeil.addItem(tp);
            tp = searchKindFeil.getDefaultTagProperties();
            tp.setText("GoPro HERO 6");
            searchKindFeil.addItem(tp);
            tp = searchKindFeil.getDefaultTagProperties();
            tp.setText("Switch");
            searchKindFeil.addItem(tp);
            tp = searchKindFeil.getDefaultTagProperties();
            tp.setText("美图");
            searchKindFeil.addItem(tp);
            tp = searchKindFeil.getDefaultTagProperties();
            tp.setText("iPhone");
            searchKindFeil.addItem(tp);
        }
        searchKindFeil.setOnItemChangeListener(tagChangeListener);

        historyAdapter = new SearchHistoryApdater(this, histories);
        searchRecordLv.setAdapter(historyAdapter);
        searchRecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes histories directly, because the adapter shows that same
                // list in the same order.
                SearchKeyBean item = histories.get(position);
                performSearch(item.getSearchKey());
            }
        });
        List<SearchKeyBean> history = SearchHistoryUtils.query(this);
        // Uses the same reverse-and-cap-at-10 rule as performSearch, so the first screen and later
        // refreshes show the same order.
        Collections.reverse(history);
        if (!ObjectJudge.isNullOrEmpty(history)) {
            histories.clear();
            if (history.size() > 10) {
                history = history.subList(0, 10);
            }
            histories.addAll(history);
            historyAdapter.notifyDataSetChanged();
        }
        if (histories.isEmpty()) {
            searchRecordLv.setVisibility(View.GONE);
        }
    }

    /**
     * Taps that ClickEvent judges a fast double click on the same view id are ignored. The "clear"
     * target set here is what the dialog callback checks before deleting.
     */
    @OnClick(R.id.clear_search_tv)
    public void setOnClearSearchRecordClick(View c) {
        if (!ClickEvent.isFastDoubleClick(c.getId())) {
            dialog.setContent("确定清空历史记录吗?");
            dialog.setTarget("clear");
            dialog.show(this, DialogButtonsEnum.ConfirmCancel);
        }
    }

    /**
     * An empty box does nothing in shop mode. Otherwise a blank box searches for the hint text. A
     * null hint would throw at toString, and the catch only logs it.
     */
    @OnClick(R.id.search_tv)
    public void setOnSearchClick(View c) {
        try {
            CharSequence key = searchSbv.getSearchText();
            if (TextUtils.isEmpty(key) && fromShop) {
                return;
            }
            key = TextUtils.isEmpty(key) ? searchSbv.getSearchEditText().getHint().toString() : key;
            performSearch(String.valueOf(key));
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }
}
