/*
 * Holds the parsed shop list reply with serviceid, result code and description, plus shoplist
 * entries of ShopsInfMsgJsonbean, each readable through a getter.
 */
package com.android.infinit.weddingdressphone.shops.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 店铺列表接口返回数据
 */
public class ShopsInfJsonbean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private List<ShopsInfMsgJsonbean> shoplist;

	public String getServiceid() {
		return serviceid;
	}

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<ShopsInfMsgJsonbean> getShoplist() {
		return shoplist;
	}
}
