/*
 * Holds one theme type from a paged list: its shop, type id, name, hot and new markers, order,
 * image and intro, plus totalrows, pagenum and returnrows for the page it came in. All values are
 * strings with no defaults, so unset ones read as null.
 */
package com.android.infinit.weddingdressphone.goods.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class ThemesInfMsgJsonbean extends NetworkData {
	private static final long serialVersionUID = -4671400806246593850L;
	/**
	 * The name is used as spelled; its getter and setter keep the same spelling.
	 */
	private String IS_CUSTMOER;


	public String getSHOP_ID() {
		return SHOP_ID;
	}

	public String getIS_CUSTMOER() {
		return IS_CUSTMOER;
	}

	public void setIS_CUSTMOER(String iS_CUSTMOER) {
		IS_CUSTMOER = iS_CUSTMOER;
	}

	public void setSHOP_ID(String sHOPID) {
		SHOP_ID = sHOPID;
	}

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

	/**
	 * Fields declared after some accessors still back them; declaration order does not matter in
	 * Java.
	 */
	private String SHOP_ID;
	private String TYPE_ID;
	private String TYPE_NAME;
	private String TYPE_ISHOT;
	private String TYPE_ISNEW;
	private String TYPE_ORDER;
	private String TYPE_IMAGE;
	/**
	 * Paging values are stored on each item; this class holds no list of its own.
	 */
	private String totalrows;
	private String pagenum;
	private String returnrows;

	public String getTYPE_INTRO() {
		return TYPE_INTRO;
	}

	public void setTYPE_INTRO(String tYPEINTRO) {
		TYPE_INTRO = tYPEINTRO;
	}

	private String TYPE_INTRO;

	public String getTYPE_IMAGE() {
		return TYPE_IMAGE;
	}

	public void setTYPE_IMAGE(String tYPEIMAGE) {
		TYPE_IMAGE = tYPEIMAGE;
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
}
