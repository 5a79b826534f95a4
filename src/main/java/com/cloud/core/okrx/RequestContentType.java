package com.cloud.core.okrx;

/**
 * 请求的内容类型: None sends the parameters as a url-encoded form (or query string), Json as a
 * JSON body, Form as a url-encoded form.
 */
public enum RequestContentType {
    None,
    Json,
    Form
}
