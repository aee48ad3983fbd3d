/*
 * Carries a studio's in-store booking list: serviceid, result code and description text, plus
 * booking entries held in the typelist field, so getTypelist, not a booking-named getter, returns
 * them.
 */
package com.android.infinit.weddingdressphone.goods.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 影楼到店预约列表接口返回数据
 */
public class OrderCustomerLookJsonbean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private List<OrderCustomerLookMsgJsonbean> typelist;

	public String getServiceid() {
		return serviceid;
	}

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<OrderCustomerLookMsgJsonbean> getTypelist() {
		return typelist;
	}
}
