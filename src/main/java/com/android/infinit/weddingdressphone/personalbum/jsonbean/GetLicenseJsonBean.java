/*
 * Carries the user's invite codes: a result code, description text and the code entries, each
 * exposed through a getter, with the list returned as stored, not copied.
 */
package com.android.infinit.weddingdressphone.personalbum.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 我的邀请码列表
 */
public class GetLicenseJsonBean extends NetworkData {

	private String result;
	private String desc;
	private List<InviteCodeListJsonbean> inviteCodeList;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<InviteCodeListJsonbean> getInviteCodeList() {
		return inviteCodeList;
	}
}
