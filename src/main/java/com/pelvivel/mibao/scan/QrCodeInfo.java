/*
 * Holds the fields parsed from a JSON QR code: st selects how ScanHandler treats sc, and sk is the
 * decryption key used when st is 1.
 */
package com.pelvivel.mibao.scan;

public class QrCodeInfo {
    private String st = "";
    private String sc = null;
    private String sk = "";

    public String getSt() {
        if (st == null) {
            st = "";
        }

        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getSc() {
        // A null value, whether from JSON or from a setter, comes back as an empty string.
        if (sc == null) {
            sc = "";
        }

        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public String getSk() {
        if (sk == null) {
            sk = "";
        }

        return sk;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }
}
