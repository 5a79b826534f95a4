package com.cloud.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * delete请求类型
 *
 * DELETE
 * 
 * 
 */
@Documented
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface DELETE {
	/**
	 * URL值
	 *
	 * @return URL值
	 */
	String value() default "";

	/**
	 * URL值数组
	 *
	 * @return URL值数组
	 */
	UrlItem[] values() default {};

	/**
	 * 是否是完整的URL。完整的URL是指Url前带了http
	 *
	 * @return 否是完整的URL
	 */
	boolean isFullUrl() default false;

	/**
	 * 是否需要登录，默认需要登录
	 *
	 * @return 是否需要登录
	 */
	boolean isLoginValid() default true;

	/**
	 * 是否检测CallResult的字段进行过滤操作
	 *
	 * @return 是否检测CallResult的字段进行过滤操作
	 * @see com.cloud.core.beans.CallResult #getCode,#getRetCodes() 这两个字段或方法 )
	 */
	boolean isValidCallResult() default true;

	/**
	 * 是否移除空值字段，默认不移除
	 *
	 * @return 是否移除空值字段
	 * @see DelQuery#isRemoveEmptyValueField()
	 */
	boolean isRemoveEmptyValueField() default false;

	/**
	 * 是否打印请求的日志，默认不打印。true 打印日志，false 不打印日志
	 *
	 * @return 打印请求的日志
	 */
	boolean isPrintApiLog() default false;
}
