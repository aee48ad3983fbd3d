/*
 * Reservation record for a shop holding a contact phone, two names with birthdays, price, date,
 * remark and delete flag. Each field is a String copied in and out as given, so dates, price and
 * flag carry no format or range checks.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

/**
 * 关注（浏览）婚礼活动数据信息
 * 
 */
public class InfOrderCustomerLookMsg extends NetworkData
{
	/**  主键Id**/
	private String RESERVATION_SHOP_ID;
	/**  店铺Id**/
	private String SHOP_ID;
	/**  预约人电话 **/
	private String RESERVATION_TEL;
	/**  新娘姓名 **/
	private String RESERVATION_BRIDE_NAME;
	/**  新娘生日 **/
	private String RESERVATION_BRIDE_BIRTHDAY;
	/**  新郎姓名 **/
	private String RESERVATION_BRIDEGROOM_NAME;
	/**  新郎生日 **/
	private String RESERVATION_BRIDEGROOM_NAME_BIRTHDAY;
	/**  预约费用 **/
	private String RESERVATION_PRICE;
	/**  预约时间 **/
	private String RESERVATION_DATE;
	/**  预留字段 **/
	private String REMARK;
	/**  删除标识**/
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
	/**
	 * The accessor names follow the field name RESERVATION_BRIDEGROOM_NAME_BIRTHDAY exactly.
	 */
	public String getRESERVATION_BRIDEGROOM_NAME_BIRTHDAY() {
		return RESERVATION_BRIDEGROOM_NAME_BIRTHDAY;
	}
	public void setRESERVATION_BRIDEGROOM_NAME_BIRTHDAY(
			String rESERVATIONBRIDEGROOMNAMEBIRTHDAY) {
		RESERVATION_BRIDEGROOM_NAME_BIRTHDAY = rESERVATIONBRIDEGROOMNAMEBIRTHDAY;
	}
	/**
	 * The price is text, so it must be parsed before any sum or comparison; "100" sorts before
	 * "99" as a string.
	 */
	public String getRESERVATION_PRICE() {
		return RESERVATION_PRICE;
	}
	public void setRESERVATION_PRICE(String rESERVATIONPRICE) {
		RESERVATION_PRICE = rESERVATIONPRICE;
	}
	/**
	 * The reservation date is stored in whatever text form it was given, and no parsing happens
	 * here.
	 */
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
	/**
	 * The delete marker is a plain string; callers decide which values mean deleted.
	 */
	public String getDELETE_FLAG() {
		return DELETE_FLAG;
	}
	public void setDELETE_FLAG(String dELETEFLAG) {
		DELETE_FLAG = dELETEFLAG;
	}
	
	

}
