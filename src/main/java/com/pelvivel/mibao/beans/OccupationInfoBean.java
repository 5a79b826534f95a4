/*
 * Types a response whose BaseResponse argument is a list of OccupationItem entries.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.OccupationItem;
import java.util.List;

public class OccupationInfoBean extends BaseResponse<List<OccupationItem>> {
}
