/*
 * Carries the inbox: a result code, description text and the message entries from getMessageList,
 * which is why the list getter is named getGetMessageList.
 */
package com.android.infinit.weddingdressphone.message.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 收件箱消息的返回结果
 */
public class GetInboxMessageJsonBean extends NetworkData {

	private static final long serialVersionUID = 1L;
	private String result;
	private String desc;
	private List<MessageListJsonBean> getMessageList;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}

	public List<MessageListJsonBean> getGetMessageList() {
		return getMessageList;
	}
}
