/*
 * Response type whose payload is a list of UserContactItemModel entries.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.UserContactItemModel;

import java.util.List;

public class ContactListResult extends BaseResponse<List<UserContactItemModel>> {
}
