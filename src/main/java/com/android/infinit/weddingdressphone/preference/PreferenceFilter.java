/*
 * Holds a promotion request's city and shop id; with no setter, shopid always stays empty.
 */
package com.android.infinit.weddingdressphone.preference;

public class PreferenceFilter {

	private String city;
	private String shopid = "";// 界面不设商家：发送空值，不发 "null"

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
