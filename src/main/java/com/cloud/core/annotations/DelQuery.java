/*
 * Runtime parameter annotation that marks a key-value argument for delete requests, with an
 * optional name and a flag for dropping empty values.
 */
package com.cloud.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The empty-value flag is off unless set.
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
/**
 * 参数, param键值对, delete请求使用
 * 
 * 
 */
public @interface DelQuery {

	/**
	 * 参数名称，默认是变量的名称
	 * 
	 * @return 参数名称
	 */
	String value() default "";

	/**
	 * 是否移除空值字段，默认不移除
	 * 
	 * @return 是否移除空值字段
	 */
	boolean isRemoveEmptyValueField() default false;
}
