/*
 * Holds the reply to clearing favorites: only a result code and a description are readable, and no
 * list comes back.
 */
package com.android.infinit.weddingdressphone.shops.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 清空收藏接口返回数据
 */
public class EmptyFavJsonBean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}
}
