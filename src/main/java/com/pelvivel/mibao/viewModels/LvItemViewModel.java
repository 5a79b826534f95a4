package com.pelvivel.mibao.viewModels;

/** List row of ProductShowRvAdapter. */
public class LvItemViewModel extends ProductShowItemViewModel {
    @Override
    public int getItemType() {
        // 3 is the list-row type; ProductShowRvAdapter tells it apart from the region header's 2.
        return 3;
    }
}
