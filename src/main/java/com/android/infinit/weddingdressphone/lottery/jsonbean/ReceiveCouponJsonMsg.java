/*
 * Holds a coupon as returned around receiving it: the coupon columns shared with MyCouponJsonMsg,
 * minus its two shop and item text fields, plus SHOW_DESC as a received marker. Like the other
 * beans, it extends NetworkData and only stores and returns String values through paired
 * accessors, with no validation or conversion. As a result, each getter yields null until its
 * setter runs.
 */
package com.android.infinit.weddingdressphone.lottery.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class ReceiveCouponJsonMsg extends NetworkData {

	/**
	 * This applies only if instances are serialized with Java serialization; changing it makes
	 * older serialized copies unreadable.
	 */
	private static final long serialVersionUID = 599007857612184035L;

	/**
	 * 优惠券主键
	 */
	private String COUPON_ID;

	public String getCOUPON_ID() {
		return COUPON_ID;
	}

	/**
	 * This stores the id as given, null or duplicate included; nothing here ties it to
	 * COUPON_CODE.
	 */
	public void setCOUPON_ID(String coupon_id) {
		COUPON_ID = coupon_id;
	}

	/**
	 * 优惠券号码
	 */
	private String COUPON_CODE;

	public String getCOUPON_CODE() {
		return COUPON_CODE;
	}

	public void setCOUPON_CODE(String coupon_code) {
		COUPON_CODE = coupon_code;
	}

	/**
	 * 优惠券码类型(1、普通打标 2、二维码形式)
	 */
	private String COUPON_CODE_TYPE;

	/**
	 * Only 1 and 2 are documented; handle null or other text explicitly when choosing how to
	 * render COUPON_CODE.
	 */
	public String getCOUPON_CODE_TYPE() {
		return COUPON_CODE_TYPE;
	}

	public void setCOUPON_CODE_TYPE(String coupon_code_type) {
		COUPON_CODE_TYPE = coupon_code_type;
	}

	/**
	 * 优惠券值
	 */
	private String COUPON_VALUE;

	public String getCOUPON_VALUE() {
		return COUPON_VALUE;
	}

	public void setCOUPON_VALUE(String coupon_value) {
		COUPON_VALUE = coupon_value;
	}

	/**
	 * 描述(普通打标：折扣优惠券： 8.5折 充值优惠券： 1000充值200元)
	 */
	private String COUPON_DESC;

	public String getCOUPON_DESC() {
		return COUPON_DESC;
	}

	public void setCOUPON_DESC(String coupon_desc) {
		COUPON_DESC = coupon_desc;
	}

	/**
	 * 优惠券标识(1：折扣优惠券 2：充值优惠券)
	 */
	private String COUPON_FLAG;

	/**
	 * This field documents two kinds, while ShotCouponJsonMsg documents three for the same name,
	 * so keep a default branch when mapping it to a label.
	 */
	public String getCOUPON_FLAG() {
		return COUPON_FLAG;
	}

	public void setCOUPON_FLAG(String coupon_flag) {
		COUPON_FLAG = coupon_flag;
	}

	/**
	 * 动作标识(0：未使用1：已使用)
	 */
	private String ACTION_FLAG;

	/**
	 * Use state lives here and received state lives in SHOW_DESC; the two are independent, so a
	 * coupon can be received but unused, and each question must read its own field.
	 */
	public String getACTION_FLAG() {
		return ACTION_FLAG;
	}

	public void setACTION_FLAG(String action_flag) {
		ACTION_FLAG = action_flag;
	}

	/**
	 * 过期时间
	 */
	private String COUPON_ENDTIME;

	public String getCOUPON_ENDTIME() {
		return COUPON_ENDTIME;
	}

	public void setCOUPON_ENDTIME(String coupon_endtime) {
		COUPON_ENDTIME = coupon_endtime;
	}

	/**
	 * 领取时间
	 */
	private String RECEIVE_TIME;

	/**
	 * A non-null receive time does not imply SHOW_DESC is "1", since both are set separately; read
	 * SHOW_DESC to decide receipt.
	 */
	public String getRECEIVE_TIME() {
		return RECEIVE_TIME;
	}

	public void setRECEIVE_TIME(String receive_time) {
		RECEIVE_TIME = receive_time;
	}

	/**
	 * 使用时间
	 */
	private String USE_TIME;

	public String getUSE_TIME() {
		return USE_TIME;
	}

	public void setUSE_TIME(String use_time) {
		USE_TIME = use_time;
	}

	/**
	 * 商家id
	 */
	private String SHOP_ID;

	public String getSHOP_ID() {
		return SHOP_ID;
	}

	public void setSHOP_ID(String shop_id) {
		SHOP_ID = shop_id;
	}

	/**
	 * 用户id
	 */
	private String USER_ID;

	/**
	 * This stores the user id as text, exactly as given; no check links it to SHOP_ID or
	 * COUPON_ID.
	 */
	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String user_id) {
		USER_ID = user_id;
	}

	/**
	 * 备注
	 */
	private String REMARK;

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	/**
	 * 删除标记
	 */
	private String DELETE_FLAG;

	public String getDELETE_FLAG() {
		return DELETE_FLAG;
	}

	public void setDELETE_FLAG(String delete_flag) {
		DELETE_FLAG = delete_flag;
	}

	/**
	 * 创建用户
	 */
	private String CREATOR;

	public String getCREATOR() {
		return CREATOR;
	}

	public void setCREATOR(String creator) {
		CREATOR = creator;
	}

	/**
	 * 创建时间
	 */
	private String CREATED_DATE;

	public String getCREATED_DATE() {
		return CREATED_DATE;
	}

	public void setCREATED_DATE(String created_date) {
		CREATED_DATE = created_date;
	}

	/**
	 * 修改用户
	 */
	private String UPDATED_PERSON;

	public String getUPDATED_PERSON() {
		return UPDATED_PERSON;
	}

	public void setUPDATED_PERSON(String updated_person) {
		UPDATED_PERSON = updated_person;
	}

	/**
	 * 修改时间
	 */
	private String UPDATED_DATE;

	public String getUPDATED_DATE() {
		return UPDATED_DATE;
	}

	public void setUPDATED_DATE(String updated_date) {
		UPDATED_DATE = updated_date;
	}
	
	/**
	 * 标示是否已经领取 0.未领 1.已领
	 */
	private String SHOW_DESC;

	/**
	 * Test with "1".equals(getSHOW_DESC()) so a null value reads as not received instead of
	 * throwing.
	 */
	public String getSHOW_DESC() {
		return SHOW_DESC;
	}

	public void setSHOW_DESC(String show_desc) {
		SHOW_DESC = show_desc;
	}
}
