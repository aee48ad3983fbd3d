/*
 * Wraps a list of InfOrderCustomerLookMsg entries alongside result and desc; only result and the
 * list have getters.
 */
package com.ixrivik.tatsujin.domain;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 影楼到店预约列表
 */
public class InfOrderCustomerLookList extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	/**
	 * Named typelist with a lower-case l, matching getTypelist and setTypelist, and null until
	 * set.
	 */
	private List<InfOrderCustomerLookMsg> typelist;

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public List<InfOrderCustomerLookMsg> getTypelist() {
		return typelist;
	}

	public void setTypelist(List<InfOrderCustomerLookMsg> typelist) {
		this.typelist = typelist;
	}
}
