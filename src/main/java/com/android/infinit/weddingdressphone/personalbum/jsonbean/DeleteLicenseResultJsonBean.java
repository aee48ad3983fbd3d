/*
 * Carries the reply to deleting an invite code: serviceid, result code and description text, all
 * three readable only through getters.
 */
package com.android.infinit.weddingdressphone.personalbum.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 删除邀请码返回结果
 */
public class DeleteLicenseResultJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;

	public String getServiceid() {
		return serviceid;
	}

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}
}
