/*
 * Mutable result and desc pair, both readable and writable, plus a tablename that can be set but
 * has no getter. It is passed around as NetworkData.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

/**
 * 删除收藏结果
 */
public class InfFavDeleteMsg extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String result;
	private String desc;
	private String tablename;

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

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}
}
