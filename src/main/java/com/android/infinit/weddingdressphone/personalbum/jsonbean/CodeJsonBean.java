/*
 * Network response data for an invite-code check, extending NetworkData. It carries a flag, a
 * description and the code number as strings, each with its own getter and setter.
 */
package com.android.infinit.weddingdressphone.personalbum.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 
 * @说明<br>邀请码验证
 */
public class CodeJsonBean extends NetworkData {

	private static final long serialVersionUID = 7790819741250093040L;
	/**
	 * INVITE_FLAG is text, so callers compare its value rather than test a boolean.
	 */
	private String INVITE_FLAG;
	private String INVITE_DESC;
	
	private String INVITE_CODE_NO; // 邀请码编号

	public String getINVITE_FLAG() {
		return INVITE_FLAG;
	}

	public void setINVITE_FLAG(String invite_flag) {
		this.INVITE_FLAG = invite_flag;
	}

	public String getINVITE_DESC() {
		return INVITE_DESC;
	}

	public void setINVITE_DESC(String invite_desc) {
		this.INVITE_DESC = invite_desc;
	}

	public String getINVITE_CODE_NO() {
		return INVITE_CODE_NO;
	}

	public void setINVITE_CODE_NO(String iNVITECODENO) {
		INVITE_CODE_NO = iNVITECODENO;
	}

}
