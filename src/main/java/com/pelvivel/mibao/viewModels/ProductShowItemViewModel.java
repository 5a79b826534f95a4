package com.pelvivel.mibao.viewModels;

/** A row of ProductShowRvAdapter: a region header (type 2) or a list row (type 3). */
public abstract class ProductShowItemViewModel extends BaseItemViewModel {
}
