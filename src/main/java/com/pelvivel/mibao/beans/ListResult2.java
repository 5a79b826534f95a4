/*
 * Response type whose payload is a list of PlainItemModel entries.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.PlainItemModel;

import java.util.List;

public class ListResult2 extends BaseResponse<List<PlainItemModel>> {
}
