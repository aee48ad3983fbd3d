/*
 * Carries the user's own feedback: a result code, description text and the entry list read from
 * the contactmylist field, each exposed through a getter.
 */
package com.android.infinit.weddingdressphone.feedback.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 我的反馈的返回结果
 */
public class MyList extends NetworkData {

	private static final long serialVersionUID = 1L;
	private String result;
	private String desc;
	private List<MyListMsg> contactmylist;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<MyListMsg> getContactmylist() {
		return contactmylist;
	}
}
