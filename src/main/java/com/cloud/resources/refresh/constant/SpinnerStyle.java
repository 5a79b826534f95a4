package com.cloud.resources.refresh.constant;

/**
 * How a header moves while pulled: Translate moves it with the content.
 */
public enum SpinnerStyle {
    Translate
}
