/*
 * Holds one gallery entry as String fields, with a getter and a setter for each, and extends
 * NetworkData. Every field starts as the empty string, so a getter returns "" rather than null
 * until it is set, but setters accept null and store it unchanged.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class ScIndexHotListJsonBean extends NetworkData {

	/**
	 * Changing this fixed value stops instances serialized under the old value from deserializing.
	 */
	private static final long serialVersionUID = 6307017748820205177L;
	/**
	 * Counts are text: with the "" default, Integer.parseInt(getPhotoCount()) throws
	 * NumberFormatException until a digit string such as "12" is set.
	 */
	private String photoCount = "";
	private String userCount = "";
	/**
	 * 相册id
	 */
	private String GALLERY_PROPERTY_ID = "";
	/**
	 * 相册类型的id
	 */
	private String GALLERY_CATEGORY_ID = "";
	private String GALLERY_NAME = "";
	private String GALLERY_DESC = "";
	/**
	 * 图片的地址
	 */
	private String GALLERY_IMG = "";
	private String GALLERY_TOPIMG = "";
	private String GALLERY_SPONSOR = "";
	/**
	 * GALLERY_BEGIN and GALLERY_END are plain strings, and nothing checks their order or format.
	 */
	private String GALLERY_BEGIN = "";
	private String GALLERY_END = "";
	/**
	 * This field is not in ScIndexNewListJsonBean, and like photoCount and userCount it is written
	 * in camel case.
	 */
	private String stateFlag = "";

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
	 * The parameter is spelled gALLERY_PROPERTY_ID, and Java is case-sensitive, so the bare name
	 * on the left is the field; renaming the parameter to match would turn this into a
	 * self-assignment that never changes the field.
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

	public String getStateFlag() {
		return stateFlag;
	}

	public void setStateFlag(String stateFlag) {
		this.stateFlag = stateFlag;
	}

}
