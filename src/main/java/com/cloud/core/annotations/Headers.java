package com.cloud.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 头部数据,存放Map<String,String>
 *
 *
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Headers {
	/**
	 * name and value
	 *
	 * @return name and value
	 */
	String[] value();

	/**
	 * 是否移除空值字段,默认移除
	 *
	 * @return 是否移除空值字段
	 */
	boolean isRemoveEmptyValueField() default true;
}
