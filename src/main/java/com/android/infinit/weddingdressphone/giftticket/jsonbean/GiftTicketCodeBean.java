/*
 * Carries only the CREATE_CODE string of a gift ticket, as NetworkData so network callbacks can
 * pass it on.
 */
package com.android.infinit.weddingdressphone.giftticket.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class GiftTicketCodeBean extends NetworkData {

	private static final long serialVersionUID = 3684335325218004953L;
	private String CREATE_CODE;

	public String getCREATE_CODE() {
		return CREATE_CODE;
	}

	public void setCREATE_CODE(String cREATE_CODE) {
		CREATE_CODE = cREATE_CODE;
	}
}
