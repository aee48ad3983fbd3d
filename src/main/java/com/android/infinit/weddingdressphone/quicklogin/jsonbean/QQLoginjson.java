/*
 * Carries the QQ login reply: a result code plus the user id and user name, all Strings readable
 * through getters.
 */
package com.android.infinit.weddingdressphone.quicklogin.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * QQ登录返回结果
 */
public class QQLoginjson extends NetworkData {

	private String result;
	private String userid;
	private String username;

	public String getResult() {
		return result;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}
}
