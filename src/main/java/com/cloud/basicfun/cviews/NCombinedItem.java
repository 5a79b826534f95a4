package com.cloud.basicfun.cviews;

/** One cell of a combined (multi-image) home layout, as listed in CombinedLayout's config. */
public class NCombinedItem {
}
