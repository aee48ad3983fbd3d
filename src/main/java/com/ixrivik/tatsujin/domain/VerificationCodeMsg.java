/*
 * Wraps a list of VerificationMsg entries with result and desc, all readable and writable. Unlike
 * most sibling holders, it has no serviceid field.
 */
package com.ixrivik.tatsujin.domain;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 邀请码校验结果
 */
public class VerificationCodeMsg extends NetworkData {

	private String result;
	private String desc;
	/**
	 * Null until setInvCodeInfo; once set, it may hold any number of entries.
	 */
	private List<VerificationMsg> invCodeInfo;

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

	public List<VerificationMsg> getInvCodeInfo() {
		return invCodeInfo;
	}

	public void setInvCodeInfo(List<VerificationMsg> invCodeInfo) {
		this.invCodeInfo = invCodeInfo;
	}
}
