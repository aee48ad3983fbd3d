/*
 * Holds the reply to a join application: just a result code and a description, with no list.
 */
package com.android.infinit.weddingdressphone.shopjoin;

import net.ixrivik.framework.network.NetworkData;

/**
 * 商家加盟申请的返回结果
 */
public class ShopJoinJsonbean extends NetworkData {

	private static final long serialVersionUID = 1L;
	private String result;
	private String desc;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}
}
