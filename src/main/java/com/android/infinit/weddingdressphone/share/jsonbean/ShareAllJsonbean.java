/*
 * Holds the parsed response of the all-shares request: serviceid, result and desc strings, plus a
 * list of entries under getInfo. Each entry is an instance of the inner class
 * ShareAllInfoJsonbean, and every entry field is a String, so any numeric or date meaning is left
 * to the caller.
 */
package com.android.infinit.weddingdressphone.share.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 分享的json类
 * 
 */

public class ShareAllJsonbean extends NetworkData {

	/**
	 * Serialization version id that Java compares when a serialized instance is read back.
	 */
	private static final long serialVersionUID = 481209393249449427L;

	private String serviceid;
	private String result;
	private String desc;
	/**
	 * Same name as the serviceid value in the request URL, which is why the getter is getGetInfo.
	 * It stays null until set, for example when the response has no such list.
	 */
	private List<ShareAllInfoJsonbean> getInfo;
	public List<ShareAllInfoJsonbean> getGetInfo() {
		return getInfo;
	}

	public void setGetInfo(List<ShareAllInfoJsonbean> getInfo) {
		this.getInfo = getInfo;
	}

	public String getServiceid() {
		return serviceid;
	}

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * 分享的子项目的json数据类
	 */
	public class ShareAllInfoJsonbean extends NetworkData {
		/**
		 * ShareAllInfoJsonbean is a non-static inner class, so each entry holds a reference to its
		 * enclosing ShareAllJsonbean and can only be created through an outer instance.
		 */
		private static final long serialVersionUID = 7620402446590907202L;

		/**
		 * ITEM_ORDER is stored as text, so ordering entries by it needs parsing first; compared as
		 * strings, '10' sorts before '9'.
		 */
		private String ITEM_ID;
		private String ITEM_CATEGORY;
		private String ITEM_DIS;
		private String ITEM_VALUE;
		private String ITEM_TEXT_CN;
		/**
		 * There are two text fields, ITEM_TEXT_CN and ITEM_TEXT_EN; ShareInfoJsonbean keeps only
		 * the first.
		 */
		private String ITEM_TEXT_EN;
		private String PARENT_ID;
		private String ITEM_ORDER;
		private String DELETE_FLAG;
		private String REMARK;
		/**
		 * These four fields, along with PARENT_ID and ITEM_TEXT_EN, have no counterpart in
		 * ShareInfoJsonbean.
		 */
		private String CREATOR;
		private String CREATED_DATE;
		private String UPDATED_PERSON;
		private String UPDATED_DATE;
		
		public String getITEM_ID() {
			return ITEM_ID;
		}

		/**
		 * Each setter stores its argument as given, with no null check or trimming.
		 */
		public void setITEM_ID(String iTEM_ID) {
			ITEM_ID = iTEM_ID;
		}

		public String getITEM_CATEGORY() {
			return ITEM_CATEGORY;
		}

		public void setITEM_CATEGORY(String iTEM_CATEGORY) {
			ITEM_CATEGORY = iTEM_CATEGORY;
		}

		public String getITEM_DIS() {
			return ITEM_DIS;
		}

		public void setITEM_DIS(String iTEM_DIS) {
			ITEM_DIS = iTEM_DIS;
		}

		public String getITEM_VALUE() {
			return ITEM_VALUE;
		}

		public void setITEM_VALUE(String iTEM_VALUE) {
			ITEM_VALUE = iTEM_VALUE;
		}

		public String getITEM_TEXT_CN() {
			return ITEM_TEXT_CN;
		}

		public void setITEM_TEXT_CN(String iTEM_TEXT_CN) {
			ITEM_TEXT_CN = iTEM_TEXT_CN;
		}

		public String getITEM_TEXT_EN() {
			return ITEM_TEXT_EN;
		}

		public void setITEM_TEXT_EN(String iTEM_TEXT_EN) {
			ITEM_TEXT_EN = iTEM_TEXT_EN;
		}

		public String getPARENT_ID() {
			return PARENT_ID;
		}

		public void setPARENT_ID(String pARENT_ID) {
			PARENT_ID = pARENT_ID;
		}

		public String getITEM_ORDER() {
			return ITEM_ORDER;
		}

		public void setITEM_ORDER(String iTEM_ORDER) {
			ITEM_ORDER = iTEM_ORDER;
		}

		public String getDELETE_FLAG() {
			return DELETE_FLAG;
		}

		public void setDELETE_FLAG(String dELETE_FLAG) {
			DELETE_FLAG = dELETE_FLAG;
		}

		public String getREMARK() {
			return REMARK;
		}

		public void setREMARK(String rEMARK) {
			REMARK = rEMARK;
		}

		public String getCREATOR() {
			return CREATOR;
		}

		public void setCREATOR(String cREATOR) {
			CREATOR = cREATOR;
		}

		public String getCREATED_DATE() {
			return CREATED_DATE;
		}

		public void setCREATED_DATE(String cREATED_DATE) {
			CREATED_DATE = cREATED_DATE;
		}

		public String getUPDATED_PERSON() {
			return UPDATED_PERSON;
		}

		public void setUPDATED_PERSON(String uPDATED_PERSON) {
			UPDATED_PERSON = uPDATED_PERSON;
		}

		public String getUPDATED_DATE() {
			return UPDATED_DATE;
		}

		public void setUPDATED_DATE(String uPDATED_DATE) {
			UPDATED_DATE = uPDATED_DATE;
		}
		
	}
	
}
