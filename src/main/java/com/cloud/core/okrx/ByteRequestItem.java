package com.cloud.core.okrx;

/**
 * One byte part of a multipart upload: form field name, content and media type.
 */
public class ByteRequestItem {
    private final String fieldName;
    private final byte[] bs;
    private final String mediaTypeValue;

    /**
     * The array is kept as given, not copied, so changing it later changes what getBs returns.
     */
    public ByteRequestItem(String fieldName, byte[] bs, String mediaTypeValue) {
        this.fieldName = fieldName;
        this.bs = bs;
        this.mediaTypeValue = mediaTypeValue;
    }

    public String getFieldName() {
        return fieldName;
    }

    public byte[] getBs() {
        return bs;
    }

    public String getMediaTypeValue() {
        return mediaTypeValue;
    }
}
