/*
 * Same shape as the other status holders: a readable result and desc pair plus a set-only
 * serviceid, passed on to DataUpdateAction callbacks as NetworkData.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

/**
 * 删除邀请码的结果
 */
public class DeleteLicenseResultMsg extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
