/*
 * Carries the reply to reading a message, exposing only a result code and description text through
 * getters.
 */
package com.android.infinit.weddingdressphone.message.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 读消息的返回结果
 */
public class ReadMessageJsonBean extends NetworkData {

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
