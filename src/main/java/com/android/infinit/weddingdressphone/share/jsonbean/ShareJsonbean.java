/*
 * Holds the parsed share reply; the list field is named getInfo, so its accessor is getGetInfo,
 * beside the result code and description.
 */
package com.android.infinit.weddingdressphone.share.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 单一分享信息返回
 */
public class ShareJsonbean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<ShareInfoJsonbean> getInfo;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<ShareInfoJsonbean> getGetInfo() {
		return getInfo;
	}
}
