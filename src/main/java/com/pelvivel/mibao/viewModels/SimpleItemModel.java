/*
 * Binding model that adds nothing to SimpleItem.
 */
package com.pelvivel.mibao.viewModels;

import com.pelvivel.mibao.beans.SimpleItem;

public class SimpleItemModel extends SimpleItem {
}
