/*
 * Holds the coupon details tied to a front-end scratch: a generated code, use state, coupon kind,
 * code, end date, value, descriptions and receive time. It extends NetworkData and exposes each
 * String field through a getter and setter with no checks, so fields never set stay null.
 */
package com.android.infinit.weddingdressphone.lottery.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class ShotCouponJsonMsg extends NetworkData {
	
	private static final long serialVersionUID = 7915700827438921781L;
	
	/**
	 * This is stored independently of COUPON_CODE; setting one never fills the other.
	 */
	private String CREATE_CODE;

	public String getCREATE_CODE() {
		return CREATE_CODE;
	}

	public void setCREATE_CODE(String cREATE_CODE) {
		CREATE_CODE = cREATE_CODE;
	}
	
	/**寫入結果0：未使用1：已使用*/
	private String ACTION_FLAG;

	public String getACTION_FLAG() {
		return ACTION_FLAG;
	}

	public void setACTION_FLAG(String aCTION_FLAG) {
		ACTION_FLAG = aCTION_FLAG;
	}
	
	/**优惠券标识1:折扣券2:充值券3:礼品券*/
	private String COUPON_FLAG;

	/**
	 * Three kinds are documented here, against two in the other coupon beans, so a switch needs
	 * cases for 1 to 3 plus a default.
	 */
	public String getCOUPON_FLAG() {
		return COUPON_FLAG;
	}

	public void setCOUPON_FLAG(String cOUPON_FLAG) {
		COUPON_FLAG = cOUPON_FLAG;
	}
	
	/**优惠券码*/
	private String COUPON_CODE;

	public String getCOUPON_CODE() {
		return COUPON_CODE;
	}

	public void setCOUPON_CODE(String cOUPON_CODE) {
		COUPON_CODE = cOUPON_CODE;
	}
	
	/**过期时间格式yyyy-MM-dd*/
	private String COUPON_ENDTIME;

	/**
	 * new SimpleDateFormat("yyyy-MM-dd").parse reads the documented format and throws
	 * ParseException otherwise; SimpleDateFormat is not thread-safe, so do not share one instance
	 * across threads.
	 */
	public String getCOUPON_ENDTIME() {
		return COUPON_ENDTIME;
	}

	public void setCOUPON_ENDTIME(String cOUPON_ENDTIME) {
		COUPON_ENDTIME = cOUPON_ENDTIME;
	}
	
	/**优惠券值（信息表等级）*/
	private String COUPON_VALUE;

	public String getCOUPON_VALUE() {
		return COUPON_VALUE;
	}

	public void setCOUPON_VALUE(String cOUPON_VALUE) {
		COUPON_VALUE = cOUPON_VALUE;
	}
	
	/**優惠券描述*/
	private String COUPON_DESC;

	public String getCOUPON_DESC() {
		return COUPON_DESC;
	}

	public void setCOUPON_DESC(String cOUPON_DESC) {
		COUPON_DESC = cOUPON_DESC;
	}
	
	/**領取時間*/
	private String RECEIVE_TIME;

	public String getRECEIVE_TIME() {
		return RECEIVE_TIME;
	}

	public void setRECEIVE_TIME(String rECEIVE_TIME) {
		RECEIVE_TIME = rECEIVE_TIME;
	}
	
	/**說明(前端刮中爲什麼卡)*/
	private String DESC;

	/**
	 * This is separate from COUPON_DESC, and either one may be null; pick the one the screen needs
	 * rather than falling back silently.
	 */
	public String getDESC() {
		return DESC;
	}

	public void setDESC(String dESC) {
		DESC = dESC;
	}

}
