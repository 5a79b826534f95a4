/*
 * Types a response whose BaseResponse argument is a list of CategoryItem entries.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class GoodsCategoryBean extends BaseResponse<List<CategoryItem>> {
}
