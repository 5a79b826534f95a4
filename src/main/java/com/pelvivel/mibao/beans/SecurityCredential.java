/*
 * Holds an access key, a secret key and a security token. The accessor pairs getSc/setSc,
 * getSk/setSk and getSt/setSt read and write them in that order, so the bean properties are named
 * sc, sk and st.
 */
package com.pelvivel.mibao.beans;

public class SecurityCredential {
    private String accessKey;
    private String secretKey;
    private String securityToken;

    public String getSc() {
        return accessKey;
    }

    public String getSk() {
        return secretKey;
    }

    public String getSt() {
        return securityToken;
    }

    public void setSc(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setSk(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSt(String securityToken) {
        this.securityToken = securityToken;
    }
}
