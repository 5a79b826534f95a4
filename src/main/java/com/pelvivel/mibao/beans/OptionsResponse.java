/*
 * Response type whose ApiResponse payload is a list of picker OptionsItem entries.
 */
package com.pelvivel.mibao.beans;

import com.cloud.basicfun.picker.OptionsItem;

import java.util.List;

public class OptionsResponse extends ApiResponse<List<OptionsItem>> {
}
