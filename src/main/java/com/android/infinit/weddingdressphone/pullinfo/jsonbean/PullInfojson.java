/*
 * Carries push-info data: only description text and the entries under getPushList are readable
 * through getters, hence the list getter's name getGetPushList.
 */
package com.android.infinit.weddingdressphone.pullinfo.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 推送信息接口返回数据
 */
public class PullInfojson extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private List<PullInfoMsgjson> getPushList;

	public String getDesc() {
		return desc;
	}

	public List<PullInfoMsgjson> getGetPushList() {
		return getPushList;
	}
}
