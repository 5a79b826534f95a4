/*
 * Holds a scan result as strings: the saved image path, the card number and the confidence, each
 * starting as empty rather than null.
 */
package com.cloud.banks;

public class BankCardResult
{
    private String filePath = "";
    private String bankNum = "";
    private String confidence = "";

    public String getBankNum()
    {
        return bankNum;
    }

    public String getConfidence()
    {
        return confidence;
    }

    public String getFilePath()
    {
        return filePath;
    }

    /**
     * Setters store what they are given, so a getter can return null after a null is set.
     */
    public void setBankNum(String bankNum)
    {
        this.bankNum = bankNum;
    }

    public void setConfidence(String confidence)
    {
        this.confidence = confidence;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }
}
