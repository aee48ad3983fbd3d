/*
 * Holds one message record as fourteen String fields, each with a plain getter and setter and no
 * checks or conversions. Every value, including the flags, the date and the price, stays as text,
 * so callers must parse it and handle null themselves.
 */
package com.android.infinit.weddingdressphone.message.jsonbean;

/**
 * 消息列表
 * 
 */
public class MessageListJsonBean {

	/**
	 * All fields start as null and stay null until their setters are called.
	 */
	private String MESSAGE_ID;
	private String SHOP_ID;
	private String USER_ID;
	/**
	 * The field and both of its accessors spell this with a lower-case l, so code that refers to
	 * it must use the same spelling.
	 */
	private String MESSAGE_FlAG;
	/**
	 * This is the only field in lower case, and its accessors are getIsnew and setIsnew.
	 */
	private String isnew;
	private String MESSAGE_TITLE;
	private String MESSAGE_CONTENT;
	private String RESERVATION_TEL;
	private String RESERVATION_NAME;
	private String RESERVATION_SEX;
	/**
	 * The price is kept as raw text, so any arithmetic needs the caller to parse it and to cope
	 * with null or non-numeric values.
	 */
	private String RESERVATION_PRICE;
	private String REMARK;
	/**
	 * The date is stored as given, and no format is applied or checked here.
	 */
	private String CREATED_DATE;
	private String DELETE_FLAG;
	
	public String getREMARK() {
		return REMARK;
	}
	/**
	 * Each setter's parameter name differs from its field only in its first letter, so the
	 * assignment reaches the field without needing this.
	 */
	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}
	public String getCREATED_DATE() {
		return CREATED_DATE;
	}
	public void setCREATED_DATE(String cREATED_DATE) {
		CREATED_DATE = cREATED_DATE;
	}
	public String getIsnew() {
		return isnew;
	}
	public void setIsnew(String isnew) {
		this.isnew = isnew;
	}
	public String getMESSAGE_ID() {
		return MESSAGE_ID;
	}
	public void setMESSAGE_ID(String mESSAGE_ID) {
		MESSAGE_ID = mESSAGE_ID;
	}
	public String getSHOP_ID() {
		return SHOP_ID;
	}
	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	public String getMESSAGE_FlAG() {
		return MESSAGE_FlAG;
	}
	public void setMESSAGE_FlAG(String mESSAGE_FlAG) {
		MESSAGE_FlAG = mESSAGE_FlAG;
	}
	public String getMESSAGE_TITLE() {
		return MESSAGE_TITLE;
	}
	public void setMESSAGE_TITLE(String mESSAGE_TITLE) {
		MESSAGE_TITLE = mESSAGE_TITLE;
	}
	public String getMESSAGE_CONTENT() {
		return MESSAGE_CONTENT;
	}
	public void setMESSAGE_CONTENT(String mESSAGE_CONTENT) {
		MESSAGE_CONTENT = mESSAGE_CONTENT;
	}
	public String getRESERVATION_TEL() {
		return RESERVATION_TEL;
	}
	public void setRESERVATION_TEL(String rESERVATION_TEL) {
		RESERVATION_TEL = rESERVATION_TEL;
	}
	public String getRESERVATION_NAME() {
		return RESERVATION_NAME;
	}
	public void setRESERVATION_NAME(String rESERVATION_NAME) {
		RESERVATION_NAME = rESERVATION_NAME;
	}
	public String getRESERVATION_SEX() {
		return RESERVATION_SEX;
	}
	public void setRESERVATION_SEX(String rESERVATION_SEX) {
		RESERVATION_SEX = rESERVATION_SEX;
	}
	public String getRESERVATION_PRICE() {
		return RESERVATION_PRICE;
	}
	public void setRESERVATION_PRICE(String rESERVATION_PRICE) {
		RESERVATION_PRICE = rESERVATION_PRICE;
	}
	public String getDELETE_FLAG() {
		return DELETE_FLAG;
	}
	public void setDELETE_FLAG(String dELETE_FLAG) {
		DELETE_FLAG = dELETE_FLAG;
	}
	
	
	

}
