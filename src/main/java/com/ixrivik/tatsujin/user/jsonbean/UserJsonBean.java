/*
 * Holds one user record as 27 strings, each with a getter and a setter, and no logic.
 * UserMessageHelper copies eleven of them from the first record of a reply into User:
 * USER_LOGINNAME to name, USER_MOBILE to phoneNum and USER_MAILBOX to email. USER_ADDRESS,
 * USER_AGE, USER_MSN, USER_INHABIT, USER_QQ, USER_REALNAME, USER_SEX and USER_NICKNAME go to the
 * User fields of matching name. The rest, including the ID, password, creator and date fields, are
 * carried but not read by UserMessageHelper.
 */
package com.ixrivik.tatsujin.user.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class UserJsonBean extends NetworkData {
	private String USER_AUTO_ID;
	/**
	 * UserMessageHelper takes the user id from its UserFilter, not from this field or
	 * USER_AUTO_ID.
	 */
	private String USER_ID;
	private String USER_LOGINNAME;
	private String USER_MOBILE;
	private String USER_REALNAME;
	/**
	 * User.nickname is filled from USER_NICKNAME, not from PETNAME.
	 */
	private String PETNAME;
	private String USER_SEX;
	/**
	 * Not copied into User; User.password is set only through its own setter.
	 */
	private String USER_PASSWORD;
	private String USER_QUIZ;
	private String USER_ANSWER;
	private String USER_MAILBOX;
	private String USER_QQ;
	private String USER_MSN;
	private String USER_IMG;
	private String USER_AGE;
	private String USER_JOB;
	/**
	 * Name kept as it stands: its accessors are getUSERR_CALLING and setUSERR_CALLING, so renaming
	 * the field means renaming both.
	 */
	private String USERR_CALLING;
	private String USER_DEGREE;
	private String USER_INHABIT;
	private String SOFT_ID;
	/**
	 * UserMessageHelper does not read this field; a record is copied whatever it holds.
	 */
	private String DELETE_FLAG;
	private String CREATOR;
	private String CREATED_DATE;
	private String UPDATED_PERSON;
	private String UPDATED_DATE;
	private String USER_ADDRESS;
    private String USER_NICKNAME;

	
	
	/**
	 * Each setter assigns without this. because its parameter name differs from the field in case,
	 * so there is no shadowing.
	 */
	public String getUSER_NICKNAME() {
		return USER_NICKNAME;
	}

	public void setUSER_NICKNAME(String uSER_NICKNAME) {
		USER_NICKNAME = uSER_NICKNAME;
	}

	public String getUSER_LOGINNAME() {
		return USER_LOGINNAME;
	}

	public void setUSER_LOGINNAME(String uSERLOGINNAME) {
		USER_LOGINNAME = uSERLOGINNAME;
	}

	public String getUSER_AUTO_ID() {
		return USER_AUTO_ID;
	}

	public void setUSER_AUTO_ID(String uSERAUTOID) {
		USER_AUTO_ID = uSERAUTOID;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSERID) {
		USER_ID = uSERID;
	}

	public String getUSER_MOBILE() {
		return USER_MOBILE;
	}

	public void setUSER_MOBILE(String uSERMOBILE) {
		USER_MOBILE = uSERMOBILE;
	}

	public String getUSER_REALNAME() {
		return USER_REALNAME;
	}

	public void setUSER_REALNAME(String uSERREALNAME) {
		USER_REALNAME = uSERREALNAME;
	}

	public String getPETNAME() {
		return PETNAME;
	}

	public void setPETNAME(String pETNAME) {
		PETNAME = pETNAME;
	}

	public String getUSER_SEX() {
		return USER_SEX;
	}

	public void setUSER_SEX(String uSERSEX) {
		USER_SEX = uSERSEX;
	}

	public String getUSER_PASSWORD() {
		return USER_PASSWORD;
	}

	public void setUSER_PASSWORD(String uSERPASSWORD) {
		USER_PASSWORD = uSERPASSWORD;
	}

	public String getUSER_QUIZ() {
		return USER_QUIZ;
	}

	public void setUSER_QUIZ(String uSERQUIZ) {
		USER_QUIZ = uSERQUIZ;
	}

	public String getUSER_ANSWER() {
		return USER_ANSWER;
	}

	public void setUSER_ANSWER(String uSERANSWER) {
		USER_ANSWER = uSERANSWER;
	}

	public String getUSER_MAILBOX() {
		return USER_MAILBOX;
	}

	public void setUSER_MAILBOX(String uSERMAILBOX) {
		USER_MAILBOX = uSERMAILBOX;
	}

	public String getUSER_QQ() {
		return USER_QQ;
	}

	public void setUSER_QQ(String uSERQQ) {
		USER_QQ = uSERQQ;
	}

	public String getUSER_MSN() {
		return USER_MSN;
	}

	public void setUSER_MSN(String uSERMSN) {
		USER_MSN = uSERMSN;
	}

	public String getUSER_IMG() {
		return USER_IMG;
	}

	public void setUSER_IMG(String uSERIMG) {
		USER_IMG = uSERIMG;
	}

	public String getUSER_AGE() {
		return USER_AGE;
	}

	public void setUSER_AGE(String uSERAGE) {
		USER_AGE = uSERAGE;
	}

	public String getUSER_JOB() {
		return USER_JOB;
	}

	public void setUSER_JOB(String uSERJOB) {
		USER_JOB = uSERJOB;
	}

	public String getUSERR_CALLING() {
		return USERR_CALLING;
	}

	public void setUSERR_CALLING(String uSERRCALLING) {
		USERR_CALLING = uSERRCALLING;
	}

	public String getUSER_DEGREE() {
		return USER_DEGREE;
	}

	public void setUSER_DEGREE(String uSERDEGREE) {
		USER_DEGREE = uSERDEGREE;
	}

	public String getUSER_INHABIT() {
		return USER_INHABIT;
	}

	public void setUSER_INHABIT(String uSERINHABIT) {
		USER_INHABIT = uSERINHABIT;
	}

	public String getSOFT_ID() {
		return SOFT_ID;
	}

	public void setSOFT_ID(String sOFTID) {
		SOFT_ID = sOFTID;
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

	public String getUSER_ADDRESS() {
		return USER_ADDRESS;
	}

	public void setUSER_ADDRESS(String uSERADDRESS) {
		USER_ADDRESS = uSERADDRESS;
	}

}
