/*
 * Holds the parsed reply for event categories: a result code, description text and the category
 * list, all read through getters only.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 活动分类返回
 */
public class EventJsonBean extends NetworkData {

	/**
	 * serviceid has no getter, so callers cannot read it through this class.
	 */
	private String serviceid;
	private String result;
	private String desc;
	private List<EventListJsonBean> category;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<EventListJsonBean> getCategory() {
		return category;
	}
}
