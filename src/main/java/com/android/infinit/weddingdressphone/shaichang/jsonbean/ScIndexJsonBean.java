/*
 * Holds the parsed home page reply: a result code, a description and two lists, galleryInfoHot and
 * galleryInfoNew, both of ScIndexHotListJsonBean items.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 晒场首页返回：热门、最新活动
 */
public class ScIndexJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<ScIndexHotListJsonBean> galleryInfoHot;
	private List<ScIndexHotListJsonBean> galleryInfoNew;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<ScIndexHotListJsonBean> getGalleryInfoHot() {
		return galleryInfoHot;
	}

	public List<ScIndexHotListJsonBean> getGalleryInfoNew() {
		return galleryInfoNew;
	}
}
