/*
 * Holds one area's id and name together with city data in two forms: the single values cityid,
 * cityName and shopNum, and three lists of the same kinds. Only the area name and the three lists
 * can be read back; the single city values, AREA_ID and totalrows can only be set.
 */
package com.ixrivik.tatsujin.domain;

import java.util.ArrayList;

import net.ixrivik.framework.network.NetworkData;

/**
 * 地区信息
 */
public class InfAreasMsg extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String AREA_ID;
	private String AREA_NAME;
	private String totalrows;
	private String cityid;
	private String cityName;
	private String shopNum;
	/**
	 * The three lists are independent references, each null until set, and nothing here ties their
	 * lengths together.
	 */
	private ArrayList<String> cityidList;
	private ArrayList<String> cityNameList;
	private ArrayList<String> shopNumList;

	public void setAREA_ID(String AREA_ID) {
		this.AREA_ID = AREA_ID;
	}

	public String getAREA_NAME() {
		return AREA_NAME;
	}

	public void setAREA_NAME(String AREA_NAME) {
		this.AREA_NAME = AREA_NAME;
	}

	public void setTotalrows(String totalrows) {
		this.totalrows = totalrows;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setShopNum(String shopNum) {
		this.shopNum = shopNum;
	}

	public ArrayList<String> getCityidList() {
		return cityidList;
	}

	public void setCityidList(ArrayList<String> cityidList) {
		this.cityidList = cityidList;
	}

	public ArrayList<String> getCityNameList() {
		return cityNameList;
	}

	public void setCityNameList(ArrayList<String> cityNameList) {
		this.cityNameList = cityNameList;
	}

	public ArrayList<String> getShopNumList() {
		return shopNumList;
	}

	public void setShopNumList(ArrayList<String> shopNumList) {
		this.shopNumList = shopNumList;
	}
}
