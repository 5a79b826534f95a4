/*
 * Binds ApiResponse to a list of CategoryItem2 and adds no members.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class CategoryList extends ApiResponse<List<CategoryItem2>> {

}
