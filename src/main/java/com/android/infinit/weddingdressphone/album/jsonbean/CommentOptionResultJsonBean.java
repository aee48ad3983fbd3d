/*
 * Carries the reply to adding or deleting a comment, exposing only a result code and description
 * text through getters.
 */
package com.android.infinit.weddingdressphone.album.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 添加、删除评论返回
 */
public class CommentOptionResultJsonBean extends NetworkData {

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
