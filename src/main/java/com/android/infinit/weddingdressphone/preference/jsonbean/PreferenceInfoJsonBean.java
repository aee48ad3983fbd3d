package com.android.infinit.weddingdressphone.preference.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 优惠活动详情的返回结果
 */
public class PreferenceInfoJsonBean extends NetworkData {

	private static final long serialVersionUID = 1L;
	private String result;
	private String desc;
	private List<PreferenceMsgJsonBean> new_info;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<PreferenceMsgJsonBean> getNew_info() {
		return new_info;
	}
}
