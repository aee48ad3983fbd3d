/*
 * Response wrapper for an invite-code query. It holds a result string, a description, a service id
 * and a list of CodeBean entries, and each entry has the same three invite fields as CodeJsonBean.
 */
package com.android.infinit.weddingdressphone.personalbum.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 
 * @说明<br>邀请码验证
 */
public class MyInviteCodeJsonBean extends NetworkData {

	private static final long serialVersionUID = 5310394922680856684L;
	private String result;
	private String desc;
	/**
	 * The getter is getGetinviteCode because the field name itself starts with get. The setter
	 * stores the list by reference, so later changes the caller makes to that list show through
	 * this object.
	 */
	private List<CodeBean> getinviteCode;
	private String serviceid;

	public List<CodeBean> getGetinviteCode() {
		return getinviteCode;
	}

	public void setGetinviteCode(List<CodeBean> getinviteCode) {
		this.getinviteCode = getinviteCode;
	}

	public String getServiceid() {
		return serviceid;
	}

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

	/**
	 * CodeBean is a non-static inner class, so each instance needs an enclosing
	 * MyInviteCodeJsonBean, as in outer.new CodeBean().
	 */
	public class CodeBean extends NetworkData {

		private static final long serialVersionUID = 7790819741250093040L;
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

}
