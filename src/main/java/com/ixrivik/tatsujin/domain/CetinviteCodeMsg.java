/*
 * Mutable holder for a code-generation reply that can travel wherever NetworkData is expected. It
 * carries status strings plus a list of CodeMsg entries, and only result and the code list have
 * getters.
 */
package com.ixrivik.tatsujin.domain;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 生成邀请码的结果
 */
public class CetinviteCodeMsg extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	/**
	 * Null until setGentinviteCode, which stores the caller's list reference.
	 */
	private List<CodeMsg> gentinviteCode;

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public List<CodeMsg> getGentinviteCode() {
		return gentinviteCode;
	}

	public void setGentinviteCode(List<CodeMsg> gentinviteCode) {
		this.gentinviteCode = gentinviteCode;
	}
}
