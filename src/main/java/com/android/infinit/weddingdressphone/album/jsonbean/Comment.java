/*
 * Holds one comment record as fourteen string fields, each with a plain getter and setter and no
 * checks or conversion. Because it extends NetworkData, an instance can be returned anywhere the
 * network adapters expect a NetworkData result. The grade, the flags and the dates are all kept as
 * raw strings, so any numeric or date handling has to happen in the caller.
 */
package com.android.infinit.weddingdressphone.album.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class Comment extends NetworkData{
	private static final long serialVersionUID = 309853235238482292L;
	/**
	 * Field names are upper case with underscores, and the accessors keep that spelling, as in
	 * getCOMMENT_USER_NAME. Renaming a field therefore also means renaming its pair of accessors.
	 */
	private String	COMMENT_NO;
	private String	COMMENT_ID;
	private String	PRODUCT_ID;
	private String	USER_ID;
	private String	COMMENT_USER_NAME;
	private String	COMMENT_CONTENT;
	/**
	 * The grade is a string, so convert it before comparing. As text, "10" sorts before "9".
	 */
	private String	COMMENT_GRADE;
	private String	COMMENT_FLAG;
	private String	REMARK;
	/**
	 * Kept as text like COMMENT_FLAG; nothing in this class interprets either flag.
	 */
	private String	DELETE_FLAG;
	private String	CREATOR;
	/**
	 * Dates are stored as text in whatever format was set; nothing here parses or validates them.
	 */
	private String	CREATED_DATE;
	private String	UPDATED_PERSON;
	private String	UPDATED_DATE;
	public String getCOMMENT_NO() {
		return COMMENT_NO;
	}
	public void setCOMMENT_NO(String cOMMENT_NO) {
		COMMENT_NO = cOMMENT_NO;
	}
	public String getCOMMENT_ID() {
		return COMMENT_ID;
	}
	public void setCOMMENT_ID(String cOMMENT_ID) {
		COMMENT_ID = cOMMENT_ID;
	}
	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}
	public void setPRODUCT_ID(String pRODUCT_ID) {
		PRODUCT_ID = pRODUCT_ID;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	public String getCOMMENT_USER_NAME() {
		return COMMENT_USER_NAME;
	}
	public void setCOMMENT_USER_NAME(String cOMMENT_USER_NAME) {
		COMMENT_USER_NAME = cOMMENT_USER_NAME;
	}
	public String getCOMMENT_CONTENT() {
		return COMMENT_CONTENT;
	}
	public void setCOMMENT_CONTENT(String cOMMENT_CONTENT) {
		COMMENT_CONTENT = cOMMENT_CONTENT;
	}
	public String getCOMMENT_GRADE() {
		return COMMENT_GRADE;
	}
	public void setCOMMENT_GRADE(String cOMMENT_GRADE) {
		COMMENT_GRADE = cOMMENT_GRADE;
	}
	public String getCOMMENT_FLAG() {
		return COMMENT_FLAG;
	}
	public void setCOMMENT_FLAG(String cOMMENT_FLAG) {
		COMMENT_FLAG = cOMMENT_FLAG;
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
