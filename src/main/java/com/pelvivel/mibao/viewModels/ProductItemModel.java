package com.pelvivel.mibao.viewModels;

/**
 * One goods row of a paged product list (GoodsPageBean); shown by CommonProductAdapter's
 * item_common_product like any GoodsViewModel.
 */
public class ProductItemModel extends GoodsViewModel {
}
