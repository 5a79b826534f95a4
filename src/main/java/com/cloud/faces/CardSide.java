/*
 * Card face to scan; its ordinal is sent in Bundles.
 */
package com.cloud.faces;

public enum CardSide {
	/**
	 * 扫描身份证正面
	 */
	IdCardFront,
	/**
	 * 扫描身份证反面
	 */
	IdCardBack
}
