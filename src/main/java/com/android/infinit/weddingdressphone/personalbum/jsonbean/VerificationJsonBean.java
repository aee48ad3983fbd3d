/*
 * A shop's invite-code record with the shop name and a username added. It holds the code id and
 * number, the shop and user ids, the expiry, a use count, a remark, a delete flag and audit
 * fields. Unlike InviteCodeListJsonbean it does not extend NetworkData, and every field is a
 * string with a plain getter and setter.
 */
package com.android.infinit.weddingdressphone.personalbum.jsonbean;

/**
 * 
 * @说明<br>商家邀请码JSONBEAN
 */
public class VerificationJsonBean {

	/**
	 * 
	 * INVITE_CODE_ID,SHOP_ID,USER_ID, INVITE_CODE_NO, END_TIME, USE_HITS,
	 * REMARK, DELETE _FLAG, CREATOR, CREATED_DATE, UPDATED_PERSON, UPDATED_DATE
	 * , SHOP_NAME
	 */
	private String INVITE_CODE_ID; // 邀请码ID
	private String SHOP_ID; // 商户ID
	private String SHOP_NAME; // 商户名称
	private String USER_ID; // 用户ID
	/**
	 * username is the only lowercase field and is not named in the key list above, so its
	 * accessors are getUsername and setUsername. It sits next to USER_ID but is set on its own,
	 * and nothing here keeps the two consistent.
	 */
	private String username;
	private String INVITE_CODE_NO; // 邀请码编号
	/**
	 * END_TIME is unparsed text, so any expiry check must parse it before comparing times.
	 */
	private String END_TIME; // 邀请码使用截止时间
	/**
	 * USE_HITS needs parsing before arithmetic and may be null if it was never set.
	 */
	private String USE_HITS; // 使用总次数
	private String REMARK; // 备注
	private String DELETE_FLAG; // 删除标识
	private String CREATOR; // 创建者
	private String CREATED_DATE; // 创建日期
	private String UPDATED_PERSON; // 更新者
	private String UPDATED_DATE; // 更新日期

	public String getSHOP_NAME() {
		return SHOP_NAME;
	}

	public void setSHOP_NAME(String sHOPNAME) {
		SHOP_NAME = sHOPNAME;
	}

	public String getSHOP_ID() {
		return SHOP_ID;
	}

	public void setSHOP_ID(String sHOPID) {
		SHOP_ID = sHOPID;
	}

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

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
