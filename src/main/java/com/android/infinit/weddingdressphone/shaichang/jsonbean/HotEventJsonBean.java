/*
 * Holds the parsed reply for popular events: a result code, a description and the galleryindex
 * list of events, exposed through read-only getters.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 热门活动返回
 */
public class HotEventJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<HotEventListJsonBean> galleryindex;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<HotEventListJsonBean> getGalleryindex() {
		return galleryindex;
	}
}
