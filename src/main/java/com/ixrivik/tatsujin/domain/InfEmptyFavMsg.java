/*
 * Mutable result and desc pair, both readable and writable, with no payload beyond them, delivered
 * to callbacks as NetworkData.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

/**
 * 清空收藏结果
 */
public class InfEmptyFavMsg extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String result;
	private String desc;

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
}
