package com.cloud.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 头部数据
 *
 *
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Header {
	/**
	 * name and value
	 *
	 * @return the value
	 */
	String name() default "";

	/**
	 * name and value
	 *
	 * @return name and value
	 */
	String value() default "";

	/**
	 * 是否移除空值字段,默认移除
	 *
	 * @return bool
	 */
	boolean isRemoveEmptyValueField() default true;
}
