/*
 * Carries a single string, value, as the parameter of a share request.
 */
package com.android.infinit.weddingdressphone.share;

/**
 * 分享信息请求参数
 */
public class ShareFilter {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
