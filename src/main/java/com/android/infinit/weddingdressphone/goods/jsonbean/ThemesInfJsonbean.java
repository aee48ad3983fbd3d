/*
 * Carries a shop's theme list: a result code and the theme entries under typelist, both readable
 * through getters; the list getter returns the stored list, not a copy.
 */
package com.android.infinit.weddingdressphone.goods.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 店铺主题列表接口返回数据
 */
public class ThemesInfJsonbean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private List<ThemesInfMsgJsonbean> typelist;

	public String getResult() {
		return result;
	}

	public List<ThemesInfMsgJsonbean> getTypelist() {
		return typelist;
	}
}
