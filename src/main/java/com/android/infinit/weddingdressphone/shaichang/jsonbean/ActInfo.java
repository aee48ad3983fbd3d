/*
 * Carries showroom event info: a result code, description text and event details under
 * gallery_Info, each read through a getter with no setter.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 晒场活动信息返回
 */
public class ActInfo extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<ActInfoDetail> gallery_Info;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<ActInfoDetail> getGallery_Info() {
		return gallery_Info;
	}
}
