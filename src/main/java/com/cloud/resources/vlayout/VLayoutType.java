package com.cloud.resources.vlayout;

/**
 * How a SubAdapter lays out its data: one object, a vertical list (a grid with a span count above
 * 1), or one horizontally scrolling row of the list.
 */
public enum VLayoutType {
    /**
     * LinearHorizontal turns the whole list into one row; SingleObject shows at most one item.
     */
    SingleObject, LinearVertical, LinearHorizontal
}
