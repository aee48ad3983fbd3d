/*
 * Holds the preId that PreferenceInfoHelper sends as its newid parameter; it starts as an empty
 * string rather than null.
 */
package com.android.infinit.weddingdressphone.preference;

public class PreferenceInfoFilter {
	
	private String preId = "";

	public String getPreId() {
		return preId;
	}

	public void setPreId(String preId) {
		this.preId = preId;
	}
	

	
	
}
