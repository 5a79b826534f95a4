package com.cloud.basicfun.h5;

import com.cloud.basicfun.beans.ArgFieldItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One API call request sent from the page. The getters for apiName, target and args replace null
 * with an empty value and store it. reqType is returned as set.
 */
public class H5GetAPIMethodArgsBean {
	
	/** apiName接口名称 */
	private String apiName = "";
	
	/** target接口的目标中间件 */
	private String target = "";

	/** requestType请求api类型 */
	private String reqType = "";

	/** 当前资源提供的方法参数 */
	private List<ArgFieldItem> args = null;
	
	/**
	 * @return the apiName
	 */
	public String getApiName() {
		
		if(apiName == null)
			apiName = "";
		
		return apiName;
	}

	/**
	 * @return the args
	 */
	public List<ArgFieldItem> getArgs() {

		// The new list is stored, so adding to the returned list changes this bean.
		if(args == null)
			args = new ArrayList<ArgFieldItem>();
		
		return args;
	}
	

	/**
	 * @return the reqType
	 */
	public String getReqType() {
		return reqType;
	}

	/**
	 * @return the target
	 */
	public String getTarget() {
		
		if(target == null)
			target = "";
		
		return target;
	}

	/**
	 * @param apiName the apiName to set
	 */
	public void setApiName(String apiName) {
		this.apiName = apiName;
	}
	
	/**
	 * @param target the target to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}
	
	/**
	 * @param args the args to set
	 */
	public void setArgs(List<ArgFieldItem> args) {
		this.args = args;
	}

	/**
	 * @param reqType the reqType to set
	 */
	public void setReqType(String reqType) {
		this.reqType = reqType;
	}
}
