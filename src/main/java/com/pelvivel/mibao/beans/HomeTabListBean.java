/*
 * Types a response whose BaseResponse argument is a list of HomeTabModel entries.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.HomeTabModel;
import java.util.List;

public class HomeTabListBean extends BaseResponse<List<HomeTabModel>> {
}
