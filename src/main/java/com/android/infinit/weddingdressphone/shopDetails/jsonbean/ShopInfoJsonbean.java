/*
 * Holds the parsed shop details reply; only the result code and the shopinfo list have getters, so
 * desc and serviceid cannot be read through it.
 */
package com.android.infinit.weddingdressphone.shopDetails.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 店铺信息接口返回数据
 */
public class ShopInfoJsonbean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private List<InfoJsonbean> shopinfo;

	public String getResult() {
		return result;
	}

	public List<InfoJsonbean> getShopinfo() {
		return shopinfo;
	}
}
