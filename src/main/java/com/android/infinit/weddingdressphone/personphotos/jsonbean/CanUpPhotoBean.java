/*
 * Carries how many more photos may be uploaded: the count sits in a list of CanUpPhotoCountBean
 * entries rather than a single field, next to a result code and description.
 */
package com.android.infinit.weddingdressphone.personphotos.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 还能上传几张照片返回
 */
public class CanUpPhotoBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<CanUpPhotoCountBean> canUpPhotoCount;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<CanUpPhotoCountBean> getCanUpPhotoCount() {
		return canUpPhotoCount;
	}
}
