/*
 * Carries the reply to a gift-ticket code request: a result code plus the list of generated code
 * entries; unlike most replies here it has no description field.
 */
package com.android.infinit.weddingdressphone.giftticket.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 获取礼券码的返回结果
 */
public class GiftTicketCodeResBean extends NetworkData {

	private static final long serialVersionUID = 1L;
	private String result;
	private List<GiftTicketCodeBean> createCode;

	public String getResult() {
		return result;
	}

	public List<GiftTicketCodeBean> getCreateCode() {
		return createCode;
	}
}
