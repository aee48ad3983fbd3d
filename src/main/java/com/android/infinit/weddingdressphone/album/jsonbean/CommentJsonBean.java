/*
 * Carries the get-comment response: result code, description text and the comment list; the list
 * getter is named getGetComment because the field itself is getComment.
 */
package com.android.infinit.weddingdressphone.album.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 获取评论返回
 */
public class CommentJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;
	private List<Comment> getComment;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<Comment> getGetComment() {
		return getComment;
	}
}
