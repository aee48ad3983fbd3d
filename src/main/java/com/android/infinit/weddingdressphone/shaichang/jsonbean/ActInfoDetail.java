/*
 * Holds one gallery record as strings: its names and description, sponsor and bound shop, begin
 * and end, images, counts and hits, top, hot and ended flags, and the remark, delete and audit
 * columns, plus a separate stateFlag. It extends NetworkData, so it can pass through the
 * framework's network data types. Each field has a plain getter and setter that do no checks or
 * conversion.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class ActInfoDetail extends NetworkData{

	/**
	 * Java serialization compares this value when an instance is read back; changing it makes
	 * copies written earlier unreadable.
	 */
	private static final long serialVersionUID = -2426415733421845396L;
	
	/**
	 * Ids are kept as strings, so compare them with equals, not as numbers.
	 */
	private String  GALLERY_PROPERTY_ID   ;
	private String  GALLERY_CATEGORY_ID   ;
	private String  GALLERY_NAME    ;
	private String  GALLERY_SUBNAME  ;
	private String  GALLERY_DESC    ;
	private String  GALLERY_ORDER   ;
	private String  GALLERY_SPONSOR   ;
	private String  GALLERY_BINDSHOP  ;
	/**
	 * Begin and end are raw strings that are not parsed here; any date handling belongs to the
	 * caller.
	 */
	private String  GALLERY_BEGIN  ;
	private String  GALLERY_END   ;
	private String  GALLERY_IMG   ;
	private String  GALLERY_TOPIMG ;
	/**
	 * Counts and hits are also text, so parse them before doing arithmetic, and expect null until
	 * they are set.
	 */
	private String  GALLERY_USER_COUNT  ;
	private String  GALLERY_PHOTO_COUNT ;
	private String  GALLERY_HITS  ;
	/**
	 * The top, hot and ended flags are strings, not booleans; test them against the exact values
	 * the reply uses.
	 */
	private String  GALLERY_ISTOP  ;
	private String  GALLERY_ISHOT    ;
	private String  GALLERY_ISEND  ;
	private String  REMARK  ;
	/**
	 * DELETE_FLAG is only stored; nothing in this class filters out records that carry it.
	 */
	private String  DELETE_FLAG  ;
	private String  CREATOR  ;
	private String  CREATED_DATE  ;
	private String  UPDATED_PERSON  ;
	private String  UPDATED_DATE  ;
	
	/**
	 * stateFlag is named apart from the upper-case columns and is set and read only through its
	 * own accessors.
	 */
	private String stateFlag;
	
	public String getStateFlag() {
		return stateFlag;
	}
	public void setStateFlag(String stateFlag) {
		this.stateFlag = stateFlag;
	}
	/**
	 * Setters assign the argument as it is, so passing null clears a field.
	 */
	public String getGALLERY_PROPERTY_ID() {
		return GALLERY_PROPERTY_ID;
	}
	public void setGALLERY_PROPERTY_ID(String gALLERY_PROPERTY_ID) {
		GALLERY_PROPERTY_ID = gALLERY_PROPERTY_ID;
	}
	public String getGALLERY_CATEGORY_ID() {
		return GALLERY_CATEGORY_ID;
	}
	public void setGALLERY_CATEGORY_ID(String gALLERY_CATEGORY_ID) {
		GALLERY_CATEGORY_ID = gALLERY_CATEGORY_ID;
	}
	public String getGALLERY_NAME() {
		return GALLERY_NAME;
	}
	public void setGALLERY_NAME(String gALLERY_NAME) {
		GALLERY_NAME = gALLERY_NAME;
	}
	public String getGALLERY_SUBNAME() {
		return GALLERY_SUBNAME;
	}
	public void setGALLERY_SUBNAME(String gALLERY_SUBNAME) {
		GALLERY_SUBNAME = gALLERY_SUBNAME;
	}
	public String getGALLERY_DESC() {
		return GALLERY_DESC;
	}
	public void setGALLERY_DESC(String gALLERY_DESC) {
		GALLERY_DESC = gALLERY_DESC;
	}
	public String getGALLERY_ORDER() {
		return GALLERY_ORDER;
	}
	public void setGALLERY_ORDER(String gALLERY_ORDER) {
		GALLERY_ORDER = gALLERY_ORDER;
	}
	public String getGALLERY_SPONSOR() {
		return GALLERY_SPONSOR;
	}
	public void setGALLERY_SPONSOR(String gALLERY_SPONSOR) {
		GALLERY_SPONSOR = gALLERY_SPONSOR;
	}
	public String getGALLERY_BINDSHOP() {
		return GALLERY_BINDSHOP;
	}
	public void setGALLERY_BINDSHOP(String gALLERY_BINDSHOP) {
		GALLERY_BINDSHOP = gALLERY_BINDSHOP;
	}
	public String getGALLERY_BEGIN() {
		return GALLERY_BEGIN;
	}
	public void setGALLERY_BEGIN(String gALLERY_BEGIN) {
		GALLERY_BEGIN = gALLERY_BEGIN;
	}
	public String getGALLERY_END() {
		return GALLERY_END;
	}
	public void setGALLERY_END(String gALLERY_END) {
		GALLERY_END = gALLERY_END;
	}
	public String getGALLERY_IMG() {
		return GALLERY_IMG;
	}
	public void setGALLERY_IMG(String gALLERY_IMG) {
		GALLERY_IMG = gALLERY_IMG;
	}
	public String getGALLERY_TOPIMG() {
		return GALLERY_TOPIMG;
	}
	public void setGALLERY_TOPIMG(String gALLERY_TOPIMG) {
		GALLERY_TOPIMG = gALLERY_TOPIMG;
	}
	public String getGALLERY_USER_COUNT() {
		return GALLERY_USER_COUNT;
	}
	public void setGALLERY_USER_COUNT(String gALLERY_USER_COUNT) {
		GALLERY_USER_COUNT = gALLERY_USER_COUNT;
	}
	public String getGALLERY_PHOTO_COUNT() {
		return GALLERY_PHOTO_COUNT;
	}
	public void setGALLERY_PHOTO_COUNT(String gALLERY_PHOTO_COUNT) {
		GALLERY_PHOTO_COUNT = gALLERY_PHOTO_COUNT;
	}
	public String getGALLERY_HITS() {
		return GALLERY_HITS;
	}
	public void setGALLERY_HITS(String gALLERY_HITS) {
		GALLERY_HITS = gALLERY_HITS;
	}
	public String getGALLERY_ISTOP() {
		return GALLERY_ISTOP;
	}
	public void setGALLERY_ISTOP(String gALLERY_ISTOP) {
		GALLERY_ISTOP = gALLERY_ISTOP;
	}
	public String getGALLERY_ISHOT() {
		return GALLERY_ISHOT;
	}
	public void setGALLERY_ISHOT(String gALLERY_ISHOT) {
		GALLERY_ISHOT = gALLERY_ISHOT;
	}
	public String getGALLERY_ISEND() {
		return GALLERY_ISEND;
	}
	public void setGALLERY_ISEND(String gALLERY_ISEND) {
		GALLERY_ISEND = gALLERY_ISEND;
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
	/**
	 * Like every accessor here, this one returns the stored reference with no default, so a
	 * missing value comes back as null.
	 */
	public String getUPDATED_DATE() {
		return UPDATED_DATE;
	}
	public void setUPDATED_DATE(String uPDATED_DATE) {
		UPDATED_DATE = uPDATED_DATE;
	}

	
}
