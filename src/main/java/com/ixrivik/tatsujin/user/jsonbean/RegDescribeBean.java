/*
 * Getter-only result plus a list of RegDescribeDetailBean entries; the accessor for the getInfo
 * field is named getGetInfo.
 */
package com.ixrivik.tatsujin.user.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 注册提示说明
 */
public class RegDescribeBean extends NetworkData {

	private String result;
	private List<RegDescribeDetailBean> getInfo;

	public String getResult() {
		return result;
	}

	public List<RegDescribeDetailBean> getGetInfo() {
		return getInfo;
	}
}
