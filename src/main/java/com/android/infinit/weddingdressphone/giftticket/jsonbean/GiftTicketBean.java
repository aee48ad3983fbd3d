/*
 * Holds one gift ticket entry together with the details of the shop it belongs to. It extends
 * NetworkData so it can be passed through the same network callbacks as the response beans. Every
 * field is a String with a plain getter and setter and no checks, so values stay exactly as the
 * JSON parser sets them, and any unset field reads as null.
 */
package com.android.infinit.weddingdressphone.giftticket.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class GiftTicketBean extends NetworkData {

	/**
	 * Used by Java serialization when instances are serialized; changing it makes earlier
	 * serialized forms of this class unreadable.
	 */
	private static final long serialVersionUID = -5691294293604446368L;
	private String SHOP_ID;
	/**
	 * The code attached to the ticket; it has the same name as the only field of
	 * GiftTicketCodeBean.
	 */
	private String CREATE_CODE;
	private String AREA_NAME;
	private String SHOP_NAME;
	private String SHOP_LOGO;
	private String SHOP_LOGIN;
	private String SHOP_PASSWORD;
	private String AREA_ID;
	private String SHOP_ADDRESS;
	/**
	 * Coordinates are kept as text, so callers must parse them, for example with
	 * Double.parseDouble, and handle null or non-numeric values.
	 */
	private String SHOP_LONGITUDE;
	private String SHOP_LATITUDE;
	private String SHOP_TEL;
	private String SHOP_GRADE;
	/**
	 * SHOP_GRADE, SHOP_ORDER and SHOP_HIT are Strings too, so sorting them as text puts "10"
	 * before "9"; convert them to numbers before comparing.
	 */
	private String SHOP_ORDER;
	private String SHOP_HIT;
	private String SHOP_INTRO;
	/**
	 * The flag and the date fields are stored unparsed, in whatever format the reply contains.
	 */
	private String DELETE_FLAG;
	private String CREATOR;
	private String CREATED_DATE;
	private String UPDATED_PERSON;
	private String UPDATED_DATE;
	private String SHOP_COUPON_DESC;

	public String getSHOP_ID() {
		return SHOP_ID;
	}

	/**
	 * The lower-cased first letter gives the parameter a name that differs from the field, so the
	 * unqualified assignment writes the field instead of the parameter itself. Every setter here
	 * follows this pattern.
	 */
	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
	}

	public String getCREATE_CODE() {
		return CREATE_CODE;
	}

	public void setCREATE_CODE(String cREATE_CODE) {
		CREATE_CODE = cREATE_CODE;
	}

	public String getAREA_NAME() {
		return AREA_NAME;
	}

	public void setAREA_NAME(String aREA_NAME) {
		AREA_NAME = aREA_NAME;
	}

	public String getSHOP_NAME() {
		return SHOP_NAME;
	}

	public void setSHOP_NAME(String sHOP_NAME) {
		SHOP_NAME = sHOP_NAME;
	}

	public String getSHOP_LOGO() {
		return SHOP_LOGO;
	}

	public void setSHOP_LOGO(String sHOP_LOGO) {
		SHOP_LOGO = sHOP_LOGO;
	}

	public String getSHOP_LOGIN() {
		return SHOP_LOGIN;
	}

	public void setSHOP_LOGIN(String sHOP_LOGIN) {
		SHOP_LOGIN = sHOP_LOGIN;
	}

	public String getSHOP_PASSWORD() {
		return SHOP_PASSWORD;
	}

	public void setSHOP_PASSWORD(String sHOP_PASSWORD) {
		SHOP_PASSWORD = sHOP_PASSWORD;
	}

	public String getAREA_ID() {
		return AREA_ID;
	}

	public void setAREA_ID(String aREA_ID) {
		AREA_ID = aREA_ID;
	}

	public String getSHOP_ADDRESS() {
		return SHOP_ADDRESS;
	}

	public void setSHOP_ADDRESS(String sHOP_ADDRESS) {
		SHOP_ADDRESS = sHOP_ADDRESS;
	}

	public String getSHOP_LONGITUDE() {
		return SHOP_LONGITUDE;
	}

	public void setSHOP_LONGITUDE(String sHOP_LONGITUDE) {
		SHOP_LONGITUDE = sHOP_LONGITUDE;
	}

	public String getSHOP_LATITUDE() {
		return SHOP_LATITUDE;
	}

	public void setSHOP_LATITUDE(String sHOP_LATITUDE) {
		SHOP_LATITUDE = sHOP_LATITUDE;
	}

	public String getSHOP_TEL() {
		return SHOP_TEL;
	}

	public void setSHOP_TEL(String sHOP_TEL) {
		SHOP_TEL = sHOP_TEL;
	}

	public String getSHOP_GRADE() {
		return SHOP_GRADE;
	}

	public void setSHOP_GRADE(String sHOP_GRADE) {
		SHOP_GRADE = sHOP_GRADE;
	}

	public String getSHOP_ORDER() {
		return SHOP_ORDER;
	}

	public void setSHOP_ORDER(String sHOP_ORDER) {
		SHOP_ORDER = sHOP_ORDER;
	}

	public String getSHOP_HIT() {
		return SHOP_HIT;
	}

	public void setSHOP_HIT(String sHOP_HIT) {
		SHOP_HIT = sHOP_HIT;
	}

	public String getSHOP_INTRO() {
		return SHOP_INTRO;
	}

	public void setSHOP_INTRO(String sHOP_INTRO) {
		SHOP_INTRO = sHOP_INTRO;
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

	public String getSHOP_COUPON_DESC() {
		return SHOP_COUPON_DESC;
	}

	public void setSHOP_COUPON_DESC(String sHOP_COUPON_DESC) {
		SHOP_COUPON_DESC = sHOP_COUPON_DESC;
	}

}
