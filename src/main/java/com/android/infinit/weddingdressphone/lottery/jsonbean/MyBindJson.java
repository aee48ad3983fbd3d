/*
 * Carries the user's bound promotions: a result code, description text and the entry list from
 * mybindlist, where the list getter hands back the stored list itself.
 */
package com.android.infinit.weddingdressphone.lottery.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 我绑定的推广的返回结果
 */
public class MyBindJson extends NetworkData {

	private static final long serialVersionUID = 1L;
	private String result;
	private String desc;
	private List<MyBindJsonMsg> mybindlist;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<MyBindJsonMsg> getMybindlist() {
		return mybindlist;
	}
}
