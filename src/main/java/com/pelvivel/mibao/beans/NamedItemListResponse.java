/*
 * Types a response whose BaseResponse argument is a list of NamedItem.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class NamedItemListResponse extends BaseResponse<List<NamedItem>> {
}
