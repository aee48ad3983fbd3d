/*
 * Collects shop entries: result and desc are readable, and entries are appended one at a time with
 * add and read back through getShoplist.
 */
package com.ixrivik.tatsujin.domain;

import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 店铺列表
 */
public class InfShopsList extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	/**
	 * Starts empty and is never replaced, so getShoplist never returns null; it returns the live
	 * list itself.
	 */
	private List<InfShopsMsg> shoplist = new ArrayList<InfShopsMsg>();

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public List<InfShopsMsg> getShoplist() {
		return shoplist;
	}

	public void add(InfShopsMsg msg) {
		shoplist.add(msg);
	}
}
