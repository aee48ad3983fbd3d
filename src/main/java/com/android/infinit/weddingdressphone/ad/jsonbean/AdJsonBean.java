/*
 * Carries the ad-list response: a result code, description text and the list of ad entries, each
 * exposed read-only through a getter, with the list returned as stored rather than copied.
 */
package com.android.infinit.weddingdressphone.ad.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 广告列表接口返回数据
 */
public class AdJsonBean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private List<AdMsgJsonBean> adList;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<AdMsgJsonBean> getAdList() {
		return adList;
	}
}
