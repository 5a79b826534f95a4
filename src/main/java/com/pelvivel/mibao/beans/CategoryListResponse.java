/*
 * Response type whose ApiResponse payload is a list of GoodsCategory entries.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class CategoryListResponse extends ApiResponse<List<GoodsCategory>>{
}
