package com.cloud.resources.x5;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of an object added with BaseWebLoad.addJavascriptInterface as callable from
 * page scripts (for the X5 engine; Android's engine reads android.webkit.JavascriptInterface).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JavascriptInterface {
}
