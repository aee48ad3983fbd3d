/*
 * Carries the reply to binding a promotion code, exposing only a result code and description text
 * through getters.
 */
package com.android.infinit.weddingdressphone.lottery.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 绑定推广码的返回结果
 */
public class BindPromoteJson extends NetworkData {

	private static final long serialVersionUID = 1L;
	private String result;
	private String desc;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}
}
