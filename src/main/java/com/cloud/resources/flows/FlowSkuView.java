/*
 * Builds one name line and one FlowLayout of value views for each entry of the sku map, in map
 * order, and that order is the row order used everywhere else. Each row's checked value lives in a
 * map keyed by its spec: bind sets it from a path, and a tap toggles it. After either,
 * refreshStates redraws every value's selected and enabled state by matching the effective
 * combinations against the other rows' checks. Only taps reach the change listener.
 */
package com.cloud.resources.flows;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Specification rows (name and a wrapping row of values) with one checked value per row. With an
 * effective sku list (combinations of one value per row, in row order), a value is enabled only
 * when some combination holds it together with the values checked in the other rows.
 */
public class FlowSkuView extends LinearLayout {

    private LinkedHashMap<SkuSepecItem, List<SkuItem>> skuList = new LinkedHashMap<>();
    /**
     * Each combination split into one string per row, compared by position with getSku values.
     */
    private final List<String[]> effectiveSkus = new ArrayList<>();
    /**
     * One checked item per row, compared by identity with the row's items.
     */
    private final LinkedHashMap<SkuSepecItem, SkuItem> checked = new LinkedHashMap<>();
    private final Map<SkuItem, TextView> itemViews = new LinkedHashMap<>();
    private int skuItemLayoutId = 0;
    private OnSkuItemChangeListener onSkuItemChangeListener = null;

    public FlowSkuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSkuList(LinkedHashMap<SkuSepecItem, List<SkuItem>> skuList) {
        this.skuList = skuList;
    }

    public void setEffectiveSkuList(List<String> skus, String separator) {
        effectiveSkus.clear();
        for (String sku : skus) {
            // The limit -1 keeps trailing empty fields, and the separator is a regex; e.g. "red/L"
            // with "/" gives {"red","L"}.
            effectiveSkus.add(sku.split(separator, -1));
        }
    }

    /**
     * Layout of one value: a TextView, or a layout holding one (the first is used).
     */
    public void setSkuItemLayoutId(int layoutId) {
        this.skuItemLayoutId = layoutId;
    }

    public void setOnSkuItemChangeListener(OnSkuItemChangeListener listener) {
        this.onSkuItemChangeListener = listener;
    }

    /**
     * Builds the rows and checks, row by row, the value named in path (split with the regex).
     */
    public void bind(String path, String regex) {
        removeAllViews();
        itemViews.clear();
        checked.clear();
        // Entry i of the path names the sku to check in row i; e.g. "red,L" with "," checks red in
        // the first row and L in the second. Missing entries leave rows unchecked, and when two
        // values of a row match, the later one is checked.
        List<String> selected = TextUtils.isEmpty(path) ? new ArrayList<String>() : Arrays.asList(path.split(regex));
        int row = 0;
        for (Map.Entry<SkuSepecItem, List<SkuItem>> entry : skuList.entrySet()) {
            final SkuSepecItem sepec = entry.getKey();
            TextView name = new TextView(getContext());
            name.setText(sepec.getSepecName());
            addView(name);
            FlowLayout values = new FlowLayout(getContext(), null);
            for (final SkuItem item : entry.getValue()) {
                TextView tv = createItemView(values);
                tv.setText(item.getAlias());
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(sepec, item);
                    }
                });
                itemViews.put(item, tv);
                // Matched on getSku, although the view shows getAlias.
                if (row < selected.size() && TextUtils.equals(selected.get(row), item.getSku())) {
                    checked.put(sepec, item);
                }
            }
            addView(values);
            row++;
        }
        // Run after all rows are built, because a row's enabled state depends on the checks in
        // later rows.
        refreshStates();
    }

    private TextView createItemView(ViewGroup parent) {
        // Without a layout, plain TextViews are used, and refreshStates styles them as tags.
        if (skuItemLayoutId == 0) {
            TextView tv = new TextView(getContext());
            parent.addView(tv);
            return tv;
        }
        View view = View.inflate(getContext(), skuItemLayoutId, null);
        parent.addView(view);
        // The first TextView found depth-first gets the text and the click listener, not the
        // inflated root.
        return view instanceof TextView ? (TextView) view : findText(view);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView tv = findText(((ViewGroup) view).getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }

    private void onItemClick(SkuSepecItem sepec, SkuItem item) {
        // Tapping the checked value unchecks the row, and tapping another value replaces it.
        // Disabled values get no taps, since Android does not deliver clicks to disabled views.
        boolean cancel = checked.get(sepec) == item;
        if (cancel) {
            checked.remove(sepec);
        } else {
            checked.put(sepec, item);
        }
        refreshStates();
        if (onSkuItemChangeListener != null) {
            // The aliases of the checked values are joined with "/" in row order, e.g. "Red/L".
            // The listener also gets the checked count, whether this tap unchecked, and whether
            // every row is checked.
            List<String> texts = new ArrayList<>();
            for (SkuSepecItem s : skuList.keySet()) {
                if (checked.containsKey(s)) {
                    texts.add(checked.get(s).getAlias());
                }
            }
            onSkuItemChangeListener.onSkuItemChange(TextUtils.join("/", texts), checked.size(), cancel,
                    checked.size() == skuList.size(), sepec, item);
        }
    }

    private void refreshStates() {
        int row = 0;
        for (Map.Entry<SkuSepecItem, List<SkuItem>> entry : skuList.entrySet()) {
            for (SkuItem item : entry.getValue()) {
                TextView tv = itemViews.get(item);
                tv.setSelected(checked.get(entry.getKey()) == item);
                tv.setEnabled(isEffective(row, item.getSku(), entry.getKey()));
                // Custom layouts only get the selected and enabled states; their look stays the
                // layout's own.
                if (skuItemLayoutId == 0) {
                    FlowItemsView.styleTag(tv);
                }
            }
            row++;
        }
    }

    private boolean isEffective(int row, String sku, SkuSepecItem sepec) {
        // With no effective list, every value is enabled.
        if (effectiveSkus.isEmpty()) {
            return true;
        }
        for (String[] combo : effectiveSkus) {
            // Only combinations that have one entry per row and hold this sku in this row are
            // tried.
            if (combo.length != skuList.size() || !TextUtils.equals(combo[row], sku)) {
                continue;
            }
            boolean match = true;
            int i = 0;
            for (SkuSepecItem other : skuList.keySet()) {
                // The value's own row is skipped so that its alternatives stay enabled. E.g. with
                // combinations red/L and blue/M and L checked in the second row, blue/M fails at
                // L, so blue is disabled while red stays enabled.
                if (other != sepec && checked.containsKey(other) && !TextUtils.equals(combo[i], checked.get(other).getSku())) {
                    match = false;
                }
                i++;
            }
            if (match) {
                return true;
            }
        }
        return false;
    }

    /**
     * The checked item of each row that has one, keyed by the row's tag, in row order.
     */
    public LinkedHashMap<String, SkuItem> getCheckSkus() {
        LinkedHashMap<String, SkuItem> map = new LinkedHashMap<>();
        for (SkuSepecItem sepec : skuList.keySet()) {
            if (checked.containsKey(sepec)) {
                // Rows sharing a tag keep the later row's item.
                map.put(sepec.getTag(), checked.get(sepec));
            }
        }
        return map;
    }

    /**
     * The values of the row with the tag (empty when there is none).
     */
    public List<SkuItem> getSkuListBySepec(String tag) {
        for (Map.Entry<SkuSepecItem, List<SkuItem>> entry : skuList.entrySet()) {
            if (TextUtils.equals(entry.getKey().getTag(), tag)) {
                // Returns the map's own list for the first row with the tag.
                return entry.getValue();
            }
        }
        return new ArrayList<>();
    }
}
