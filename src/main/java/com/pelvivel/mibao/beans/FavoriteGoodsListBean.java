/*
 * Types a response whose BaseResponse argument is a list of GoodsItemModel entries.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.GoodsItemModel;
import java.util.List;

public class FavoriteGoodsListBean extends BaseResponse<List<GoodsItemModel>> {
}
