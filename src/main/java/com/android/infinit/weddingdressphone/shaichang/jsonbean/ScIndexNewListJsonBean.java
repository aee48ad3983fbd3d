/*
 * Holds one gallery entry with the same String fields and accessors as ScIndexHotListJsonBean,
 * except stateFlag, and extends NetworkData. Fields start as "", so getters return an empty string
 * until set; setters store whatever they receive, null included.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class ScIndexNewListJsonBean extends NetworkData {

	private static final long serialVersionUID = 5039325712628966047L;

	/**
	 * Counts are stored as text; Integer.parseInt on the "" default throws NumberFormatException,
	 * so check for an empty value before converting.
	 */
	private String photoCount = "";
	private String userCount = "";
	private String GALLERY_PROPERTY_ID = "";
	private String GALLERY_CATEGORY_ID = "";
	private String GALLERY_NAME = "";
	private String GALLERY_DESC = "";
	private String GALLERY_IMG = "";
	private String GALLERY_TOPIMG = "";
	private String GALLERY_SPONSOR = "";
	/**
	 * GALLERY_BEGIN and GALLERY_END are independent strings; nothing orders or parses them.
	 */
	private String GALLERY_BEGIN = "";
	private String GALLERY_END = "";

	public String getPhotoCount() {
		return photoCount;
	}

	public void setPhotoCount(String photoCount) {
		this.photoCount = photoCount;
	}

	public String getUserCount() {
		return userCount;
	}

	public void setUserCount(String userCount) {
		this.userCount = userCount;
	}

	public String getGALLERY_PROPERTY_ID() {
		return GALLERY_PROPERTY_ID;
	}

	/**
	 * The assignment relies on case: GALLERY_PROPERTY_ID is the field and gALLERY_PROPERTY_ID the
	 * parameter, so no "this." is needed. Giving the parameter the field's exact name would
	 * silently turn the setter into a no-op, and the other GALLERY setters follow the same
	 * pattern.
	 */
	public void setGALLERY_PROPERTY_ID(String gALLERY_PROPERTY_ID) {
		GALLERY_PROPERTY_ID = gALLERY_PROPERTY_ID;
	}

	public String getGALLERY_CATEGORY_ID() {
		return GALLERY_CATEGORY_ID;
	}

	public void setGALLERY_CATEGORY_ID(String gALLERY_CATEGORY_ID) {
		GALLERY_CATEGORY_ID = gALLERY_CATEGORY_ID;
	}

	public String getGALLERY_NAME() {
		return GALLERY_NAME;
	}

	public void setGALLERY_NAME(String gALLERY_NAME) {
		GALLERY_NAME = gALLERY_NAME;
	}

	public String getGALLERY_DESC() {
		return GALLERY_DESC;
	}

	public void setGALLERY_DESC(String gALLERY_DESC) {
		GALLERY_DESC = gALLERY_DESC;
	}

	public String getGALLERY_IMG() {
		return GALLERY_IMG;
	}

	public void setGALLERY_IMG(String gALLERY_IMG) {
		GALLERY_IMG = gALLERY_IMG;
	}

	public String getGALLERY_TOPIMG() {
		return GALLERY_TOPIMG;
	}

	public void setGALLERY_TOPIMG(String gALLERY_TOPIMG) {
		GALLERY_TOPIMG = gALLERY_TOPIMG;
	}

	public String getGALLERY_SPONSOR() {
		return GALLERY_SPONSOR;
	}

	public void setGALLERY_SPONSOR(String gALLERY_SPONSOR) {
		GALLERY_SPONSOR = gALLERY_SPONSOR;
	}

	public String getGALLERY_BEGIN() {
		return GALLERY_BEGIN;
	}

	public void setGALLERY_BEGIN(String gALLERY_BEGIN) {
		GALLERY_BEGIN = gALLERY_BEGIN;
	}

	public String getGALLERY_END() {
		return GALLERY_END;
	}

	public void setGALLERY_END(String gALLERY_END) {
		GALLERY_END = gALLERY_END;
	}

}
