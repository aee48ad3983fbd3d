/*
 * Plain holder for one share entry, made of eight string fields with matching getters and setters.
 * Unlike ShareAllJsonbean's inner entry class, it is top-level and does not extend NetworkData, so
 * it can be created without an enclosing object.
 */
package com.android.infinit.weddingdressphone.share.jsonbean;

/**
 * 分享子数据的
 * 
 * 
 */

public class ShareInfoJsonbean {

	private String ITEM_ID;
	private String ITEM_CATEGORY;
	private String ITEM_DIS;
	private String ITEM_VALUE;
	private String ITEM_TEXT_CN;
	/**
	 * ITEM_ORDER is text, so numeric ordering needs parsing; as strings, '10' sorts before '2'.
	 */
	private String ITEM_ORDER;
	private String DELETE_FLAG;
	private String REMARK;

	public String getITEM_ID() {
		return ITEM_ID;
	}

	/**
	 * Setters store the value unchanged, and null is accepted.
	 */
	public void setITEM_ID(String iTEMID) {
		ITEM_ID = iTEMID;
	}

	public String getITEM_CATEGORY() {
		return ITEM_CATEGORY;
	}

	public void setITEM_CATEGORY(String iTEMCATEGORY) {
		ITEM_CATEGORY = iTEMCATEGORY;
	}

	public String getITEM_DIS() {
		return ITEM_DIS;
	}

	public void setITEM_DIS(String iTEMDIS) {
		ITEM_DIS = iTEMDIS;
	}

	public String getITEM_VALUE() {
		return ITEM_VALUE;
	}

	public void setITEM_VALUE(String iTEMVALUE) {
		ITEM_VALUE = iTEMVALUE;
	}

	public String getITEM_TEXT_CN() {
		return ITEM_TEXT_CN;
	}

	public void setITEM_TEXT_CN(String iTEMTEXTCN) {
		ITEM_TEXT_CN = iTEMTEXTCN;
	}

	public String getITEM_ORDER() {
		return ITEM_ORDER;
	}

	public void setITEM_ORDER(String iTEMORDER) {
		ITEM_ORDER = iTEMORDER;
	}

	public String getDELETE_FLAG() {
		return DELETE_FLAG;
	}

	public void setDELETE_FLAG(String dELETEFLAG) {
		DELETE_FLAG = dELETEFLAG;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}

}
