package com.cloud.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * 接口调用前基的统一处理。比如检测登录及Token情况
 * <p/>
 * ClassName:ApiCheckAnnotation
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ApiCheckAnnotation {
    /**
     * 是否验证登录的Token
     * @return
     */
    boolean IsTokenValid() default false;

    /**
     * 是否验证网络(在没有网络的情况下，是否需要连接网络)
     * @return
     */
    boolean IsNetworkValid() default false;

    /**
     * 是否需要缓存，默认为不缓存
     * @return
     */
    boolean IsCache()default false;
    /**
     * 缓存Key
     * @return
     */
    String CacheKey() default "859800517";

    /**
     * 缓存时间，默认为0
     * @return
     */
    long CacheTime()default 0;

    /**
     * 缓存时间单位，默认为：TimeUnit.SECONDS
     * @return
     */
    TimeUnit CacheTimeUnit()default TimeUnit.SECONDS;
}
