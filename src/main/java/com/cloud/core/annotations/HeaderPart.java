package com.cloud.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 头部部分数据
 *
 *
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderPart {
	/**
	 * name and value
	 *
	 * @return the value
	 */
	String value() default "";

	/**
	 * 是否移除空值字段,默认移除
	 *
	 * @return bool
	 */
	boolean isRemoveEmptyValueField() default true;
}
