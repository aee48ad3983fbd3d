/*
 * Carries the area-list response: serviceid, result code, description text and a list of area
 * entries, each readable through a getter and none settable from outside.
 */
package com.android.infinit.weddingdressphone.areas.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 地区列表接口返回数据
 */
public class AreasInfJsonbean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private List<AreasInfMsgJsonbean> arealist;

	public String getServiceid() {
		return serviceid;
	}

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<AreasInfMsgJsonbean> getArealist() {
		return arealist;
	}
}
