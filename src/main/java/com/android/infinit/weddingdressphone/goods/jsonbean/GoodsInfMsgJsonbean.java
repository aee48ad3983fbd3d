/*
 * Holds one product record as plain strings, with a getter and setter per field and no checks or
 * conversion. Every field stays null until set, so callers must handle null as well as text that
 * does not parse as a number, for counts such as totalrows and COMMENT_COUNT. Setter parameter
 * names do not always match the field they fill.
 */
package com.android.infinit.weddingdressphone.goods.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class GoodsInfMsgJsonbean extends NetworkData {

	/**
	 * Changing this value makes Java serialization reject objects written with the old one.
	 */
	private static final long serialVersionUID = 9100557804841935248L;
	private String PRODUCT_ID;
	private String TYPE_ID;
	private String PRODUCT_NAME;
	private String PRODUCT_ORDER;
	private String PRODUCT_INTRO;
	private String PRODUCT_IMAGE_L;
	private String totalrows;
	private String PRODUCT_IMAGE_THUMB;
	private String PRODUCT_IMAGE_PHONE;
	private String COMMENT_COUNT;
	/**
	 * A separate field from COMMENT_COUNT; nothing here copies one into the other.
	 */
	private String proCommnetCount;
	private String PRODUCT_IMAGE_URL;


	public String getPRODUCT_SIZE() {
		return PRODUCT_SIZE;
	}

	public void setPRODUCT_SIZE(String PRODUCT_SIZE) {
		this.PRODUCT_SIZE = PRODUCT_SIZE;
	}

	/**
	 * Declared after its accessors; field order in Java has no effect on them.
	 */
	private String PRODUCT_SIZE;
	public String getPRODUCT_IMAGE_URL() {
		return PRODUCT_IMAGE_URL;
	}

	public void setPRODUCT_IMAGE_URL(String pRODUCTIMAGEURL) {
		PRODUCT_IMAGE_URL = pRODUCTIMAGEURL;
	}

	public String getCOMMENT_COUNT() {
		return COMMENT_COUNT;
	}

	public void setCOMMENT_COUNT(String cOMMENTCOUNT) {
		COMMENT_COUNT = cOMMENTCOUNT;
	}

	
	public String getPRODUCT_IMAGE_PHONE() {
		return PRODUCT_IMAGE_PHONE;
	}

	/**
	 * Stores into PRODUCT_IMAGE_PHONE, whatever the parameter is called.
	 */
	public void setPRODUCT_IMAGE_PHONE(String pRODUCTIMAGEURL) {
		PRODUCT_IMAGE_PHONE = pRODUCTIMAGEURL;
	}

	public String getPRODUCT_IMAGE_THUMB() {
		return PRODUCT_IMAGE_THUMB;
	}

	public void setPRODUCT_IMAGE_THUMB(String pRODUCTIMAGETHUMB) {
		PRODUCT_IMAGE_THUMB = pRODUCTIMAGETHUMB;
	}

	public String getTotalrows() {
		return totalrows;
	}

	public void setTotalrows(String totalrows) {
		this.totalrows = totalrows;
	}

	public String getTYPE_ID() {
		return TYPE_ID;
	}

	public void setTYPE_ID(String type_id) {
		this.TYPE_ID = type_id;
	}

	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}

	public void setPRODUCT_ID(String product_id) {
		this.PRODUCT_ID = product_id;
	}

	public String getPRODUCT_NAME() {
		return PRODUCT_NAME;
	}

	public void setPRODUCT_NAME(String product_name) {
		this.PRODUCT_NAME = product_name;
	}

	public String getPRODUCT_ORDER() {
		return PRODUCT_ORDER;
	}

	public void setPRODUCT_ORDER(String product_order) {
		this.PRODUCT_ORDER = product_order;
	}

	public String getPRODUCT_INTRO() {
		return PRODUCT_INTRO;
	}

	public void setPRODUCT_INTRO(String product_intro) {
		this.PRODUCT_INTRO = product_intro;
	}

	public String getPRODUCT_IMAGE_L() {
		return PRODUCT_IMAGE_L;
	}

	public void setPRODUCT_IMAGE_L(String pRODUCT_IMAGE_L) {
		PRODUCT_IMAGE_L = pRODUCT_IMAGE_L;
	}

	public String getProCommnetCount() {
		return proCommnetCount;
	}

	public void setProCommnetCount(String proCommnetCount) {
		this.proCommnetCount = proCommnetCount;
	}

}
