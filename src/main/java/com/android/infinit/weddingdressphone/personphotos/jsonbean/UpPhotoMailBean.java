/*
 * Carries the photo-upload mail details: a result code, description text and address entries held
 * in getInfo, hence the getter name getGetInfo.
 */
package com.android.infinit.weddingdressphone.personphotos.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 上传照片邮箱返回
 */
public class UpPhotoMailBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<UpPhotoMailAddressBean> getInfo;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<UpPhotoMailAddressBean> getGetInfo() {
		return getInfo;
	}
}
