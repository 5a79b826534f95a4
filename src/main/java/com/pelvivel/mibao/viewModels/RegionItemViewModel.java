package com.pelvivel.mibao.viewModels;

/** Region header row of ProductShowRvAdapter. */
public class RegionItemViewModel extends ProductShowItemViewModel {
    @Override
    public int getItemType() {
        // 2 is the region-header type; ProductShowRvAdapter tells it apart from the list row's 3.
        return 2;
    }
}
