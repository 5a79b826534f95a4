package com.cloud.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Unlike the method annotations, which default to keeping empty fields, this parameter-level mark
 * removes empty-valued fields by default.
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
/**
 * 参数，param键值对
 * of post or get
 * 
 * 
 */
public @interface Param {

	/**
	 * 参数名称，默认是变量的名称
	 * 当是接口请求方法上的Param注解时，
	 * 有一个值为 - 的特殊标识
	 * 可以当做IPostOfReturnJson里的Data内的字段独处理，
	 * 等同于IPostOfReturn处理方式
	 *
	 *
	 * @return 参数名称
	 */
	String value() default "";

	/**
	 * 是否移除空值字段，默认移除
	 *
	 * @return 是否移除空值字段
	 */
	boolean isRemoveEmptyValueField() default true;

	/**
	 * 是否以json方式提交字段<br/>
	 * 是否是Json数据包类型，默认为false<br/>
	 * true:将整个数据以json方式提交到服务器，得到的不是json数据,则返回失败<br/>
	 * false:value与实际的传入值以 value=实际值 的提交订到服务器
	 *
	 * @return 是否以json方式提交数据
	 */
	boolean isJson() default false;
}
