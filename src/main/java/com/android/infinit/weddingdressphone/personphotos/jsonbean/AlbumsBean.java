/*
 * Carries the personal album list: a result code, description text and AlbumBean entries under
 * typelist, with getTypelist returning the stored list itself rather than a copy.
 */
package com.android.infinit.weddingdressphone.personphotos.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 个人相册列表返回
 */
public class AlbumsBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<AlbumBean> typelist;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<AlbumBean> getTypelist() {
		return typelist;
	}
}
