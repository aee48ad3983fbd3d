/*
 * Up or down vote reply. result and desc have getters; serviceid is declared without one.
 */
package com.android.infinit.weddingdressphone.upanddown.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 顶、踩返回
 */
public class UpAndDownJsonBean extends NetworkData {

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
