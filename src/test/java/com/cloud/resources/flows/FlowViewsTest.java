/*
 * Exercises two flow views on a Robolectric activity by clicking their child views directly and
 * logging each listener call in calls. FlowItemsView gets one tag per added TagProperties and
 * should report each tap with the tag's text, its data and the new checked state. FlowSkuView gets
 * a map from spec to values plus the value combinations that exist. It should disable values that
 * cannot combine with the bound selection, and report a selection's text, its count and whether
 * every spec is chosen.
 */
package com.cloud.resources.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final StringBuilder calls = new StringBuilder();

    @Test
    public void tagTapReachesListenerWithItsDataAndATapAgainUnchecks() {
        FlowItemsView view = new FlowItemsView(activity, null);
        for (String city : new String[]{"Hangzhou", "Shanghai"}) {
            TagProperties tp = view.getDefaultTagProperties();
            tp.setText(city);
            // The data is the text's length, so Shanghai carries 8 and the expected log reads
            // Shanghai8.
            tp.setData(city.length());
            view.addItem(tp);
        }
        view.setOnItemChangeListener(new OnItemChangeListener() {
            @Override
            public void onItemChange(View v, boolean checked, SkuSepecItem sepecItem, SkuItem item) {
                calls.append(item.getSku()).append(item.getData()).append(checked).append(';');
            }
        });

        // Child 1 is the second tag added; the first click checks it and the second unchecks it,
        // giving two log entries, true then false.
        view.getChildAt(1).performClick();
        view.getChildAt(1).performClick();

        assertEquals("Shanghai8true;Shanghai8false;", calls.toString());
    }

    private static SkuItem sku(String value) {
        SkuItem item = new SkuItem();
        item.setSku(value);
        return item;
    }

    private static TextView textOf(ViewGroup row, int index) {
        return (TextView) row.getChildAt(index);
    }

    @Test
    public void skuSelectionReachesListenerAndDisablesValuesWithoutACombination() {
        FlowSkuView view = new FlowSkuView(activity, null);
        LinkedHashMap<SkuSepecItem, List<SkuItem>> map = new LinkedHashMap<>();
        SkuSepecItem color = new SkuSepecItem();
        color.setTag("color");
        SkuSepecItem lease = new SkuSepecItem();
        lease.setTag("lease");
        map.put(color, Arrays.asList(sku("red"), sku("blue")));
        map.put(lease, Arrays.asList(sku("30"), sku("90")));
        view.setSkuList(map);
        // Split on ",", these two entries mean red exists only with 30 and blue only with 90.
        view.setEffectiveSkuList(Arrays.asList("red,30", "blue,90"), ",");
        view.setOnSkuItemChangeListener(new OnSkuItemChangeListener() {
            @Override
            public void onSkuItemChange(String selectText, int selectCount, boolean cancelSelect, boolean allSelected,
                                        SkuSepecItem sepecItem, SkuItem skuItem) {
                calls.append(selectText).append(selectCount).append(cancelSelect).append(allSelected);
            }
        });
        // Binding red as the current choice is what should leave 30 enabled and 90 disabled in the
        // lease row.
        view.bind("red", "\\^");

        // Child 3 is taken as the row of lease values, whose TextViews 0 and 1 are 30 and 90 in
        // the order the list gives them.
        ViewGroup leaseRow = (ViewGroup) view.getChildAt(3);
        assertTrue(textOf(leaseRow, 0).isEnabled());
        assertFalse(textOf(leaseRow, 1).isEnabled());

        textOf(leaseRow, 0).performClick();

        // Picking 30 after red is expected to give the text red/30, a count of 2, no cancellation
        // and every spec selected.
        assertEquals("red/302falsetrue", calls.toString());
        // The checked specs are expected to keep the order of the LinkedHashMap passed to
        // setSkuList: color, then lease.
        assertEquals(Arrays.asList("color", "lease"), Arrays.asList(view.getCheckSkus().keySet().toArray()));
    }
}
