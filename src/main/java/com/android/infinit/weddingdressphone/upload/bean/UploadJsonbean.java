/*
 * Photo upload reply. result and desc have getters; serviceid is declared without one.
 */
package com.android.infinit.weddingdressphone.upload.bean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 上传照片返回
 */
public class UploadJsonbean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}
}
