package com.cloud.faces;

/**
 * 扫描类型
 */
public enum ScanType {
	/**
	 * 未定义
	 */
	None,
	/**
	 * 身份正/反面扫描
	 */
	IdCard,
	/**
	 * 活体检测
	 */
	Live
}
