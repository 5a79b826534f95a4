package com.cloud.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 路由动作字段
 * 在form的时候，也可以表示调取的http roor Url和String值
 *
 * 但优先level要低!
 * 
 * 
 */
@Documented
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface UrlItem {
	/**
	 * url key
	 * @return
	 */
	String key() default "";
	
	/**
	 * url value
	 * @return
	 */
	String value() default "";
}
