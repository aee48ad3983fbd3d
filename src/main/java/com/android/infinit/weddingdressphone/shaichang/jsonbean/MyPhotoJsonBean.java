/*
 * Holds the parsed reply for the user's own photos in an event as two separate lists, galleryphoto
 * and pendingphoto, each with its own item type.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 我在活动中的照片返回（已通过、待审核）
 */
public class MyPhotoJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<MyPhotoListJsonBean> galleryphoto;
	private List<MyPendingPhotoListJsonBean> pendingphoto;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<MyPhotoListJsonBean> getGalleryphoto() {
		return galleryphoto;
	}

	public List<MyPendingPhotoListJsonBean> getPendingphoto() {
		return pendingphoto;
	}
}
