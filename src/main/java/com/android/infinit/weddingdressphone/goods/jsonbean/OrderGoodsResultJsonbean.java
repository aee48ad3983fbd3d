/*
 * Carries the reply to a booking request: a result code, description text and falg, each a String
 * returned by its getter, so the caller compares falg with equals.
 */
package com.android.infinit.weddingdressphone.goods.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 预约接口返回数据，falg 为 "1" 表示已预约过
 */
public class OrderGoodsResultJsonbean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private String falg;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public String getFalg() {
		return falg;
	}
}
