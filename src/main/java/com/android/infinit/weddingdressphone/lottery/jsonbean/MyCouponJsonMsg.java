/*
 * Holds one coupon as held by a user: its id, code and code type, value, description, kind, use
 * state, end and receipt and use times, owning shop and user, plus audit columns. It extends
 * NetworkData and only pairs each String field with a getter and setter, none of which validates
 * or converts anything, so unset fields read as null. ReceiveCouponJsonMsg carries the same coupon
 * columns but has no ITEM_TEXT_CN or SHOP_NAME, and it adds SHOW_DESC.
 */
package com.android.infinit.weddingdressphone.lottery.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class MyCouponJsonMsg extends NetworkData {
	/**
	 * Each bean in this package declares its own value; it matters only if the object goes through
	 * Java serialization.
	 */
	private static final long serialVersionUID = -6243843868481267166L;

	/**
	 * This field has no comment of its own and no counterpart in ReceiveCouponJsonMsg; like the
	 * rest, it is plain text that may be null.
	 */
	private String ITEM_TEXT_CN;

	public String getITEM_TEXT_CN() {
		return ITEM_TEXT_CN;
	}

	public void setITEM_TEXT_CN(String item_text_cn) {
		ITEM_TEXT_CN = item_text_cn;
	}

	/**
	 * 店铺名称
	 */
	private String SHOP_NAME;

	public String getSHOP_NAME() {
		return SHOP_NAME;
	}

	public void setSHOP_NAME(String shop_name) {
		SHOP_NAME = shop_name;
	}

	/**
	 * 优惠券主键
	 */
	private String COUPON_ID;

	public String getCOUPON_ID() {
		return COUPON_ID;
	}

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
	 * Nothing restricts this to the two documented codes, so code that picks between plain and QR
	 * display needs a branch for null or any other value.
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
	 * Only 1 and 2 are documented here, while the same-named field in ShotCouponJsonMsg also lists
	 * 3, so a switch on this value needs a default branch.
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
	 * Test use with "1".equals(getACTION_FLAG()), which gives false rather than an exception when
	 * the flag was never set.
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

	/**
	 * Use state, end time and use time are set separately and never cross-checked, so deciding
	 * whether a coupon can still be used means reading both ACTION_FLAG and this end time.
	 */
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

}
