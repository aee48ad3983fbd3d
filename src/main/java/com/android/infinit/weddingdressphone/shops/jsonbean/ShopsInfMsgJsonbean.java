/*
 * Holds one shop's summary from a shop list response, together with that list's paging figures,
 * all as strings. Most fields are public and can be assigned directly or through their setters.
 * Each setter only assigns, so both routes give the same state. SHOP_ADDRESS is private and
 * reachable only through its accessors.
 */
package com.android.infinit.weddingdressphone.shops.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/** 
* @类名称: ShopsInfMsgJsonbean
*  
* @描述:商铺的信息bean
* 
* 
*/
public class ShopsInfMsgJsonbean extends NetworkData {
	
	/**
	 * Fixed serialization version; it only matters if NetworkData makes this class Serializable.
	 */
	private static final long serialVersionUID = -1126336469803281501L;
	
	/**
	 * totalrows:总行数
	 */
	public String totalrows;
	/**
	 * pagenum:页数
	 */
	public String pagenum;
	/**
	 * returnrows:每页返回的行数
	 */
	public String returnrows;
	/**
	 * 店铺编号
	 */
	public String SHOP_ID;
	/**
	 * 店铺名称
	 */
	public String SHOP_NAME;
	/**
	 * 店铺是否热门：111
	 */
	public String SHOP_ISHOT;
	/**
	 * 店铺是否特惠：111
	 */
	public String SHOP_ISFAVOURABLE;
	/**
	 * 店铺等级
	 */
	public String SHOP_GRADE;
	/**
	 * 店铺推荐等级
	 */
	public String SHOP_RECOMMEND_GRADE;
	/**
	 * 店铺排序
	 */
	public String SHOP_ORDER;
	/**
	 * SHOP_INTRO:店铺描述
	 */
	public String SHOP_INTRO;
	/**
	 * AREA_ID:店铺区域编号
	 */
	public String AREA_ID;
	/**
	 * SHOP_LOGO:店铺Logo地址
	 */
	public String SHOP_LOGO;
	/**
	 * SHOP_HIT:店铺点击数
	 */
	public String SHOP_HIT;
	/**
	 * SHOP_ADDRESS:店铺地址
	 */
	private String SHOP_ADDRESS;
	/**
	 * SHOP_ADDRESS is the one private field, so this pair is the only way to read or set it from
	 * outside.
	 */
	public String getSHOP_ADDRESS() {
		return SHOP_ADDRESS;
	}
	public void setSHOP_ADDRESS(String sHOPADDRESS) {
		SHOP_ADDRESS = sHOPADDRESS;
	}
	
	/**
	 * Paging values are strings. With totalrows "45" and returnrows "10", the page count of 5
	 * comes only after the caller parses 45/10 = 4.5 and rounds up; nothing here computes it.
	 */
	public String getTotalrows() {
		return totalrows;
	}
	public void setTotalrows(String totalrows) {
		this.totalrows = totalrows;
	}
	public String getPagenum() {
		return pagenum;
	}
	public void setPagenum(String pagenum) {
		this.pagenum = pagenum;
	}
	public String getReturnrows() {
		return returnrows;
	}
	public void setReturnrows(String returnrows) {
		this.returnrows = returnrows;
	}
	public String getSHOP_ID() {
		return SHOP_ID;
	}
	public void setSHOP_ID(String shop_id) {
		this.SHOP_ID = shop_id;
	}
	public String getSHOP_NAME() {
		return SHOP_NAME;
	}
	public void setSHOP_NAME(String shop_name) {
		this.SHOP_NAME = shop_name;
	}
	public String getSHOP_ISHOT() {
		return SHOP_ISHOT;
	}
	public void setSHOP_ISHOT(String shop_ishot) {
		this.SHOP_ISHOT = shop_ishot;
	}
	/**
	 * The flag is returned as raw text; nothing here turns it into a boolean, so callers compare
	 * the string themselves.
	 */
	public String getSHOP_ISFAVOURABLE() {
		return SHOP_ISFAVOURABLE;
	}
	public void setSHOP_ISFAVOURABLE(String shop_isfavourable) {
		this.SHOP_ISFAVOURABLE = shop_isfavourable;
	}
	public String getSHOP_GRADE() {
		return SHOP_GRADE;
	}
	public void setSHOP_GRADE(String shop_grade) {
		this.SHOP_GRADE = shop_grade;
	}
	public String getSHOP_RECOMMEND_GRADE() {
		return SHOP_RECOMMEND_GRADE;
	}
	public void setSHOP_RECOMMEND_GRADE(String shop_recommend_grade) {
		this.SHOP_RECOMMEND_GRADE = shop_recommend_grade;
	}
	public String getSHOP_ORDER() {
		return SHOP_ORDER;
	}
	public void setSHOP_ORDER(String shop_order) {
		this.SHOP_ORDER = shop_order;
	}
	public String getSHOP_INTRO() {
		return SHOP_INTRO;
	}
	public void setSHOP_INTRO(String shop_intro) {
		this.SHOP_INTRO = shop_intro;
	}
	public String getAREA_ID() {
		return AREA_ID;
	}
	public void setAREA_ID(String area_id) {
		this.AREA_ID = area_id;
	}
	public String getSHOP_LOGO() {
		return SHOP_LOGO;
	}
	public void setSHOP_LOGO(String shop_logo) {
		this.SHOP_LOGO = shop_logo;
	}
	/**
	 * Kept as text; parse it before adding to or comparing it.
	 */
	public String getSHOP_HIT() {
		return SHOP_HIT;
	}
	public void setSHOP_HIT(String shop_hit) {
		this.SHOP_HIT = shop_hit;
	}


}
