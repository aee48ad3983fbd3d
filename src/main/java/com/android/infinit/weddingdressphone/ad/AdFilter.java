package com.android.infinit.weddingdressphone.ad;

/**
 * Query values for the area ad request. Every field defaults to an empty string rather than null.
 */
public class AdFilter {
	
	private String adLevel="";				
	private String adAreaID="";			
	private String adType="";		
	private String adAreaName="";

	/**
	 * 获取 地域名称（自定义地域名称情况下） 
	 * @return adAreaName
	 */
	public String getAdAreaName() {
		return adAreaName;
	}

	/**
	 * 设置 地域名称（自定义地域名称情况下） 
	 * @param adAreaName
	 */
	public void setAdAreaName(String adAreaName) {
		this.adAreaName = adAreaName;
	}

	/**
	 * 获取 地域级别
	 * @return adLevel
	 */
	public String getAdLevel() {
		return adLevel;
	}

	/**
	 * 设置 地域级别
	 * @param adLevel
	 */
	public void setAdLevel(String adLevel) {
		this.adLevel = adLevel;
	}

	/**
	 * 获取  地域ID（为"-1"时使用自定义地域名称） 
	 * @return adAreaID
	 */
	public String getAdAreaID() {
		return adAreaID;
	}

	/**
	 * 设置  地域ID（为"-1"时使用自定义地域名称） 
	 * @param adAreaID
	 */
	public void setAdAreaID(String adAreaID) {
		this.adAreaID = adAreaID;
	}

	/**
	 * 获取 广告类型
	 * @return adType
	 */
	public String getAdType() {
		return adType;
	}

	/**
	 * 设置广告类型
	 * @param adType
	 */
	public void setAdType(String adType) {
		this.adType = adType;
	}

	public AdFilter() {
		super();
	}
	
	/**
	 * Leaves adAreaName empty. That only fits an adAreaID other than "-1", because the name is
	 * sent only for "-1".
	 */
	public AdFilter(String _adLevel,String _adAreaID,String _adType){
		this.adLevel=_adLevel;
		this.adAreaID=_adAreaID;
		this.adType=_adType;
	}
	
}
