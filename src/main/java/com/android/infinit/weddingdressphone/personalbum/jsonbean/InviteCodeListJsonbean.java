/*
 * One invite-code record for a list, extending NetworkData. It holds the code id and number, the
 * owner user and shop, the expiry, a use count, a remark, a delete flag and audit fields. It also
 * has a stateFlag that the key list in the comment above the fields does not name. Every value is
 * a string with a plain getter and setter.
 */
package com.android.infinit.weddingdressphone.personalbum.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 
 * @说明<br>管理员设置邀请码获取列表
 */
public class InviteCodeListJsonbean extends NetworkData {

	/**
	 * A fixed serial version keeps serialized instances compatible as long as the field set is
	 * unchanged.
	 */
	private static final long serialVersionUID = -2103487464202288683L;
	/**
	 * 
	 * INVITE_CODE_ID,USER_ID, INVITE_CODE_NO, END_TIME, USE_HITS, REMARK,
	 * DELETE _FLAG, CREATOR, CREATED_DATE, UPDATED_PERSON, UPDATED_DATE
	 */
	private String INVITE_CODE_ID; // 邀请码ID
	private String USER_ID; // 用户ID
	private String INVITE_CODE_NO; // 邀请码编号
	/**
	 * END_TIME and the date fields are strings. Comparing an expiry with the current time needs
	 * parsing, because a plain string compare orders correctly only for fixed-width, zero-padded
	 * text.
	 */
	private String END_TIME; // 邀请码使用截止时间
	/**
	 * USE_HITS is text as well. Arithmetic on it needs parsing and a null check for records where
	 * it was never set.
	 */
	private String USE_HITS; // 使用总次数
	private String REMARK; // 备注
	/**
	 * DELETE_FLAG is only stored. Nothing in this class filters records by it, so callers decide
	 * how deleted entries are treated.
	 */
	private String DELETE_FLAG; // 删除标识
	private String CREATOR; // 创建者
	private String CREATED_DATE; // 创建日期
	private String UPDATED_PERSON; // 更新者
	private String UPDATED_DATE; // 更新日期
	private String SHOP_ID;// 商户ID
	/**
	 * stateFlag uses a lowercase name, unlike the other fields, so its accessors are getStateFlag
	 * and setStateFlag rather than the upper-case style.
	 */
	private String stateFlag;

	public String getINVITE_CODE_ID() {
		return INVITE_CODE_ID;
	}

	public void setINVITE_CODE_ID(String iNVITECODEID) {
		INVITE_CODE_ID = iNVITECODEID;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSERID) {
		USER_ID = uSERID;
	}

	public String getINVITE_CODE_NO() {
		return INVITE_CODE_NO;
	}

	public void setINVITE_CODE_NO(String iNVITECODENO) {
		INVITE_CODE_NO = iNVITECODENO;
	}

	public String getEND_TIME() {
		return END_TIME;
	}

	public void setEND_TIME(String eNDTIME) {
		END_TIME = eNDTIME;
	}

	public String getUSE_HITS() {
		return USE_HITS;
	}

	public void setUSE_HITS(String uSEHITS) {
		USE_HITS = uSEHITS;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}

	public String getDELETE_FLAG() {
		return DELETE_FLAG;
	}

	public void setDELETE_FLAG(String dELETEFLAG) {
		DELETE_FLAG = dELETEFLAG;
	}

	public String getCREATOR() {
		return CREATOR;
	}

	public void setCREATOR(String cREATOR) {
		CREATOR = cREATOR;
	}

	public String getCREATED_DATE() {
		return CREATED_DATE;
	}

	public void setCREATED_DATE(String cREATEDDATE) {
		CREATED_DATE = cREATEDDATE;
	}

	public String getUPDATED_PERSON() {
		return UPDATED_PERSON;
	}

	public void setUPDATED_PERSON(String uPDATEDPERSON) {
		UPDATED_PERSON = uPDATEDPERSON;
	}

	public String getUPDATED_DATE() {
		return UPDATED_DATE;
	}

	public void setUPDATED_DATE(String uPDATEDDATE) {
		UPDATED_DATE = uPDATEDDATE;
	}

	public String getSHOP_ID() {
		return SHOP_ID;
	}

	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
	}

	public String getStateFlag() {
		return stateFlag;
	}

	public void setStateFlag(String stateFlag) {
		this.stateFlag = stateFlag;
	}

}
