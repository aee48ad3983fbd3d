/*
 * Carries promotion details as a list under new_info; no result code or description is kept, so
 * only the list is readable.
 */
package com.android.infinit.weddingdressphone.preference.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 优惠活动详情的返回结果
 */
public class PreferenceInfoJsonBean extends NetworkData {

	private static final long serialVersionUID = 1L;
	private List<PreferenceMsgJsonBean> new_info;

	public List<PreferenceMsgJsonBean> getNew_info() {
		return new_info;
	}
}
