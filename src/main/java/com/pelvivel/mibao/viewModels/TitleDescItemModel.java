/*
 * Binding wrapper over TitleDescItem whose two getters return the superclass title and description
 * unchanged.
 */
package com.pelvivel.mibao.viewModels;

import com.pelvivel.mibao.beans.TitleDescItem;

public class TitleDescItemModel extends TitleDescItem {

    @Override
    public String getTitle() {
        return super.getTitle();
    }

    @Override
    public String getDes() {
        return super.getDes();
    }
}
