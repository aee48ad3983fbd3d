/*
 * Holds one type record with its shop's name and logo, a comment count and a favourite marker, all
 * as strings. Fields have no defaults and accessors do no checks, so anything unset reads as null,
 * and isFav or typeCommentCount must be parsed by the caller if used as a flag or number.
 */
package com.android.infinit.weddingdressphone.goods.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class TypeInfoJson extends NetworkData {

	/**
	 * Changing this value makes Java serialization reject objects saved with the old one.
	 */
	private static final long serialVersionUID = 58107000195441087L;
	private String TYPE_ID;
	private String SHOP_ID;
	private String TYPE_NAME;
	private String TYPE_ISHOT;
	private String TYPE_ISNEW;
	private String TYPE_HIT;
	private String SHOP_NAME;
	private String TYPE_IMAGE;
	private String SHOP_LOGO;
	
	public String getTYPE_IMAGE() {
		return TYPE_IMAGE;
	}
	public void setTYPE_IMAGE(String tYPE_IMAGE) {
		TYPE_IMAGE = tYPE_IMAGE;
	}
	/**
	 * Declared between accessors; its placement does not affect how it is read or written.
	 */
	private String typeCommentCount;
	public String getTypeCommentCount() {
		return typeCommentCount;
	}
	public void setTypeCommentCount(String typeCommentCount) {
		this.typeCommentCount = typeCommentCount;
	}
	private String isFav;
	public String getIsFav() {
		return isFav;
	}
	public void setIsFav(String isFav) {
		this.isFav = isFav;
	}
	public String getTYPE_ID() {
		return TYPE_ID;
	}
	public void setTYPE_ID(String tYPEID) {
		TYPE_ID = tYPEID;
	}
	public String getSHOP_ID() {
		return SHOP_ID;
	}
	public void setSHOP_ID(String sHOPID) {
		SHOP_ID = sHOPID;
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
	public String getTYPE_HIT() {
		return TYPE_HIT;
	}
	public void setTYPE_HIT(String tYPEHIT) {
		TYPE_HIT = tYPEHIT;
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
