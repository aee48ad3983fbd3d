/*
 * Carries the personal album list: serviceid, result code, description text and album entries
 * under typelist, each readable through a getter; the list comes back as stored, not copied.
 */
package com.android.infinit.weddingdressphone.personalbum.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 个人相册列表返回结果
 */
public class PersonAlbumJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<AlbumMessageJsonBean> typelist;

	public String getServiceid() {
		return serviceid;
	}

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<AlbumMessageJsonBean> getTypelist() {
		return typelist;
	}
}
