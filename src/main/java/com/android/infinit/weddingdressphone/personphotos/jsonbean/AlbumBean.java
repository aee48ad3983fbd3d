/*
 * Describes one personal album with its type id, type name and type image, each a String readable
 * through a getter and not settable here.
 */
package com.android.infinit.weddingdressphone.personphotos.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 个人相册
 */
public class AlbumBean extends NetworkData {

	private String TYPE_ID;
	private String TYPE_NAME;
	private String TYPE_IMAGE;

	public String getTYPE_ID() {
		return TYPE_ID;
	}

	public String getTYPE_NAME() {
		return TYPE_NAME;
	}

	public String getTYPE_IMAGE() {
		return TYPE_IMAGE;
	}
}
