/*
 * Carries the reply to registering an in-store booking, exposing a result code and description
 * text through getters.
 */
package com.android.infinit.weddingdressphone.goods.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 登记到店预约接口返回数据
 */
public class AddOderResultJsonbean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}
}
