package com.cloud.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 路径也是常用操作
 * like/users/:id/:adc
 * 
 * 
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface UrlItemKey {
	/**
	 * url key name,只有一个key
	 * @return
	 */
	String value() default "";
}
