/*
 * Carries the gift-ticket list: a result code and the ticket entries held in the getPromoteList
 * field, hence the getter name getGetPromoteList; there is no description field.
 */
package com.android.infinit.weddingdressphone.giftticket.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 礼券列表的返回结果
 */
public class GiftTicketListBean extends NetworkData {

	private static final long serialVersionUID = 1L;
	private String result;
	private List<GiftTicketBean> getPromoteList;

	public String getResult() {
		return result;
	}

	public List<GiftTicketBean> getGetPromoteList() {
		return getPromoteList;
	}
}
