/*
 * Wraps a list of AlbumMsg entries with result and desc; result and the list are readable, while
 * serviceid and desc can only be set.
 */
package com.ixrivik.tatsujin.domain;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 个人相册列表
 */
public class PersonAlbumMsg extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	/**
	 * Null until setTypelist, which stores the caller's list reference.
	 */
	private List<AlbumMsg> typelist;

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public List<AlbumMsg> getTypelist() {
		return typelist;
	}

	public void setTypelist(List<AlbumMsg> typelist) {
		this.typelist = typelist;
	}
}
