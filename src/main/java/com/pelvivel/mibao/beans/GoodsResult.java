package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.scan.UrlRules;

/**
 * Response wrapper whose payload type is UrlRules.
 */
public class GoodsResult extends BaseResponse<UrlRules> {
}
