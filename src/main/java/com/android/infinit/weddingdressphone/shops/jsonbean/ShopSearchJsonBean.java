/*
 * Holds the reply to a shop search by city or keyword: a result code, a description and the
 * shoplist of ShopSearchMsgJsonbean matches.
 */
package com.android.infinit.weddingdressphone.shops.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 按城市/关键字搜索店铺接口返回数据
 */
public class ShopSearchJsonBean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private List<ShopSearchMsgJsonbean> shoplist;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<ShopSearchMsgJsonbean> getShoplist() {
		return shoplist;
	}
}
