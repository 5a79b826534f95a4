/*
 * Keeps a list of items whose names fill the single wheel in the same order, so the index picked
 * in the builder's callback selects the matching item.
 */
package com.cloud.basicfun.picker;

import android.content.Context;
import android.view.View;

import com.cloud.resources.picker.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/** A one-wheel picker over OptionsItem names; the chosen item goes to onOptionsSelected. */
public abstract class CusPickerUtils {

    private List<OptionsItem> optionsItems = new ArrayList<OptionsItem>();

    protected abstract void onOptionsSelected(OptionsItem item, View view);

    public void setOptionsItems(List<OptionsItem> optionsItems) {
        // A null list is replaced by an empty one, so show and the callback can always iterate it.
        this.optionsItems = optionsItems == null ? new ArrayList<OptionsItem>() : optionsItems;
    }

    public OptionsPickerView.Builder getBuilder(Context context) {
        return new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> {
            // An index outside the list, such as any index when the list is empty, reports
            // nothing.
            if (options1 >= 0 && options1 < optionsItems.size()) {
                onOptionsSelected(optionsItems.get(options1), v);
            }
        });
    }

    /** Shows the items in a picker built from builder; extra is not used. */
    public void show(OptionsPickerView.Builder builder, Object extra) {
        List<String> names = new ArrayList<String>();
        for (OptionsItem item : optionsItems) {
            names.add(item.getName());
        }
        OptionsPickerView picker = builder.build();
        picker.setPicker(names);
        picker.show();
    }
}
