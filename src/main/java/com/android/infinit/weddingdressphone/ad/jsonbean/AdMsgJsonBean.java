package com.android.infinit.weddingdressphone.ad.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 广告实体bean对象
 */
public class AdMsgJsonBean extends NetworkData {
	/**
	 * Kept fixed so serialized copies stay readable. Change it only when the stored form changes
	 * incompatibly.
	 */
	private static final long serialVersionUID = 5240545522856859431L;

	/**
	 * All fields are Strings and start as null, so check for null before use. Renaming a field or
	 * accessor can change what the JSON binding fills.
	 */
	private String ADVERTISEMENT_ID;
	private String SHOP_ID;
	private String ADVERTISEMENT_TITLE;
	/**
	 * Per the accessor comments these are one image in three sizes: PHONE, M and L. The LIMAGE
	 * fields below are the larger set in the same three sizes.
	 */
	private String ADVERTISEMENT_IMAGE_PHONE;
	private String ADVERTISEMENT_IMAGE_M;
	private String ADVERTISEMENT_IMAGE_L;
	private String ADVERTISEMENT_CONTENT;
	private String ADVERTISEMENT_URL;
	/**
	 * Grade and order are Strings, so compare them as numbers: as strings, "10" sorts before "9".
	 */
	private String ADVERTISEMENT_RECOMMEND_GRADE;
	private String ADVERTISEMENT_ORDER;
	/**
	 * The validity period is raw text. Parse it before comparing, because string order matches
	 * time order only for a fixed-width format.
	 */
	private String ADVERTISEMENT_TIME_BEGIN;
	private String ADVERTISEMENT_TIME_END;
	/**
	 * The accessor comments call this the ad type. It is a separate field from TYPE_ID.
	 */
	private String ADVERTISEMENT_FLAG;
	private String ADVERTISEMENT_ACTION;
	private String ADVERTISEMENT_LIMAGE_PHONE;
	private String ADVERTISEMENT_LIMAGE_M;
	private String ADVERTISEMENT_LIMAGE_L;
	private String ADVERTISEMENT_VEDIO;
	private String REMARK;
	private String DELETE_FLAG;
	private String CREATOR;
	private String CREATED_DATE;
	private String UPDATED_PERSON;
	private String UPDATED_DATE;
	/**
	 * Shop details come inside each ad record, next to SHOP_ID.
	 */
	private String SHOP_NAME;
	private String SHOP_INTRO;
	private String SHOP_LOGO;
	private String SHOP_ADDRESS;
	private String TYPE_ID ;

	/**
	 * Under JavaBeans naming, getTYPE_ID maps to property TYPE_ID, because a name whose first two
	 * letters are upper case is not decapitalized. The other accessors follow the same rule.
	 */
	public String getTYPE_ID() {
		return TYPE_ID;
	}

	public void setTYPE_ID(String tYPE_ID) {
		TYPE_ID = tYPE_ID;
	}

	/**
	 * 獲取 店铺名字
	 * 	
	 * @return SHOP_NAME
	 */	

	public String getSHOP_NAME() {
		return SHOP_NAME;
	}

	/**
	 * 设置 店铺名字
	 * 	
	 * @param sHOP_NAME
	 */	
	public void setSHOP_NAME(String sHOP_NAME) {
		SHOP_NAME = sHOP_NAME;
	}

	/**
	 * 獲取 店铺介绍
	 * 	
	 * @return SHOP_INTRO
	 */
	public String getSHOP_INTRO() {
		return SHOP_INTRO;
	}

	/**
	 * 设置 店铺介绍
	 * 	
	 * @param sHOP_INTRO
	 */
	public void setSHOP_INTRO(String sHOP_INTRO) {
		SHOP_INTRO = sHOP_INTRO;
	}

	/**
	 * 獲取 店铺logo
	 * 	
	 * @return SHOP_LOGO
	 */
	public String getSHOP_LOGO() {
		return SHOP_LOGO;
	}

	/**
	 * 设置 店铺logo
	 * 	
	 * @param sHOP_LOGO
	 */
	public void setSHOP_LOGO(String sHOP_LOGO) {
		SHOP_LOGO = sHOP_LOGO;
	}

	/**
	 * 獲取 店铺地址
	 * 	
	 * @return SHOP_ADDRESS
	 */
	public String getSHOP_ADDRESS() {
		return SHOP_ADDRESS;
	}

	/**
	 * 设置 店铺地址
	 * 	
	 * @param sHOP_ADDRESS
	 */
	public void setSHOP_ADDRESS(String sHOP_ADDRESS) {
		SHOP_ADDRESS = sHOP_ADDRESS;
	}

	/**
	 * 獲取 广告编号
	 * @return ADVERTISEMENT_ID
	 */
	public String getADVERTISEMENT_ID() {
		return ADVERTISEMENT_ID;
	}

	/**
	 * 设置 广告编号
	 * @param advertisement_id
	 */
	public void setADVERTISEMENT_ID(String advertisement_id) {
		// The parameter differs from the field only in case. Giving it the exact field name would
		// make this a self-assignment. Every setter here depends on that.
		ADVERTISEMENT_ID = advertisement_id;
	}

	/**
	 * 獲取 店铺代码
	 * 	
	 * @return SHOP_ID
	 */
	public String getSHOP_ID() {
		return SHOP_ID;
	}

	/**
	 * 设置 店铺代码
	 * 	
	 * @param shop_id
	 */
	public void setSHOP_ID(String shop_id) {
		SHOP_ID = shop_id;
	}

	/**
	 * 獲取 广告名字
	 * @return ADVERTISEMENT_TITLE
	 */
	public String getADVERTISEMENT_TITLE() {
		return ADVERTISEMENT_TITLE;
	}

	/**
	 * 设置 广告名字
	 * @param advertisement_title
	 */
	public void setADVERTISEMENT_TITLE(String advertisement_title) {
		ADVERTISEMENT_TITLE = advertisement_title;
	}

	/**
	 * 获取 广告图片IMAGE-S
	 * @return ADVERTISEMENT_IMAGE_PHONE
	 */
	public String getADVERTISEMENT_IMAGE_PHONE() {
		return ADVERTISEMENT_IMAGE_PHONE;
	}

	/**
	 * 设置 广告图片IMAGE-S
	 * @param aDVERTISEMENT_IMAGE_PHONE
	 */
	public void setADVERTISEMENT_IMAGE_PHONE(String aDVERTISEMENT_IMAGE_PHONE) {
		ADVERTISEMENT_IMAGE_PHONE = aDVERTISEMENT_IMAGE_PHONE;
	}

	/**
	 * 獲取 广告图片
	 * @return ADVERTISEMENT_IMAGE_M
	 */
	public String getADVERTISEMENT_IMAGE_M() {
		return ADVERTISEMENT_IMAGE_M;
	}

	/**
	 * 设置 广告图片
	 * @param advertisement_image_m
	 */
	public void setADVERTISEMENT_IMAGE_M(String advertisement_image_m) {
		ADVERTISEMENT_IMAGE_M = advertisement_image_m;
	}

	/**
	 * 獲取 广告图片
	 * @return ADVERTISEMENT_IMAGE_L
	 */
	public String getADVERTISEMENT_IMAGE_L() {
		return ADVERTISEMENT_IMAGE_L;
	}

	/**
	 * 设置 广告图片
	 * @param advertisement_image_l
	 */
	public void setADVERTISEMENT_IMAGE_L(String advertisement_image_l) {
		ADVERTISEMENT_IMAGE_L = advertisement_image_l;
	}

	/**
	 * 獲取 广告内容
	 * @return ADVERTISEMENT_CONTENT
	 */
	public String getADVERTISEMENT_CONTENT() {
		return ADVERTISEMENT_CONTENT;
	}

	/**
	 * 设置 广告内容
	 * @param advertisement_content
	 */
	public void setADVERTISEMENT_CONTENT(String advertisement_content) {
		ADVERTISEMENT_CONTENT = advertisement_content;
	}

	/**
	 * 獲取 广告链接
	 * @return ADVERTISEMENT_URL
	 */
	public String getADVERTISEMENT_URL() {
		return ADVERTISEMENT_URL;
	}

	/**
	 * 设置 广告链接
	 * @param advertisement_url
	 */
	public void setADVERTISEMENT_URL(String advertisement_url) {
		ADVERTISEMENT_URL = advertisement_url;
	}

	/**
	 * 獲取 推荐等级
	 * @return ADVERTISEMENT_RECOMMEND_GRADE
	 */
	public String getADVERTISEMENT_RECOMMEND_GRADE() {
		return ADVERTISEMENT_RECOMMEND_GRADE;
	}

	/**
	 * 设置 推荐等级
	 * @param advertisement_recommend_grade
	 */
	public void setADVERTISEMENT_RECOMMEND_GRADE(
			String advertisement_recommend_grade) {
		ADVERTISEMENT_RECOMMEND_GRADE = advertisement_recommend_grade;
	}

	/**
	 * 獲取 广告展示顺序
	 * @return ADVERTISEMENT_ORDER
	 */
	public String getADVERTISEMENT_ORDER() {
		return ADVERTISEMENT_ORDER;
	}

	/**
	 * 设置 广告展示顺序
	 * @param advertisement_order
	 */
	public void setADVERTISEMENT_ORDER(String advertisement_order) {
		ADVERTISEMENT_ORDER = advertisement_order;
	}

	/**
	 * 獲取 广告有效期开始
	 * @return ADVERTISEMENT_TIME_BEGIN
	 */
	public String getADVERTISEMENT_TIME_BEGIN() {
		return ADVERTISEMENT_TIME_BEGIN;
	}

	/**
	 * 设置 广告有效期开始
	 * @param advertisement_time_begin
	 */
	public void setADVERTISEMENT_TIME_BEGIN(String advertisement_time_begin) {
		ADVERTISEMENT_TIME_BEGIN = advertisement_time_begin;
	}

	/**
	 * 獲取 广告有效期结束
	 * @return ADVERTISEMENT_TIME_END
	 */
	public String getADVERTISEMENT_TIME_END() {
		return ADVERTISEMENT_TIME_END;
	}

	/**
	 * 设置 广告有效期结束
	 * @param advertisement_time_end
	 */
	public void setADVERTISEMENT_TIME_END(String advertisement_time_end) {
		ADVERTISEMENT_TIME_END = advertisement_time_end;
	}

	/**
	 * 獲取 广告类型
	 * @return ADVERTISEMENT_FLAG
	 */
	public String getADVERTISEMENT_FLAG() {
		return ADVERTISEMENT_FLAG;
	}

	/**
	 * 设置 广告类型
	 * @param advertisement_flag
	 */
	public void setADVERTISEMENT_FLAG(String advertisement_flag) {
		ADVERTISEMENT_FLAG = advertisement_flag;
	}

	/**
	 * 獲取 广告动作
	 * @return ADVERTISEMENT_ACTION
	 */
	public String getADVERTISEMENT_ACTION() {
		return ADVERTISEMENT_ACTION;
	}

	/**
	 * 设置 广告动作
	 * @param advertisement_action
	 */
	public void setADVERTISEMENT_ACTION(String advertisement_action) {
		ADVERTISEMENT_ACTION = advertisement_action;
	}

	/**
	 * 获取 广告图片larger-s
	 * @return ADVERTISEMENT_LIMAGE_PHONE
	 */
	public String getADVERTISEMENT_LIMAGE_PHONE() {
		return ADVERTISEMENT_LIMAGE_PHONE;
	}

	/**
	 * 设置 广告图片larger-s
	 * @param aDVERTISEMENT_LIMAGE_PHONE
	 */
	public void setADVERTISEMENT_LIMAGE_PHONE(String aDVERTISEMENT_LIMAGE_PHONE) {
		ADVERTISEMENT_LIMAGE_PHONE = aDVERTISEMENT_LIMAGE_PHONE;
	}

	/**
	 * 獲取 广告图片larger-m
	 * @return ADVERTISEMENT_LIMAGE_M
	 */
	public String getADVERTISEMENT_LIMAGE_M() {
		return ADVERTISEMENT_LIMAGE_M;
	}

	/**
	 * 设置 广告图片larger-m
	 * @param advertisement_limage_m
	 */
	public void setADVERTISEMENT_LIMAGE_M(String advertisement_limage_m) {
		ADVERTISEMENT_LIMAGE_M = advertisement_limage_m;
	}

	/**
	 * 獲取 广告图片larger-l
	 * @return ADVERTISEMENT_LIMAGE_L
	 */
	public String getADVERTISEMENT_LIMAGE_L() {
		return ADVERTISEMENT_LIMAGE_L;
	}

	/**
	 * 设置 广告图片larger-l
	 * @param advertisement_limage_l
	 */
	public void setADVERTISEMENT_LIMAGE_L(String advertisement_limage_l) {
		ADVERTISEMENT_LIMAGE_L = advertisement_limage_l;
	}

	/**
	 * 獲取 视频
	 * @return ADVERTISEMENT_VEDIO
	 */
	public String getADVERTISEMENT_VEDIO() {
		return ADVERTISEMENT_VEDIO;
	}

	/**
	 * 设置 视频
	 * @param advertisement_vedio
	 */
	public void setADVERTISEMENT_VEDIO(String advertisement_vedio) {
		ADVERTISEMENT_VEDIO = advertisement_vedio;
	}

	/**
	 * 獲取 REMARK
	 * @return REMARK
	 */
	public String getREMARK() {
		return REMARK;
	}

	/**
	 * 设置 REMARK
	 * @param remark
	 */
	public void setREMARK(String remark) {
		REMARK = remark;
	}

	/**
	 * 獲取 DELETE_FLAG
	 * @return DELETE_FLAG
	 */
	public String getDELETE_FLAG() {
		return DELETE_FLAG;
	}

	/**
	 * 设置 DELETE_FLAG
	 * @param delete_flag
	 */
	public void setDELETE_FLAG(String delete_flag) {
		DELETE_FLAG = delete_flag;
	}

	/**
	 * 獲取 CREATOR
	 * @return CREATOR
	 */
	public String getCREATOR() {
		return CREATOR;
	}

	/**
	 * 设置 CREATOR
	 * @param creator
	 */
	public void setCREATOR(String creator) {
		CREATOR = creator;
	}

	/**
	 * 獲取 CREATED_DATE
	 * @return CREATED_DATE
	 */
	public String getCREATED_DATE() {
		return CREATED_DATE;
	}

	/**
	 * 设置 CREATED_DATE
	 * @param created_date
	 */
	public void setCREATED_DATE(String created_date) {
		CREATED_DATE = created_date;
	}

	/**
	 * 獲取  UPDATED_PERSON
	 * @return UPDATED_PERSON
	 */
	public String getUPDATED_PERSON() {
		return UPDATED_PERSON;
	}

	/**
	 * 设置 UPDATED_PERSON
	 * @param updated_person
	 */
	public void setUPDATED_PERSON(String updated_person) {
		UPDATED_PERSON = updated_person;
	}

	/**
	 * 獲取 UPDATED_DATE
	 * @return UPDATED_DATE
	 */
	public String getUPDATED_DATE() {
		return UPDATED_DATE;
	}

	/**
	 * 设置 UPDATED_DATE
	 * @param updated_date
	 */
	public void setUPDATED_DATE(String updated_date) {
		UPDATED_DATE = updated_date;
	}
}
