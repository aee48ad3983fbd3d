/*
 * Carries the user and message ids that the message helpers send as the userid and mesid request
 * parameters.
 */
package com.android.infinit.weddingdressphone.message;

public class MessageFilter {
	private String mesid;
	private String userid;

	public String getMesid() {
		return mesid;
	}

	public void setMesid(String mesid) {
		this.mesid = mesid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
