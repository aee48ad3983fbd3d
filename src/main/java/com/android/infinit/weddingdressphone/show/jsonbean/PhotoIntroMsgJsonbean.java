/*
 * Carries the message fields of a picture-detail reply: creation time, description, category,
 * shop, picture ids, user id, and the good and bad review counts. Every field is a String with a
 * plain getter and setter, so callers must convert values themselves before doing any arithmetic.
 */
package com.android.infinit.weddingdressphone.show.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class PhotoIntroMsgJsonbean extends NetworkData{

	
	// 发表时间
	private String CREATED_DATE; 
	//图片描述
	private String PHOTO_DESC;
	//分类id
	private String TYPE_ID;
	//分类名
	private String TYPE_NAME;
	//分类图片
	private String TYPE_IMAGE;
	//商家ID
	private String SHOP_ID;
	//商家名
	private String SHOP_NAME;
	//商家Logo
	private String SHOP_LOGO;
	//图片ID
	private String GALLERY_PHOTO_ID;
	//图片属性ID
	private String GALLERY_PROPERTY_ID;
	//用户ID
	private String USER_ID;
	/**
	 * Held as text, not as a number, so a value such as "12" must go through Integer.parseInt
	 * before it can be compared with or added to BAD_GRADE.
	 */
	private String GOOD_GRADE; // 好评数
	private String BAD_GRADE; //差评数
	
	/**
	 * The accessors only pass references through and do no formatting or validation, so a field
	 * that was never set reads back as null.
	 */
	public String getCREATED_DATE() {
		return CREATED_DATE;
	}
	public void setCREATED_DATE(String cREATED_DATE) {
		CREATED_DATE = cREATED_DATE;
	}
	public String getPHOTO_DESC() {
		return PHOTO_DESC;
	}
	public void setPHOTO_DESC(String pHOTO_DESC) {
		PHOTO_DESC = pHOTO_DESC;
	}
	public String getTYPE_ID() {
		return TYPE_ID;
	}
	public void setTYPE_ID(String tYPE_ID) {
		TYPE_ID = tYPE_ID;
	}
	public String getTYPE_NAME() {
		return TYPE_NAME;
	}
	public void setTYPE_NAME(String tYPE_NAME) {
		TYPE_NAME = tYPE_NAME;
	}
	public String getTYPE_IMAGE() {
		return TYPE_IMAGE;
	}
	public void setTYPE_IMAGE(String tYPE_IMAGE) {
		TYPE_IMAGE = tYPE_IMAGE;
	}
	public String getSHOP_ID() {
		return SHOP_ID;
	}
	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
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
	public String getGALLERY_PHOTO_ID() {
		return GALLERY_PHOTO_ID;
	}
	public void setGALLERY_PHOTO_ID(String gALLERY_PHOTO_ID) {
		GALLERY_PHOTO_ID = gALLERY_PHOTO_ID;
	}
	public String getGALLERY_PROPERTY_ID() {
		return GALLERY_PROPERTY_ID;
	}
	public void setGALLERY_PROPERTY_ID(String gALLERY_PROPERTY_ID) {
		GALLERY_PROPERTY_ID = gALLERY_PROPERTY_ID;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	
	public String getGOOD_GRADE() {
		return GOOD_GRADE;
	}
	public void setGOOD_GRADE(String gOOD_GRADE) {
		GOOD_GRADE = gOOD_GRADE;
	}
	public String getBAD_GRADE() {
		return BAD_GRADE;
	}
	public void setBAD_GRADE(String bAD_GRADE) {
		BAD_GRADE = bAD_GRADE;
	}
	/**
	 * Like every other setter, it stores the argument as given.
	 */
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	/**
	 * Java serialization uses this id if the class is serializable through NetworkData; changing
	 * it stops instances written under the old value from being read back.
	 */
	private static final long serialVersionUID = -5793069406241769209L;
	
}
