/*
 * Binding model that adds nothing to PlainItem.
 */
package com.pelvivel.mibao.viewModels;

import com.pelvivel.mibao.beans.PlainItem;

public class PlainItemModel extends PlainItem{
}
