/*
 * Carries event details: a result code, description text and detail entries under galleryinfo,
 * each exposed through a getter, with the list returned as stored, not copied.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 活动详情返回
 */
public class EventDetailsJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<EventDetailsListJsonBean> galleryinfo;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<EventDetailsListJsonBean> getGalleryinfo() {
		return galleryinfo;
	}
}
