/*
 * Holds one feedback record as seventeen String properties, from ID and CONTENTS through the
 * creation and update fields, with a plain getter and setter for each. It extends NetworkData, so
 * it can be passed wherever the adapters expect NetworkData.
 */
package com.android.infinit.weddingdressphone.feedback.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class ContactListMsg extends NetworkData{

	/**
	 * Constant version number that Java serialization compares when reading; changing it stops
	 * copies written before the change from loading.
	 */
	private static final long serialVersionUID = -8723125668908403399L;
	/**
	 * Every field is kept as raw text, including flags, order and dates. Nothing here parses or
	 * checks the values, and any field may be null if it was never set.
	 */
	private String ID;
	private String CONTENTS;
	private String NAME;
	private String TEL;
	private String EMAIL;
	private String USER_ID;
	private String QUESTION_CORRECT;
	private String ANSWER;
	private String ISPUBLIC;
	private String SHOW_ORDER;
	private String ISRESOLVED;
	private String REMARK;
	private String DELETE_FLAG;
	private String CREATOR;
	private String CREATED_DATE;
	private String UPDATED_PERSON;
	private String UPDATED_DATE;

	public String getID() {
		return ID;
	}

	/**
	 * Setters store the value as given, null included, with no trimming or validation; the same
	 * holds for every setter below.
	 */
	public void setID(String iD) {
		ID = iD;
	}

	public String getCONTENTS() {
		return CONTENTS;
	}

	public void setCONTENTS(String cONTENTS) {
		CONTENTS = cONTENTS;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public String getTEL() {
		return TEL;
	}

	public void setTEL(String tEL) {
		TEL = tEL;
	}

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String eMAIL) {
		EMAIL = eMAIL;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	public String getQUESTION_CORRECT() {
		return QUESTION_CORRECT;
	}

	public void setQUESTION_CORRECT(String qUESTION_CORRECT) {
		QUESTION_CORRECT = qUESTION_CORRECT;
	}

	public String getANSWER() {
		return ANSWER;
	}

	public void setANSWER(String aNSWER) {
		ANSWER = aNSWER;
	}

	public String getISPUBLIC() {
		return ISPUBLIC;
	}

	public void setISPUBLIC(String iSPUBLIC) {
		ISPUBLIC = iSPUBLIC;
	}

	/**
	 * SHOW_ORDER is text, so comparing two values as Strings puts "10" before "9"; convert them to
	 * numbers before sorting.
	 */
	public String getSHOW_ORDER() {
		return SHOW_ORDER;
	}

	public void setSHOW_ORDER(String sHOW_ORDER) {
		SHOW_ORDER = sHOW_ORDER;
	}

	public String getISRESOLVED() {
		return ISRESOLVED;
	}

	public void setISRESOLVED(String iSRESOLVED) {
		ISRESOLVED = iSRESOLVED;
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

	public void setDELETE_FLAG(String dELETE_FLAG) {
		DELETE_FLAG = dELETE_FLAG;
	}

	public String getCREATOR() {
		return CREATOR;
	}

	public void setCREATOR(String cREATOR) {
		CREATOR = cREATOR;
	}

	/**
	 * Dates are returned exactly as stored, with no format applied; any parsing is up to the
	 * caller.
	 */
	public String getCREATED_DATE() {
		return CREATED_DATE;
	}

	public void setCREATED_DATE(String cREATED_DATE) {
		CREATED_DATE = cREATED_DATE;
	}

	public String getUPDATED_PERSON() {
		return UPDATED_PERSON;
	}

	public void setUPDATED_PERSON(String uPDATED_PERSON) {
		UPDATED_PERSON = uPDATED_PERSON;
	}

	public String getUPDATED_DATE() {
		return UPDATED_DATE;
	}

	public void setUPDATED_DATE(String uPDATED_DATE) {
		UPDATED_DATE = uPDATED_DATE;
	}

}
