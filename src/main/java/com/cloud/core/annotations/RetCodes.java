/*
 * Runtime method annotation that lists the return codes a method's response is checked against.
 */
package com.cloud.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口返回错时误码，此路由端可以进行判断，以作统一处理。 标记于方法上 ( 相关类 BaseOrderHttpHelper )
 * 
 */
@Documented
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface RetCodes {
	// The default is a one-element array holding an empty string, not an empty array.
	String[] value() default { "" };
}
