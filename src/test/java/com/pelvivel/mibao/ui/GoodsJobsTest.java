/*
 * Drives the goods and shop screens under Robolectric and checks what they show against a backend
 * seeded for each test. setUp adds copies to the seed's goods before starting that backend, and
 * tearDown stops it, so every test starts from the same data. Each test builds or opens a screen,
 * waits on a condition rather than a fixed delay, then asserts on adapter data or view text. The
 * helpers read bound models straight from a RecyclerView adapter and drive a pull-up with raw
 * touch events to load the next page of results.
 */
package com.pelvivel.mibao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cloud.core.databinding.BaseRecycleAdapter;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.SecondGoodsCategoryBean;
import com.pelvivel.mibao.viewModels.GoodsViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The goods and shops jobs through their screens, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest extends ScreenJobs {

    @Before
    public void setUp() throws Exception {
        // the seed plus 25 lenses, so a search for them spans two pages of 20
        JSONObject seed = seed();
        JSONArray goods = seed.getJSONArray("goods");
        for (int i = 1; i <= 25; i++) {
            // Each copy comes from the fifth seed goods, so it keeps that entry's other fields;
            // fastjson's clone copies the top-level map, so the puts below leave the seed entry
            // itself unchanged.
            JSONObject lens = (JSONObject) goods.getJSONObject(4).clone();
            // Ids run from 901 to 925, one per copy, so no two lenses share an id.
            lens.put("id", 900 + i);
            lens.put("name", "Lens " + i);
            // Rents 1 to 25: Lens 1 is the cheapest and Lens 25 the dearest, which the price-sort
            // test relies on.
            lens.put("displayRent", i);
            goods.add(lens);
        }
        // The backend starts only once the seed is complete, so the added goods are there for the
        // first request.
        server = startWith(seed);
    }

    @After
    public void tearDown() {
        // Stopped after every test, since setUp starts a new one each time.
        server.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void browseACategoryToItsGoods() throws Exception {
        // setup() takes the activity through create, start and resume, so the screen is live
        // before it is queried.
        GoodsCategoryActivity categories = Robolectric.buildActivity(GoodsCategoryActivity.class).setup().get();
        AdapterView<?> second = (AdapterView<?>) awaitView(categories, R.id.second_category_gv);
        // The grid fills from the backend after the screen opens, so the first item is read only
        // once it has one.
        await(() -> second.getCount() > 0);
        String name = ((SecondGoodsCategoryBean.CategoryItem) second.getItemAtPosition(0)).getName();
        // A null view with position 0 and id 0 fires the grid's item-click for the first category;
        // the screen it starts is opened below.
        second.performItemClick(null, 0, 0);

        GoodsSearchResultActivity result = open(awaitStarted(categories), GoodsSearchResultActivity.class);
        RecyclerView list = ((com.cloud.resources.refresh.XRefreshRecyclerView) result.findViewById(R.id.shop_goods_list_xr)).getRecyclerView();
        await(() -> list.getAdapter().getItemCount() > 0);
        // The first result is matched to the tapped category by name, through the bound model
        // rather than the row's text.
        assertEquals(name, goodsAt(list, 0).getName());
    }

    @Test
    public void searchAKeywordAndPageTheResults() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((com.cloud.resources.search.SearchBoxView) search.findViewById(R.id.search_sbv)).getSearchEditText().setText("lens");
        // The search button sends the keyword typed into the box's edit text just above.
        search.findViewById(R.id.search_tv).performClick();

        GoodsSearchResultActivity result = open(awaitStarted(search), GoodsSearchResultActivity.class);
        com.cloud.resources.refresh.XRefreshRecyclerView refresh = (com.cloud.resources.refresh.XRefreshRecyclerView) result.findViewById(R.id.shop_goods_list_xr);
        RecyclerView list = refresh.getRecyclerView();
        // The first page holds 20 of the 25 lenses, Lens 1 first.
        await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("Lens 1", goodsAt(list, 0).getName());

        // Pulling up fetches the second page, adding Lens 21 to 25 after the first 20 for a total
        // of 25.
        loadNextPage(refresh, 25);
        // Position 24 is the last row; it is read from the adapter's data, so it need not be laid
        // out.
        assertEquals("Lens 25", goodsAt(list, 24).getName());
    }

    @Test
    public void sortResultsByPrice() throws Exception {
        // A bare Activity is enough to call the results screen's static starter with the keyword,
        // skipping the search screen.
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsSearchResultActivity.startActivity(search, "lens");
        GoodsSearchResultActivity result = open(shadowOf(search).getNextStartedActivity(), GoodsSearchResultActivity.class);
        com.cloud.resources.refresh.XRefreshRecyclerView refresh = (com.cloud.resources.refresh.XRefreshRecyclerView) result.findViewById(R.id.shop_goods_list_xr);
        RecyclerView list = refresh.getRecyclerView();
        await(() -> list.getAdapter().getItemCount() == 20);
        // Both pages are loaded first, so the count of 20 after sorting shows the sort reloads
        // from the first page instead of reordering all 25.
        loadNextPage(refresh, 25);
        // the first tap on price sorts the dearest first, the second the cheapest first, each from the first page
        result.findViewById(R.id.price_up_down_tv).performClick();
        await(() -> "Lens 25".equals(goodsAt(list, 0).getName()));
        assertEquals(20, list.getAdapter().getItemCount());
        result.findViewById(R.id.price_up_down_tv).performClick();
        await(() -> "Lens 1".equals(goodsAt(list, 0).getName()));
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void openAGoodsDetailAndComputeItsRentForATerm() throws Exception {
        // The spec popup opens from the model row once the goods details have loaded.
        SelfSupportGoodsDetailsActivity detail = openGoods(101);
        awaitView(detail, R.id.select_model_rl).performClick();
        // The spec chooser is a popup window, read as the latest one the application has shown.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        findText(popup, "30天").performClick();
        // Phone A: 5 a day; 30 days are the whole rent (no first payment beyond 30 days)
        TextView total = (TextView) detail.findViewById(R.id.show_sku_all_rent_tv);
        // 5 a day for 30 days is 150, shown as ¥1.50: the amount is kept in hundredths.
        await(() -> total.getText().toString().equals("¥1.50"));
        // The condition tag and the goods price, formatted with two decimals.
        assertEquals("[New|商品价格：30.00元]", ((TextView) detail.findViewById(R.id.goods_details_old_tv)).getText().toString());
    }

    @Test
    public void openAShopFromItsGoods() throws Exception {
        SelfSupportGoodsDetailsActivity detail = openGoods(104);
        // The shop row on goods 104's page starts the shop screen.
        awaitView(detail, R.id.shop_details_rl).performClick();
        StoreActivity shop = open(awaitStarted(detail), StoreActivity.class);
        TextView name = (TextView) shop.findViewById(R.id.store_name_tv);
        await(() -> name.getText().toString().equals("Lens & Light"));
        RecyclerView home = (RecyclerView) awaitView(shop, R.id.store_home_rv);
        // The home list gets its adapter only after loading, hence the null check before counting.
        await(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
    }

    @Test
    public void addAndRemoveAFavourite() throws Exception {
        signIn("13700000031");
        SelfSupportGoodsDetailsActivity detail = openGoods(102);
        // Waiting on the model row means the details have loaded before the collect button is
        // tapped.
        awaitView(detail, R.id.select_model_rl);
        detail.findViewById(R.id.collect_tv).performClick();
        // The backend confirms the favourite: its isCollect answer for goods 102 must turn true.
        await(() -> http("GET", "/goodsCollects/isCollect?goodsId=102", null).contains("\"data\":true"));

        FavoritesActivity favourites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        android.widget.ListView goods = ((com.cloud.resources.refresh.XRefreshListView) awaitView(favourites, R.id.goods_list_srlv)).getListView();
        // Exactly one favourite, the one just added.
        await(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 1);
        // The delete button is reached on a row view built by the adapter for position 0, not on a
        // child of the list.
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.del_tv).performClick();
        // The confirm dialog's yes button (是) is found by its text in the dialog's view tree.
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是").performClick();
        await(() -> goods.getAdapter().getCount() == 0);
        // After the row goes, the backend also reports goods 102 as no longer collected.
        assertTrue(http("GET", "/goodsCollects/isCollect?goodsId=102", null).contains("\"data\":false"));
    }

    @Test
    public void listNearbyShops() throws Exception {
        NearbyMerchantActivity nearby = Robolectric.buildActivity(NearbyMerchantActivity.class).setup().get();
        AdapterView<?> shops = (AdapterView<?>) awaitView(nearby, R.id.nearby_merchant_list_srlv);
        await(() -> shops.getCount() > 0);
        // The list shows the seed's three nearby shops.
        assertEquals(3, shops.getCount());

        // a search by name opens its results
        MerchantSearchActivity merchantSearch = follow(nearby, R.id.search_bar_ll, MerchantSearchActivity.class);
        ((com.cloud.resources.search.SearchBoxView) merchantSearch.findViewById(R.id.search_sbv)).getSearchEditText().setText("Corner");
        MerchantSearchResultActivity found = follow(merchantSearch, R.id.search_tv, MerchantSearchResultActivity.class);
        AdapterView<?> results = (AdapterView<?>) awaitView(found, R.id.nearby_merchant_list_srlv);
        // searched before a location fix: the default city has no such shop, so the one found elsewhere shows with its city
        await(() -> results.getChildCount() > 0 && texts(results).contains("Corner Rentals"));
        assertTrue(texts(results).contains("Springfield"));
    }

    // ------------------------------------------------------------------ helpers

    private static GoodsViewModel goodsAt(RecyclerView list, int position) {
        // Reads the bound model from the adapter's data list, so rows off screen can be checked;
        // the cast holds only for lists backed by a BaseRecycleAdapter.
        return (GoodsViewModel) ((BaseRecycleAdapter<?, ?>) list.getAdapter()).getDatalist().get(position);
    }

    /** Scrolls to the end of the list and pulls up, until the list holds the count of rows. */
    private static void loadNextPage(com.cloud.resources.refresh.XRefreshRecyclerView refresh, int count) throws Exception {
        RecyclerView list = refresh.getRecyclerView();
        // Scrolls to the last row so the pull-up happens at the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // canScrollVertically(1) turns false once the list can go no further down, so the pull-up
        // counts as one at the end.
        await(() -> !list.canScrollVertically(1));
        swipeUp(refresh);
        // Waits for the exact total, such as 20 rows growing to 25 after the second page.
        await(() -> list.getAdapter().getItemCount() == count);
    }

    /** A finger drawn up the view: a pull-up that loads the next page. */
    private static void swipeUp(View view) {
        // All three events share one down time; the move and the up come 10 and 20 ms later.
        long t = SystemClock.uptimeMillis();
        // Down at y 400, a move to 200, up at 100: a 300 pixel upward drag at x 10, sent straight
        // to the refresh view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100, 0));
    }

}
