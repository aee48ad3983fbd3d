/*
 * Holds the reply to deleting one favorite: a result code, a description and a tablename string,
 * all read-only.
 */
package com.android.infinit.weddingdressphone.shops.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 删除收藏接口返回数据
 */
public class DeleteFavJsonBean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private String tablename;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public String getTablename() {
		return tablename;
	}
}
