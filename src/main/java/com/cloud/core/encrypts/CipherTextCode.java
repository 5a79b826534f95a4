/*
 * Turns a scanned Base64 ciphertext back into text using a key phrase. Any failure in hashing,
 * decoding or decryption yields an empty string instead of an exception.
 */
package com.cloud.core.encrypts;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 扫码内容中的密文: Base64(URL 安全或标准) 的 AES/ECB/PKCS5Padding 密文，密钥为 key 的 MD5 摘要(16字节)
 */
public class CipherTextCode {

    /**
     * 解出明文，失败时返回空串
     */
    public static String decodingCiphertext(String key, String ciphertext) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(ciphertext)) return "";
        try {
            Charset utf8 = Charset.forName("UTF-8");
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(utf8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            // Mapping '-' to '+' and '_' to '/' lets the same call accept both URL-safe and
            // standard Base64; for example, "a-b_" becomes "a+b/".
            byte[] data = Base64.decode(ciphertext.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
            return new String(cipher.doFinal(data), utf8);
        } catch (Exception e) {
            return "";
        }
    }
}
