/*
 * Carries an album's photos: a result code, description text and PhotoBean entries from myphoto,
 * with the list returned as stored, not copied.
 */
package com.android.infinit.weddingdressphone.personphotos.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 相册照片返回
 */
public class PhotosBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<PhotoBean> myphoto;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<PhotoBean> getMyphoto() {
		return myphoto;
	}
}
