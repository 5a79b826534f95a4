// Stand-in for the maker's native library com.cloud.so.encryption.CloudUtils, which hides the
// server addresses and keys. Here every environment's base URLs come from the Java system property
// "mibao.server" (default http://127.0.0.1:8080): API = server, images = server/img,
// H5 = server/h5. It holds no keys: the hot-fix id, secret, RSA key and AES key are empty.
package com.cloud.so.encryption;

public class CloudUtils {
    private static String server() {
        return System.getProperty("mibao.server", "http://127.0.0.1:8080");
    }

    public static String getConfigBasicUrl(int appType, int envType) {
        return server();
    }

    public static String getImgBasicUrl(int appType, int envType) {
        return server() + "/img";
    }

    public static String getH5BasicUrl(int appType, int envType) {
        return server() + "/h5";
    }

    public static String getHotfixAppId(int appType, int envType) {
        return "";
    }

    public static String getHotfixAppSecret(int appType, int envType) {
        return "";
    }

    public static String getHotfixRSA(int appType, int envType) {
        return "";
    }

    public static String getAeskey() {
        return "";
    }
}
