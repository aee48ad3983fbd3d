/*
 * Carries the result of checking an invite code: a result code, description text and code details
 * in invCodeInfo, the same shape as the friend-code check reply.
 */
package com.android.infinit.weddingdressphone.personalbum.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 邀请码校验返回结果
 */
public class VerificationCodeJsonBean extends NetworkData {

	private String result;
	private String desc;
	private List<VerificationJsonBean> invCodeInfo;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<VerificationJsonBean> getInvCodeInfo() {
		return invCodeInfo;
	}
}
