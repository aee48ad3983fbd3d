/*
 * Carries the reply to deleting an in-store booking: serviceid, result code and description text,
 * each readable through a getter, with no setter to change them.
 */
package com.android.infinit.weddingdressphone.goods.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 删除到店预约接口返回数据
 */
public class DeleteOrderCustomerJsonBean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;

	public String getServiceid() {
		return serviceid;
	}

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}
}
