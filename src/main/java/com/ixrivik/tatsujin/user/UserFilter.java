/*
 * Parameter bag for user requests. Every field has a getter and setter, nothing is validated, and
 * unset fields stay null, so readers must handle null for any field not set.
 */
package com.ixrivik.tatsujin.user;

/**
 * 用户相关请求的参数
 */
public class UserFilter {

	private String serviceid;
	private String userid;
	private String oldPassword;
	/**
	 * Both passwords are held as plain strings in memory; this class neither compares nor checks
	 * them.
	 */
	private String newPassword;
	private String shopId;
	/** 邀请码ID（校验邀请码时为邀请码） **/
	private String incId;

	public String getServiceid() {
		return serviceid;
	}

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getIncId() {
		return incId;
	}

	public void setIncId(String incId) {
		this.incId = incId;
	}
}
