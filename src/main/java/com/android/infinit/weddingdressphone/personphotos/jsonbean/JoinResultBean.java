/*
 * Carries the reply to joining an event, exposing only a result code and description text through
 * getters.
 */
package com.android.infinit.weddingdressphone.personphotos.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 参加活动返回
 */
public class JoinResultBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}
}
