/*
 * Holds one shop record from a shop search response as plain string fields, each with a getter
 * that returns the stored value and a setter that overwrites it. No method converts, checks or
 * derives anything, so numbers, coordinates, flags and dates all stay as the text they were set
 * with. Every field reads as null until its setter runs. Nothing links the fields, so setters may
 * be called in any order and each one touches only its own field.
 */
package com.android.infinit.weddingdressphone.shops.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/** 
* @类名称: ShopSearchMsgJsonbean
*  
* @描述:搜索商铺返回数据msgJson bean 
* 
* 
*/
public class ShopSearchMsgJsonbean extends NetworkData{
	/**
	 * Fixed serialization version; it only matters if NetworkData makes this class Serializable,
	 * and changing it would stop earlier serialized copies from being read back.
	 */
	private static final long serialVersionUID = 7941291500968664703L;
	/**
	 * Shop identifier kept as text; nothing here requires it to be numeric, non-null or unique
	 * across records.
	 */
	private String SHOP_ID;
	private String SHOP_NAME;
	private String SHOP_LOGO;
	private String SHOP_LOGIN;
	private String SHOP_PASSWORD;
	private String AREA_ID;
	private String AREA_NAME;
	private String SHOP_ADDRESS;
	/**
	 * Longitude and latitude are separate strings; a caller that needs coordinates must parse both
	 * and handle null or non-numeric text itself.
	 */
	private String SHOP_LONGITUDE;
	private String SHOP_LATITUDE;
	private String SHOP_TEL;
	private String SHOP_GRADE;
	private String SHOP_ORDER;
	private String SHOP_HIT;
	private String SHOP_RECOMMEND_GRADE;
	private String SHOP_INTRO;
	private String SHOP_OPEN;
	private String SHOP_ZIP;
	private String SHOP_WEBSITE;
	private String SHOP_ISHOT;
	/**
	 * SHOP_ISNEW is independent of isNews further down; setting one never updates the other, so a
	 * reader must know which of the two the data filled.
	 */
	private String SHOP_ISNEW;
	private String SHOP_BUSINESS;
	/**
	 * Price is held as text; no parsing or range check happens here.
	 */
	private String SHOP_SERVICES_PRICE;
	private String SHOP_QQ;
	private String SHOP_MSN;
	private String SHOP_EMAIL;
	private String SHOP_TRAFFIC;
	/**
	 * IS_COUPON and SHOP_COUPON_DESC are stored separately, with no check that a description
	 * exists when the flag is set.
	 */
	private String IS_COUPON;
	private String SHOP_COUPON_DESC;
	private String REMARK;
	private String DELETE_FLAG;
	private String CREATOR;
	/**
	 * Creation and update dates stay raw strings rather than parsed dates, so any sorting or
	 * comparison by time needs the caller to parse them first.
	 */
	private String CREATED_DATE;
	private String UPDATED_PERSON;
	private String UPDATED_DATE;
	private String TYPE_COUNT;
	private String NEWS_COUNT;
	private String IS_WATERMARK;
	private String WATERMARK_TEXT;
	private String SHOP_WEIBO;
	private String SHOP_WEIBO_ID;
	private String SHOP_WEIBO_TYPE;
	/**
	 * The count fields from here down are strings too; arithmetic on them requires parsing, and a
	 * null count must be handled by the caller.
	 */
	private String FAV_COUNT_CURRENT;
	private String FAV_COUNT_HISTORY;
	private String RES_COUNT_USER;
	private String RES_COUNT_SHOP;
	private String INTRO_COUNT;
	private String ADVERT_COUNT;
	private String HUNSHA_ADMIN_ID;
	private String HUNSHA_ADMIN_NAM;
	/**
	 * Being a string, this index orders lexically if compared directly, for example "10" comes
	 * before "9"; parse it to get numeric order.
	 */
	private String CLIENT_SHOW_INDEX;//:排序
	private String CLIENT_SHOW_SHOP;
	/**
	 * No code here fills the {0} placeholder; the text is returned exactly as set, so any
	 * substitution is left to the code that displays it.
	 */
	private String CLIENT_SHOW_TEXT;//{0}={优惠信息} 
	/**
	 * isNews and shopScore use camel-case names, unlike the rest, but their accessors follow the
	 * same plain get/set pattern.
	 */
	private String isNews;//：是否最新商铺（111）
	private String shopScore;
	
	
	/**
	 * Setters take the new value as given, with no null check or trimming, so passing null clears
	 * the field.
	 */
	public String getHUNSHA_ADMIN_ID() {
		return HUNSHA_ADMIN_ID;
	}
	public void setHUNSHA_ADMIN_ID(String hUNSHAADMINID) {
		HUNSHA_ADMIN_ID = hUNSHAADMINID;
	}
	public String getHUNSHA_ADMIN_NAM() {
		return HUNSHA_ADMIN_NAM;
	}
	public void setHUNSHA_ADMIN_NAM(String hUNSHAADMINNAM) {
		HUNSHA_ADMIN_NAM = hUNSHAADMINNAM;
	}
	public String getCLIENT_SHOW_INDEX() {
		return CLIENT_SHOW_INDEX;
	}
	public void setCLIENT_SHOW_INDEX(String cLIENTSHOWINDEX) {
		CLIENT_SHOW_INDEX = cLIENTSHOWINDEX;
	}
	public String getCLIENT_SHOW_SHOP() {
		return CLIENT_SHOW_SHOP;
	}
	public void setCLIENT_SHOW_SHOP(String cLIENTSHOWSHOP) {
		CLIENT_SHOW_SHOP = cLIENTSHOWSHOP;
	}
	public String getCLIENT_SHOW_TEXT() {
		return CLIENT_SHOW_TEXT;
	}
	public void setCLIENT_SHOW_TEXT(String cLIENTSHOWTEXT) {
		CLIENT_SHOW_TEXT = cLIENTSHOWTEXT;
	}
	
	/**
	 * The score is a string, so a value like "4.5" must be parsed before comparing; as strings,
	 * "4.5" and "4.50" are unequal.
	 */
	public String getShopScore() {
		return shopScore;
	}
	public void setShopScore(String shopScore) {
		this.shopScore = shopScore;
	}
	public String getAREA_NAME() {
		return AREA_NAME;
	}
	public void setAREA_NAME(String aREANAME) {
		AREA_NAME = aREANAME;
	}
	public String getSHOP_ID() {
		return SHOP_ID;
	}
	public void setSHOP_ID(String sHOPID) {
		SHOP_ID = sHOPID;
	}
	public String getSHOP_NAME() {
		return SHOP_NAME;
	}
	public void setSHOP_NAME(String sHOPNAME) {
		SHOP_NAME = sHOPNAME;
	}
	public String getSHOP_LOGO() {
		return SHOP_LOGO;
	}
	public void setSHOP_LOGO(String sHOPLOGO) {
		SHOP_LOGO = sHOPLOGO;
	}
	public String getSHOP_LOGIN() {
		return SHOP_LOGIN;
	}
	public void setSHOP_LOGIN(String sHOPLOGIN) {
		SHOP_LOGIN = sHOPLOGIN;
	}
	public String getSHOP_PASSWORD() {
		return SHOP_PASSWORD;
	}
	public void setSHOP_PASSWORD(String sHOPPASSWORD) {
		SHOP_PASSWORD = sHOPPASSWORD;
	}
	public String getAREA_ID() {
		return AREA_ID;
	}
	public void setAREA_ID(String aREAID) {
		AREA_ID = aREAID;
	}
	public String getSHOP_ADDRESS() {
		return SHOP_ADDRESS;
	}
	public void setSHOP_ADDRESS(String sHOPADDRESS) {
		SHOP_ADDRESS = sHOPADDRESS;
	}
	public String getSHOP_LONGITUDE() {
		return SHOP_LONGITUDE;
	}
	public void setSHOP_LONGITUDE(String sHOPLONGITUDE) {
		SHOP_LONGITUDE = sHOPLONGITUDE;
	}
	public String getSHOP_LATITUDE() {
		return SHOP_LATITUDE;
	}
	public void setSHOP_LATITUDE(String sHOPLATITUDE) {
		SHOP_LATITUDE = sHOPLATITUDE;
	}
	public String getSHOP_TEL() {
		return SHOP_TEL;
	}
	public void setSHOP_TEL(String sHOPTEL) {
		SHOP_TEL = sHOPTEL;
	}
	public String getSHOP_GRADE() {
		return SHOP_GRADE;
	}
	public void setSHOP_GRADE(String sHOPGRADE) {
		SHOP_GRADE = sHOPGRADE;
	}
	public String getSHOP_ORDER() {
		return SHOP_ORDER;
	}
	public void setSHOP_ORDER(String sHOPORDER) {
		SHOP_ORDER = sHOPORDER;
	}
	public String getSHOP_HIT() {
		return SHOP_HIT;
	}
	public void setSHOP_HIT(String sHOPHIT) {
		SHOP_HIT = sHOPHIT;
	}
	public String getSHOP_RECOMMEND_GRADE() {
		return SHOP_RECOMMEND_GRADE;
	}
	public void setSHOP_RECOMMEND_GRADE(String sHOPRECOMMENDGRADE) {
		SHOP_RECOMMEND_GRADE = sHOPRECOMMENDGRADE;
	}
	public String getSHOP_INTRO() {
		return SHOP_INTRO;
	}
	public void setSHOP_INTRO(String sHOPINTRO) {
		SHOP_INTRO = sHOPINTRO;
	}
	public String getSHOP_OPEN() {
		return SHOP_OPEN;
	}
	public void setSHOP_OPEN(String sHOPOPEN) {
		SHOP_OPEN = sHOPOPEN;
	}
	public String getSHOP_ZIP() {
		return SHOP_ZIP;
	}
	public void setSHOP_ZIP(String sHOPZIP) {
		SHOP_ZIP = sHOPZIP;
	}
	public String getSHOP_WEBSITE() {
		return SHOP_WEBSITE;
	}
	public void setSHOP_WEBSITE(String sHOPWEBSITE) {
		SHOP_WEBSITE = sHOPWEBSITE;
	}
	public String getSHOP_ISHOT() {
		return SHOP_ISHOT;
	}
	public void setSHOP_ISHOT(String sHOPISHOT) {
		SHOP_ISHOT = sHOPISHOT;
	}
	public String getSHOP_ISNEW() {
		return SHOP_ISNEW;
	}
	public void setSHOP_ISNEW(String sHOPISNEW) {
		SHOP_ISNEW = sHOPISNEW;
	}
	public String getSHOP_BUSINESS() {
		return SHOP_BUSINESS;
	}
	public void setSHOP_BUSINESS(String sHOPBUSINESS) {
		SHOP_BUSINESS = sHOPBUSINESS;
	}
	public String getSHOP_SERVICES_PRICE() {
		return SHOP_SERVICES_PRICE;
	}
	public void setSHOP_SERVICES_PRICE(String sHOPSERVICESPRICE) {
		SHOP_SERVICES_PRICE = sHOPSERVICESPRICE;
	}
	public String getSHOP_QQ() {
		return SHOP_QQ;
	}
	public void setSHOP_QQ(String sHOPQQ) {
		SHOP_QQ = sHOPQQ;
	}
	public String getSHOP_MSN() {
		return SHOP_MSN;
	}
	public void setSHOP_MSN(String sHOPMSN) {
		SHOP_MSN = sHOPMSN;
	}
	public String getSHOP_EMAIL() {
		return SHOP_EMAIL;
	}
	public void setSHOP_EMAIL(String sHOPEMAIL) {
		SHOP_EMAIL = sHOPEMAIL;
	}
	public String getSHOP_TRAFFIC() {
		return SHOP_TRAFFIC;
	}
	public void setSHOP_TRAFFIC(String sHOPTRAFFIC) {
		SHOP_TRAFFIC = sHOPTRAFFIC;
	}
	public String getIS_COUPON() {
		return IS_COUPON;
	}
	public void setIS_COUPON(String iSCOUPON) {
		IS_COUPON = iSCOUPON;
	}
	public String getSHOP_COUPON_DESC() {
		return SHOP_COUPON_DESC;
	}
	public void setSHOP_COUPON_DESC(String sHOPCOUPONDESC) {
		SHOP_COUPON_DESC = sHOPCOUPONDESC;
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
	public String getTYPE_COUNT() {
		return TYPE_COUNT;
	}
	public void setTYPE_COUNT(String tYPECOUNT) {
		TYPE_COUNT = tYPECOUNT;
	}
	public String getNEWS_COUNT() {
		return NEWS_COUNT;
	}
	public void setNEWS_COUNT(String nEWSCOUNT) {
		NEWS_COUNT = nEWSCOUNT;
	}
	public String getIS_WATERMARK() {
		return IS_WATERMARK;
	}
	public void setIS_WATERMARK(String iSWATERMARK) {
		IS_WATERMARK = iSWATERMARK;
	}
	public String getWATERMARK_TEXT() {
		return WATERMARK_TEXT;
	}
	public void setWATERMARK_TEXT(String wATERMARKTEXT) {
		WATERMARK_TEXT = wATERMARKTEXT;
	}
	public String getSHOP_WEIBO() {
		return SHOP_WEIBO;
	}
	public void setSHOP_WEIBO(String sHOPWEIBO) {
		SHOP_WEIBO = sHOPWEIBO;
	}
	public String getSHOP_WEIBO_ID() {
		return SHOP_WEIBO_ID;
	}
	public void setSHOP_WEIBO_ID(String sHOPWEIBOID) {
		SHOP_WEIBO_ID = sHOPWEIBOID;
	}
	public String getSHOP_WEIBO_TYPE() {
		return SHOP_WEIBO_TYPE;
	}
	public void setSHOP_WEIBO_TYPE(String sHOPWEIBOTYPE) {
		SHOP_WEIBO_TYPE = sHOPWEIBOTYPE;
	}
	
	/**
	 * Current and historical favourite counts are read and written independently; nothing keeps
	 * one no larger than the other.
	 */
	public String getFAV_COUNT_CURRENT() {
		return FAV_COUNT_CURRENT;
	}
	public void setFAV_COUNT_CURRENT(String fAVCOUNTCURRENT) {
		FAV_COUNT_CURRENT = fAVCOUNTCURRENT;
	}
	public String getFAV_COUNT_HISTORY() {
		return FAV_COUNT_HISTORY;
	}
	public void setFAV_COUNT_HISTORY(String fAVCOUNTHISTORY) {
		FAV_COUNT_HISTORY = fAVCOUNTHISTORY;
	}
	public String getRES_COUNT_USER() {
		return RES_COUNT_USER;
	}
	public void setRES_COUNT_USER(String rESCOUNTUSER) {
		RES_COUNT_USER = rESCOUNTUSER;
	}
	public String getRES_COUNT_SHOP() {
		return RES_COUNT_SHOP;
	}
	public void setRES_COUNT_SHOP(String rESCOUNTSHOP) {
		RES_COUNT_SHOP = rESCOUNTSHOP;
	}
	public String getINTRO_COUNT() {
		return INTRO_COUNT;
	}
	public void setINTRO_COUNT(String iNTROCOUNT) {
		INTRO_COUNT = iNTROCOUNT;
	}
	public String getADVERT_COUNT() {
		return ADVERT_COUNT;
	}
	public void setADVERT_COUNT(String aDVERTCOUNT) {
		ADVERT_COUNT = aDVERTCOUNT;
	}
/**
 * Returns the camel-case isNews value, which is separate from what getSHOP_ISNEW returns.
 */
public String getIsNews() {
		return isNews;
	}
	public void setIsNews(String isNews) {
		this.isNews = isNews;
	}
	
	
	
}
