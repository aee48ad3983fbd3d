/*
 * Holds the parsed reply listing the events the user joined; galleryindexmine uses
 * ScIndexHotListJsonBean, the same item type as the home page lists.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 我参加的活动返回
 */
public class MyJoinJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<ScIndexHotListJsonBean> galleryindexmine;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<ScIndexHotListJsonBean> getGalleryindexmine() {
		return galleryindexmine;
	}
}
