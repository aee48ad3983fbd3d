/*
 * One code record of fourteen string fields. Four of them, endTime, inviteId, userHits and userId,
 * can be read back; the rest, such as inviteNo, shopId, username and SHOP_NAME, are set-only.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

/**
 * 邀请码信息
 */
public class VerificationMsg extends NetworkData {

	private String creator;
	private String creatorData;
	private String delFlag;
	/**
	 * endTime is text, so comparing it with the current time needs parsing in a known format,
	 * which this class does not do.
	 */
	private String endTime;
	private String inviteId;
	private String inviteNo;
	private String remark;
	private String updatedDate;
	private String updatedPerson;
	/**
	 * A count held as a string; parse it before comparing, and note that it stays null if never
	 * set.
	 */
	private String userHits;
	private String userId;
	private String shopId;
	private String username;
	/**
	 * Upper-case field set through setSHOP_NAME, with no getter.
	 */
	private String SHOP_NAME;

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setCreatorData(String creatorData) {
		this.creatorData = creatorData;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getInviteId() {
		return inviteId;
	}

	public void setInviteId(String inviteId) {
		this.inviteId = inviteId;
	}

	public void setInviteNo(String inviteNo) {
		this.inviteNo = inviteNo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}

	public void setUpdatedPerson(String updatedPerson) {
		this.updatedPerson = updatedPerson;
	}

	public String getUserHits() {
		return userHits;
	}

	public void setUserHits(String userHits) {
		this.userHits = userHits;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setSHOP_NAME(String SHOP_NAME) {
		this.SHOP_NAME = SHOP_NAME;
	}
}
