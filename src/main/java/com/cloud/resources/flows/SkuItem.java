package com.cloud.resources.flows;

/**
 * One selectable value: sku is the value, alias the text shown for it (the sku when empty), data
 * what the caller attached. T is the caller's own type parameter for the item.
 */
public class SkuItem<T> {

    private String sku = "";
    private String alias = "";
    private Object data = null;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getAlias() {
        // A null or empty alias falls back to the sku, so the shown text is empty only when the
        // sku is too.
        return alias == null || alias.isEmpty() ? sku : alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
