/*
 * Carries the reply to submitting feedback, exposing just a result code and description text
 * through getters.
 */
package com.android.infinit.weddingdressphone.feedback.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 提交反馈的返回结果
 */
public class AddList extends NetworkData {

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
