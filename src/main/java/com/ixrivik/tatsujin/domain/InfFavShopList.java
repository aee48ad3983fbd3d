/*
 * Wraps a list reply: result and desc strings plus a list of InfFavShopMsg entries, each of which
 * is itself a NetworkData.
 */
package com.ixrivik.tatsujin.domain;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 店铺收藏列表
 */
public class InfFavShopList extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	/**
	 * Null until setShopList, because no empty default is created, so check for null before
	 * iterating.
	 */
	private List<InfFavShopMsg> shopList;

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

	public String getDesc() {
		return desc;
	}

	public List<InfFavShopMsg> getShopList() {
		return shopList;
	}

	public void setShopList(List<InfFavShopMsg> shopList) {
		this.shopList = shopList;
	}
}
