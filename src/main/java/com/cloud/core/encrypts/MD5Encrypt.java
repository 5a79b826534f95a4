/*
 * Hashes text to a lowercase hex MD5 string; a null value is hashed as the empty string.
 */
package com.cloud.core.encrypts;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Encrypt {

    /**
     * UTF-8 内容的 MD5，32位小写十六进制
     */
    public static String md5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((value == null ? "" : value).getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            // b & 0xff turns a signed byte into a value from 0 to 255, so byte -1 prints as "ff",
            // and %02x pads 10 to "0a".
            for (byte b : digest) builder.append(String.format("%02x", b & 0xff));
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected.
            throw new IllegalStateException(e);
        }
    }
}
