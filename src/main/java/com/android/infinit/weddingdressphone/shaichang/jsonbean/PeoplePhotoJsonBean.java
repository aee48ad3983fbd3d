/*
 * Holds the parsed reply for everyone's photos in an event: result code, description and the
 * galleryphoto list of PeoplePhotoListJsonBean items.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 活动中大家的照片返回
 */
public class PeoplePhotoJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<PeoplePhotoListJsonBean> galleryphoto;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<PeoplePhotoListJsonBean> getGalleryphoto() {
		return galleryphoto;
	}
}
