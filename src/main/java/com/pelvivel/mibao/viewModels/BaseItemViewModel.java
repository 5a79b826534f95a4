/*
 * Abstract base for mixed list items; each subclass reports its numeric view type.
 */
package com.pelvivel.mibao.viewModels;

public abstract class BaseItemViewModel {
    public abstract int getItemType();
}
