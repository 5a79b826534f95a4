/*
 * Runtime method annotation that records a parameter's data-model class, plus an optional text
 * description.
 */
package com.cloud.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * value has no default, so every use must name a class; description falls back to empty.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
/**
 * 参数, 存放Data Model
 *
 */
public @interface DataParam {
	/**
	 * 参数类型, 如Integer.class
	 * @return
	 */
	@SuppressWarnings("rawtypes")
    Class value();
	
	/**
	 * 参数描述
	 * @return
	 */
	String description() default "";
}
