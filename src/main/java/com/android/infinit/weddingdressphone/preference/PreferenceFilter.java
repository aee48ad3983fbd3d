package com.android.infinit.weddingdressphone.preference;

public class PreferenceFilter {

	private String city;
	private String shopid = "";

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getShopid() {
		return shopid;
	}
}
