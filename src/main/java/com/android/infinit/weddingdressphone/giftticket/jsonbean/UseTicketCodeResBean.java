/*
 * Carries the reply to using a gift-ticket code, which exposes only a description text and no
 * result code.
 */
package com.android.infinit.weddingdressphone.giftticket.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 使用礼券码的返回结果
 */
public class UseTicketCodeResBean extends NetworkData {

	private static final long serialVersionUID = 1L;
	private String desc;

	public String getDesc() {
		return desc;
	}
}
