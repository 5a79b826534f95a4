package com.pelvivel.mibao.utils;

import com.cloud.core.utils.ConvertUtils;

/**
 * Amount display: the server sends amounts in fen (1/100 yuan).
 */
public class AmountUtils {

    public static String toAmount(double amount) {
        // Amounts are divided by 100 from fen, e.g. 12345 gives "123.45元".
        return String.format("%s元", ConvertUtils.toAmount("0.00", amount / 100));
    }
}
