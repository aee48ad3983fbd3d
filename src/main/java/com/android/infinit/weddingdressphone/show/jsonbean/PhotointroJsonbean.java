/*
 * Holds the parsed photo detail reply: a result code, a description and the photointro list of
 * PhotoIntroMsgJsonbean entries.
 */
package com.android.infinit.weddingdressphone.show.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 照片详情返回
 */
public class PhotointroJsonbean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<PhotoIntroMsgJsonbean> photointro;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<PhotoIntroMsgJsonbean> getPhotointro() {
		return photointro;
	}
}
