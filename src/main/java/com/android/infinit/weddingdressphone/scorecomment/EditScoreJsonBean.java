/*
 * Carries the reply to adding or editing a score, exposing a result code and description text
 * through getters.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import net.ixrivik.framework.network.NetworkData;

/**
 * 添加、编辑评分返回
 */
public class EditScoreJsonBean extends NetworkData {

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
