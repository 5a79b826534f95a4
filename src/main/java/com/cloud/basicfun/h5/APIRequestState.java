package com.cloud.basicfun.h5;

/** ***************************************************
 * @see H5中的js请求API时返回给js的请求状态
 *************************************************** */
public enum APIRequestState {

	/** 请求成功 */
	Success,
	
	/** 请求完成 */
	Complate
	
}
