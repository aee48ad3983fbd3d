/*
 * Carries the user's coupons: a result code, description text and coupon entries from
 * mycouponlist, each returned by its getter, with the list returned as stored, not copied.
 */
package com.android.infinit.weddingdressphone.lottery.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 我的优惠券的返回结果
 */
public class MyCouponJson extends NetworkData {

	private static final long serialVersionUID = 1L;
	private String result;
	private String desc;
	private List<MyCouponJsonMsg> mycouponlist;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<MyCouponJsonMsg> getMycouponlist() {
		return mycouponlist;
	}
}
