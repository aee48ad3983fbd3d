/*
 * Wraps a list of InfReservationShopMsg entries. Its result, desc and serviceid are set-only, so
 * callers can reach only the list, through getReserveList.
 */
package com.ixrivik.tatsujin.domain;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 预约到店列表
 */
public class InfResShopListMsg extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	/**
	 * Null until setReserveList, which keeps the caller's own list reference.
	 */
	private List<InfReservationShopMsg> reserveList;

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public List<InfReservationShopMsg> getReserveList() {
		return reserveList;
	}

	public void setReserveList(List<InfReservationShopMsg> reserveList) {
		this.reserveList = reserveList;
	}
}
