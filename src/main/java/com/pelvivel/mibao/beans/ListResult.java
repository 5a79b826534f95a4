/*
 * Declares no members and only fixes BaseResponse's type parameter to a list of ShopViewModel2.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.ShopViewModel2;
import java.util.List;

public class ListResult extends BaseResponse<List<ShopViewModel2>> {
    public ListResult() {
    }
}
