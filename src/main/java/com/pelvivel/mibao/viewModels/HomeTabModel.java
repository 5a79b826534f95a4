package com.pelvivel.mibao.viewModels;

/**
 * A home tab (id and name) as the tab request returns it; cached as the same JSON the category
 * list reads back as {@link SimpleItemModel}.
 */
public class HomeTabModel extends SimpleItemModel {
}
