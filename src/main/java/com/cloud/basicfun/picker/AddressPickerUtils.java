/*
 * Parses the address file once into a tree of OptionsItem. It then reorders the tree so the
 * current province, its city and that city's region sit first, and flattens it into the parallel
 * name lists the three-level picker takes. The callback from getBuilder maps the wheel indexes
 * back into the same cached tree, so it relies on show having built the lists from that tree in
 * that order.
 */
package com.cloud.basicfun.picker;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cloud.resources.picker.OptionsPickerView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / region picker over an assets address file: a JSON array of provinces
 * ({"id","name","children":[cities {"children":[regions]}]}). The picked three go to
 * onAddressPicked; setProvince/setCity/setRegion give the current address, which is listed first
 * on each wheel.
 */
public abstract class AddressPickerUtils {

    /**
     * Cached tree. It stays empty when loading fails, so the next show tries the load again.
     */
    private List<OptionsItem> provinces = new ArrayList<OptionsItem>();
    private String province = "";
    private String city = "";
    private String region = "";

    protected abstract void onAddressPicked(OptionsItem province, OptionsItem city, OptionsItem region, View view);

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public OptionsPickerView.Builder getBuilder(Context context) {
        // Out-of-range indexes fall back to a blank item through at, so a province without cities
        // yields a blank city and region instead of an error.
        return new OptionsPickerView.Builder(context, (o1, o2, o3, v) -> {
            OptionsItem p = at(provinces, o1);
            OptionsItem c = at(p.getChildren(), o2);
            OptionsItem r = at(c.getChildren(), o3);
            onAddressPicked(p, c, r, v);
        });
    }

    /** Loads assetsFileName (once per helper) and shows the three linked wheels; extra is unused. */
    public void show(Context context, OptionsPickerView.Builder builder, String assetsFileName, Object extra) {
        if (provinces.isEmpty()) {
            provinces = loadAddress(context, assetsFileName);
        }
        // Reordering changes the cached tree, so earlier moves persist: a province moved first on
        // one show drops to second when another is moved ahead of it later.
        moveFirst(provinces, province);
        for (OptionsItem p : provinces) {
            if (p.getName().equals(province)) {
                moveFirst(p.getChildren(), city);
                for (OptionsItem c : p.getChildren()) {
                    if (c.getName().equals(city)) {
                        moveFirst(c.getChildren(), region);
                    }
                }
            }
        }
        // names2 and names3 follow the same province and city order as names1, which the three
        // linked wheels need.
        List<String> names1 = new ArrayList<String>();
        List<List<String>> names2 = new ArrayList<List<String>>();
        List<List<List<String>>> names3 = new ArrayList<List<List<String>>>();
        for (OptionsItem p : provinces) {
            names1.add(p.getName());
            List<String> cities = new ArrayList<String>();
            List<List<String>> regions = new ArrayList<List<String>>();
            for (OptionsItem c : p.getChildren()) {
                cities.add(c.getName());
                List<String> rs = new ArrayList<String>();
                for (OptionsItem r : c.getChildren()) {
                    rs.add(r.getName());
                }
                regions.add(rs);
            }
            names2.add(cities);
            names3.add(regions);
        }
        OptionsPickerView picker = builder.build();
        picker.setPicker(names1, names2, names3);
        picker.show();
    }

    static List<OptionsItem> loadAddress(Context context, String assetsFileName) {
        try (InputStream in = context.getAssets().open(assetsFileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Any read or parse error, and a null parse result, give an empty list.
            List<OptionsItem> list = JSON.parseArray(out.toString("UTF-8"), OptionsItem.class);
            return list == null ? new ArrayList<OptionsItem>() : list;
        } catch (Exception ex) {
            return new ArrayList<OptionsItem>();
        }
    }

    private static void moveFirst(List<OptionsItem> items, String name) {
        // Starting at 1 skips an item that is already first; a name that is not found leaves the
        // order unchanged.
        for (int i = 1; i < items.size(); i++) {
            if (items.get(i).getName().equals(name)) {
                items.add(0, items.remove(i));
                return;
            }
        }
    }

    private static OptionsItem at(List<OptionsItem> items, int index) {
        return index >= 0 && index < items.size() ? items.get(index) : new OptionsItem();
    }
}
