/*
 * Carries the promotion list: a result code and entries under voucherlist, using the same entry
 * type as the details reply, with no description field.
 */
package com.android.infinit.weddingdressphone.preference.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 优惠活动列表的返回结果
 */
public class PreferenceJsonBean extends NetworkData {

	private static final long serialVersionUID = 1L;
	private String result;
	private List<PreferenceMsgJsonBean> voucherlist;

	public String getResult() {
		return result;
	}

	public List<PreferenceMsgJsonBean> getVoucherlist() {
		return voucherlist;
	}
}
