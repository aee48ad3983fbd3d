/*
 * Carries the answered feedback: a result code, description text and the entries themselves, with
 * the list getter returning the stored list, not a copy.
 */
package com.android.infinit.weddingdressphone.feedback.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 所有已答复反馈的返回结果
 */
public class ContactList extends NetworkData {

	private static final long serialVersionUID = 1L;
	private String result;
	private String desc;
	private List<ContactListMsg> contactlist;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<ContactListMsg> getContactlist() {
		return contactlist;
	}
}
