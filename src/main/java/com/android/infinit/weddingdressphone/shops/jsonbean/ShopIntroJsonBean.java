/*
 * Holds a shop introduction reply as two lists, intro messages and shop info; result, desc and
 * serviceid have no getters, so success cannot be checked through this class.
 */
package com.android.infinit.weddingdressphone.shops.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 店铺介绍接口返回数据
 */
public class ShopIntroJsonBean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private List<ShopIntroMsgJsonBean> shopintro;
	private List<ShopInfoJsonBean> shopinfo;

	public List<ShopIntroMsgJsonBean> getShopintro() {
		return shopintro;
	}

	public List<ShopInfoJsonBean> getShopinfo() {
		return shopinfo;
	}
}
