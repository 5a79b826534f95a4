/*
 * Fixes the type parameter of BaseResponse to a list of UserInfo2 beans from the beans package.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class UserListResponse extends BaseResponse<List<UserInfo2>> {
}
