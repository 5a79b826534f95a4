package com.pelvivel.mibao.utils;

/**
 * Phone number display helpers.
 */
public class PhoneUtils {

    /**
     * Groups a mobile number as 3-4-4 digits, e.g. 13800001111 gives "138 0000 1111".
     */
    public static String formatPhoneSpaces(String phone) {
        if (phone == null) {
            return "";
        }
        // Spaces are stripped first so an already grouped number is not spaced twice.
        StringBuilder sb = new StringBuilder(phone.replace(" ", ""));
        if (sb.length() > 7) {
            // The later position is inserted first so it is not shifted: "13800001111" becomes
            // "1380000 1111", then "138 0000 1111".
            sb.insert(7, ' ');
        }
        if (sb.length() > 3) {
            sb.insert(3, ' ');
        }
        return sb.toString();
    }
}
