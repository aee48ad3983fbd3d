/*
 * Carries a merchant's coupons: a result code, description text and the entries in getshopcoupon,
 * whose element type is ShotCouponJsonMsg; the list getter returns the stored list.
 */
package com.android.infinit.weddingdressphone.lottery.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 商家优惠券的返回结果
 */
public class ShopCouponJson extends NetworkData {

	private static final long serialVersionUID = 1L;
	private String result;
	private String desc;
	private List<ShotCouponJsonMsg> getshopcoupon;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<ShotCouponJsonMsg> getGetshopcoupon() {
		return getshopcoupon;
	}
}
