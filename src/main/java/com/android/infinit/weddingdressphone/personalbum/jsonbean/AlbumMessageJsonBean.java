/*
 * Plain data holder with a no-argument constructor and one getter/setter pair per field. It groups
 * three paging values, a category record (ids, name, flags, order, image, intro) and the shop's
 * name and logo, all kept as strings.
 */
package com.android.infinit.weddingdressphone.personalbum.jsonbean;

public class AlbumMessageJsonBean {

	/**
	 * All three paging values are held as strings. A caller that needs numbers must parse them and
	 * handle null when a field was never set.
	 */
	private String totalrows;
	private String pagenum;
	private String returnrows;

	/**
	 * Each category field stays null until its setter runs. TYPE_ISHOT and TYPE_ISNEW are strings
	 * too, not booleans, so checking them means comparing text.
	 */
	private String TYPE_ID;// 场景ID
	private String SHOP_ID;// 商家ID
	private String USER_ID;// 用户ID
	private String TYPE_NAME;// 类别名称
	private String TYPE_ISHOT;// 是否热门
	private String TYPE_ISNEW;// 是否新建
	/**
	 * TYPE_ORDER is a string, so sorting on it directly is lexical: "10" sorts before "9" unless
	 * the values are parsed first.
	 */
	private String TYPE_ORDER;// 商家排序
	private String TYPE_IMAGE;// 类别照片
	private String TYPE_INTRO;// 类别介绍

	private String SHOP_NAME;// 商家名称
	private String SHOP_LOGO;// 商家LOGO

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

	/**
	 * Setters store the argument as given, with no trimming or validation, and they accept null.
	 */
	public void setSHOP_ID(String sHOPID) {
		SHOP_ID = sHOPID;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSERID) {
		USER_ID = uSERID;
	}

	public String getTYPE_ID() {
		return TYPE_ID;
	}

	public void setTYPE_ID(String tYPEID) {
		TYPE_ID = tYPEID;
	}

	public String getTYPE_NAME() {
		return TYPE_NAME;
	}

	public void setTYPE_NAME(String tYPENAME) {
		TYPE_NAME = tYPENAME;
	}

	public String getTYPE_ISHOT() {
		return TYPE_ISHOT;
	}

	public void setTYPE_ISHOT(String tYPEISHOT) {
		TYPE_ISHOT = tYPEISHOT;
	}

	public String getTYPE_ISNEW() {
		return TYPE_ISNEW;
	}

	public void setTYPE_ISNEW(String tYPEISNEW) {
		TYPE_ISNEW = tYPEISNEW;
	}

	public String getTYPE_ORDER() {
		return TYPE_ORDER;
	}

	public void setTYPE_ORDER(String tYPEORDER) {
		TYPE_ORDER = tYPEORDER;
	}

	public String getTYPE_IMAGE() {
		return TYPE_IMAGE;
	}

	public void setTYPE_IMAGE(String tYPEIMAGE) {
		TYPE_IMAGE = tYPEIMAGE;
	}

	public String getTYPE_INTRO() {
		return TYPE_INTRO;
	}

	public void setTYPE_INTRO(String tYPEINTRO) {
		TYPE_INTRO = tYPEINTRO;
	}

	public String getSHOP_NAME() {
		return SHOP_NAME;
	}

	public void setSHOP_NAME(String sHOP_NAME) {
		SHOP_NAME = sHOP_NAME;
	}

	public String getSHOP_LOGO() {
		return SHOP_LOGO;
	}

	public void setSHOP_LOGO(String sHOP_LOGO) {
		SHOP_LOGO = sHOP_LOGO;
	}

}
