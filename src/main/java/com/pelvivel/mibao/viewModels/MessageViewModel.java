/*
 * Message bean for layouts: title and content pass through unchanged, and timeStr formats the
 * creation time.
 */
package com.pelvivel.mibao.viewModels;

import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.utils.DateUtils;
import com.pelvivel.mibao.beans.Message2;

public class MessageViewModel extends Message2 {

    @Override
    public String getContent() {
        return super.getContent();
    }

    @Override
    public String getTitle() {
        return super.getTitle();
    }

    /**
     * Formats createTime with the YYYYMMDDHHMMSS pattern of DateFormatEnum.
     */
    public String timeStr() {
        return DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS,super.getCreateTime());
    }
}
