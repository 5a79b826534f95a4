package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.models.Goods;

/**
 * Response wrapper whose payload type is Goods.
 */
public class GoodsResult extends BaseResponse<Goods> {
}
