/*
 * Describes one area with its id and name, a row total, and city ids, city names and shop counts;
 * every value, counts included, is held as a String, so callers parse numbers themselves.
 */
package com.android.infinit.weddingdressphone.areas.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 地区信息：城市id、城市名、店铺数均为逗号分隔的串
 */
public class AreasInfMsgJsonbean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String AREA_ID;
	private String AREA_NAME;
	private String totalrows;
	/**
	 * Splitting these strings is left to callers; nothing here parses or checks them.
	 */
	private String cityid;
	private String cityName;
	private String shopNum;

	public String getAREA_ID() {
		return AREA_ID;
	}

	public String getAREA_NAME() {
		return AREA_NAME;
	}

	public String getTotalrows() {
		return totalrows;
	}

	public String getCityid() {
		return cityid;
	}

	public String getCityName() {
		return cityName;
	}

	public String getShopNum() {
		return shopNum;
	}
}
