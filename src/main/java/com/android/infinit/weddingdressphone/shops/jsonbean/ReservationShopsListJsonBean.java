/*
 * Holds the parsed list of in-store reservations as ReservationShopJsonBean entries in
 * reserveList, together with a readable serviceid, result code and description.
 */
package com.android.infinit.weddingdressphone.shops.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 预约到店列表接口返回数据
 */
public class ReservationShopsListJsonBean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private List<ReservationShopJsonBean> reserveList;

	public String getServiceid() {
		return serviceid;
	}

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<ReservationShopJsonBean> getReserveList() {
		return reserveList;
	}
}
