/*
 * Carries the reply to generating an invite code: serviceid, result code, description text and a
 * list of generated codes under getinviteCode, so its getter is named getGetinviteCode.
 */
package com.android.infinit.weddingdressphone.personalbum.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 生成邀请码返回结果
 */
public class GetinviteCodeJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<CodeJsonBean> getinviteCode;

	public String getServiceid() {
		return serviceid;
	}

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<CodeJsonBean> getGetinviteCode() {
		return getinviteCode;
	}
}
