/*
 * Holds one preference news item as plain string properties, each read and written through a
 * matching getter and setter with no checks or conversion, null included. It has every field of
 * PreferenceMsgJsonBean plus subtitle, full content and type, so it can carry the fuller record of
 * one item. No field depends on another.
 */
package com.android.infinit.weddingdressphone.preference.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class PreferenceInfoMsgJsonBean extends NetworkData {

    /**
     * Java serialization compares this number when reading a saved object back;
     * PreferenceMsgJsonBean uses the same value, so the two classes cannot be told apart by it.
     */
    private static final long serialVersionUID = 297602512647602185L;

    private String   NEWS_ID;//新闻ID
    private String   SHOP_ID;//商户ID
    private String   NEWSPHONE_GPHONE;
    private String   NEWS_TITLE;//新闻标题
    private String   NEWS_SUBTITLE;//新闻副标题
    private String   NEWS_INTRO;//新闻简介
    private String   NEWS_COVER;//新闻封面
    private String   NEWS_CONTENT;//新闻内容
    /**
     * Kept beside NEWS_CONTENT rather than replacing it, so a caller chooses which of the two
     * texts to show; nothing here copies one into the other.
     */
    private String   NEWS_CONTENT_C;//新闻内容 手机使用的
    private String   NEWS_TYPE;//新闻类型
    /**
     * Stored as text, not a number, so a caller must parse it before counting or sorting; a null
     * or non-numeric value is left for that caller to handle.
     */
    private String   HITS;//点击数
    private String   START_DATE;//上架开始日期
    private String   END_DATE;//上架结束日期
    private String   SHOP_NAME;//商户名称
    private String   AREA_ID;//区域id
    private String   AREA_NAME;//区域名称
    /**
     * Being a string, the flag has to be compared as text against "1" or "0"; null or any other
     * value matches neither.
     */
    private String ISOVERTIME;//---判断是否过期的1/0
    
    
    
	public String getNEWS_CONTENT_C() {
		return NEWS_CONTENT_C;
	}
	public void setNEWS_CONTENT_C(String nEWS_CONTENT_C) {
		NEWS_CONTENT_C = nEWS_CONTENT_C;
	}
	public String getNEWS_ID() {
		return NEWS_ID;
	}
	public void setNEWS_ID(String nEWS_ID) {
		NEWS_ID = nEWS_ID;
	}


	public String getSHOP_ID() {
		return SHOP_ID;
	}
	public String getNEWSPHONE_GPHONE() {
		return NEWSPHONE_GPHONE;
	}
	public void setNEWSPHONE_GPHONE(String nEWSPHONE_GPHONE) {
		NEWSPHONE_GPHONE = nEWSPHONE_GPHONE;
	}
	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
	}
	public String getNEWS_TITLE() {
		return NEWS_TITLE;
	}
	public void setNEWS_TITLE(String nEWS_TITLE) {
		NEWS_TITLE = nEWS_TITLE;
	}
	public String getNEWS_INTRO() {
		return NEWS_INTRO;
	}
	public void setNEWS_INTRO(String nEWS_INTRO) {
		NEWS_INTRO = nEWS_INTRO;
	}
	public String getNEWS_COVER() {
		return NEWS_COVER;
	}
	public void setNEWS_COVER(String nEWS_COVER) {
		NEWS_COVER = nEWS_COVER;
	}

	public String getHITS() {
		return HITS;
	}
	public void setHITS(String hITS) {
		HITS = hITS;
	}
	public String getSTART_DATE() {
		return START_DATE;
	}
	public void setSTART_DATE(String sTART_DATE) {
		START_DATE = sTART_DATE;
	}
	public String getEND_DATE() {
		return END_DATE;
	}
	public void setEND_DATE(String eND_DATE) {
		END_DATE = eND_DATE;
	}
	public String getSHOP_NAME() {
		return SHOP_NAME;
	}
	public void setSHOP_NAME(String sHOP_NAME) {
		SHOP_NAME = sHOP_NAME;
	}
	public String getAREA_ID() {
		return AREA_ID;
	}
	public void setAREA_ID(String aREA_ID) {
		AREA_ID = aREA_ID;
	}
	public String getAREA_NAME() {
		return AREA_NAME;
	}
	public void setAREA_NAME(String aREA_NAME) {
		AREA_NAME = aREA_NAME;
	}
    public String getISOVERTIME() {
		return ISOVERTIME;
	}
	public void setISOVERTIME(String iSOVERTIME) {
		ISOVERTIME = iSOVERTIME;
	}
	public String getNEWS_SUBTITLE() {
		return NEWS_SUBTITLE;
	}
	public void setNEWS_SUBTITLE(String nEWS_SUBTITLE) {
		NEWS_SUBTITLE = nEWS_SUBTITLE;
	}
	public String getNEWS_CONTENT() {
		return NEWS_CONTENT;
	}
	public void setNEWS_CONTENT(String nEWS_CONTENT) {
		NEWS_CONTENT = nEWS_CONTENT;
	}
	public String getNEWS_TYPE() {
		return NEWS_TYPE;
	}
	public void setNEWS_TYPE(String nEWS_TYPE) {
		NEWS_TYPE = nEWS_TYPE;
	}



	
}
