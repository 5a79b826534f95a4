package com.cloud.core.beans;

/**
 * 接口方法(带 GET/POST/PUT/DELETE/PATCH/BYTES 注解)的返回类型。请求由 BaseService 通过代理
 * 记录被调用的方法与参数后发出，本对象不携带数据。
 */
public class RetrofitParams {
}
