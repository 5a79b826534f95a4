package com.cloud.resources.vlayout;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the SubAdapter sections of a DelegateAdapter by sub key, so their data can be changed by
 * key.
 */
public class VLayoutUtils {

    private final DelegateAdapter delegateAdapter;
    /**
     * One section per sub key: adding a second with the same key replaces this entry, but both
     * stay in ordered and in the delegate adapter.
     */
    private final Map<String, SubAdapter> subAdapters = new HashMap<>();
    private final List<SubAdapter> ordered = new ArrayList<>();

    public VLayoutUtils(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
    }

    /**
     * Adds the section after those of a lower or equal group position.
     */
    public void addSubAdapter(SubAdapter subAdapter) {
        int index = 0;
        // "<=" keeps sections of equal group position in adding order; e.g. positions [0, 2, 2]
        // plus a new 2 give index 3.
        while (index < ordered.size() && ordered.get(index).getGroupPosition() <= subAdapter.getGroupPosition()) {
            index++;
        }
        ordered.add(index, subAdapter);
        subAdapters.put(subAdapter.getSubKey(), subAdapter);
        // The same index keeps ordered and the delegate adapter aligned, as long as sections are
        // added only here.
        delegateAdapter.addAdapter(index, subAdapter);
    }

    /**
     * Replaces (or, with append, extends) the data of the section with the sub key and redraws it.
     */
    @SuppressWarnings("unchecked")
    public <T> void notifyChanged(List<T> list, String subKey, boolean append) {
        SubAdapter subAdapter = subAdapters.get(subKey);
        // An unknown key is ignored without any notice.
        if (subAdapter == null) {
            return;
        }
        if (append) {
            // With append the list must not be null; without it, null just empties the section.
            subAdapter.getDataList().addAll(list);
        } else {
            subAdapter.setDataList(list);
        }
        subAdapter.notifyDataSetChanged();
    }
}
