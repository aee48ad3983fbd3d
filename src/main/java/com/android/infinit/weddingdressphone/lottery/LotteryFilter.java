/*
 * Mutable holder for promotion-code and coupon requests: user id, code, shop id and action, each a
 * String left null until its setter runs. Nothing is checked, so a request may carry any subset.
 */
package com.android.infinit.weddingdressphone.lottery;

/**
 * 推广码与优惠券请求的过滤器参数
 */
public class LotteryFilter {
	private String userid;
	private String code;// 推广码
	private String shopid;
	private String action;// 领取的优惠券类别

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
}
