/*
 * Holds one reservation record as strings: shop ids, phone, bride and bridegroom names and
 * birthdays, price, date, remark and a delete flag. There are no defaults, so any field not set
 * stays null, unlike OrderCustomerLookParam whose fields start as empty strings. Getters and
 * setters pass values through unchanged, with no parsing of price or dates.
 */
package com.android.infinit.weddingdressphone.goods.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class OrderCustomerLookMsgJsonbean extends NetworkData {

	/**
	 * Changing this value makes Java serialization reject objects saved with the old one.
	 */
	private static final long serialVersionUID = -4237571657625474593L;
	/**
	 * Kept apart from SHOP_ID below; the bean holds both and never relates them.
	 */
	private String RESERVATION_SHOP_ID;
	private String SHOP_ID;
	private String RESERVATION_TEL;
	private String RESERVATION_BRIDE_NAME;
	private String RESERVATION_BRIDE_BIRTHDAY;
	private String RESERVATION_BRIDEGROOM_NAME;
	/**
	 * The bridegroom's birthday, kept as text in whatever format it arrives.
	 */
	private String RESERVATION_BRIDEGROOM_NAME_BIRTHDAY;
	private String RESERVATION_PRICE;
	private String RESERVATION_DATE;
	private String REMARK;
	/**
	 * Kept as raw text; this class never reads it, so no record is filtered out by it here.
	 */
	private String DELETE_FLAG;
	
	public String getRESERVATION_SHOP_ID() {
		return RESERVATION_SHOP_ID;
	}
	public void setRESERVATION_SHOP_ID(String rESERVATIONSHOPID) {
		RESERVATION_SHOP_ID = rESERVATIONSHOPID;
	}
	public String getSHOP_ID() {
		return SHOP_ID;
	}
	public void setSHOP_ID(String sHOPID) {
		SHOP_ID = sHOPID;
	}
	public String getRESERVATION_TEL() {
		return RESERVATION_TEL;
	}
	public void setRESERVATION_TEL(String rESERVATIONTEL) {
		RESERVATION_TEL = rESERVATIONTEL;
	}
	public String getRESERVATION_BRIDE_NAME() {
		return RESERVATION_BRIDE_NAME;
	}
	public void setRESERVATION_BRIDE_NAME(String rESERVATIONBRIDENAME) {
		RESERVATION_BRIDE_NAME = rESERVATIONBRIDENAME;
	}
	public String getRESERVATION_BRIDE_BIRTHDAY() {
		return RESERVATION_BRIDE_BIRTHDAY;
	}
	public void setRESERVATION_BRIDE_BIRTHDAY(String rESERVATIONBRIDEBIRTHDAY) {
		RESERVATION_BRIDE_BIRTHDAY = rESERVATIONBRIDEBIRTHDAY;
	}
	public String getRESERVATION_BRIDEGROOM_NAME() {
		return RESERVATION_BRIDEGROOM_NAME;
	}
	public void setRESERVATION_BRIDEGROOM_NAME(String rESERVATIONBRIDEGROOMNAME) {
		RESERVATION_BRIDEGROOM_NAME = rESERVATIONBRIDEGROOMNAME;
	}
	public String getRESERVATION_BRIDEGROOM_NAME_BIRTHDAY() {
		return RESERVATION_BRIDEGROOM_NAME_BIRTHDAY;
	}
	public void setRESERVATION_BRIDEGROOM_NAME_BIRTHDAY(
			String rESERVATIONBRIDEGROOMNAMEBIRTHDAY) {
		RESERVATION_BRIDEGROOM_NAME_BIRTHDAY = rESERVATIONBRIDEGROOMNAMEBIRTHDAY;
	}
	public String getRESERVATION_PRICE() {
		return RESERVATION_PRICE;
	}
	public void setRESERVATION_PRICE(String rESERVATIONPRICE) {
		RESERVATION_PRICE = rESERVATIONPRICE;
	}
	public String getRESERVATION_DATE() {
		return RESERVATION_DATE;
	}
	public void setRESERVATION_DATE(String rESERVATIONDATE) {
		RESERVATION_DATE = rESERVATIONDATE;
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
	
	
}
