/*
 * Runtime-visible marker for classes or methods that names a base URL and carries per-API
 * settings: codes marking a not-logged-in state, the token name, the request content type and
 * whether to log requests.
 */
package com.cloud.core.annotations;

import com.cloud.core.okrx.RequestContentType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 公共的BaseUrl标记
 * <p/>
 * ClassName:BaseUrlTypeName
 */
@Documented
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseUrlTypeName {
	// Defaults to "ApiUrl" when the element is omitted.
	String value() default "ApiUrl";

	/**
	 * 需要登录的标记，通过HttpCookie中的标记进行处理
	 *
	 * @return 需要登录的标记
	 */
	String[] apiUnloginCodes() default "";

	/**
	 * Token值的名称
	 *
	 * @return Token值的名称
	 */
	String tokenName() default "token";

	/**
	 * 请求的内容类型（应用、json、二进制）默认为None
	 *
	 * @return 请求的内容类型
	 */
	RequestContentType contentType() default RequestContentType.None;

	/**
	 * 是否打印请求的日志，默认不打印
	 *
	 * @return 是否打印请求的日志
	 */
	boolean isPrintApiLog() default false;
}
