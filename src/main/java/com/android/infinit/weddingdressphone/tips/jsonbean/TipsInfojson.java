/*
 * Data holder for the tip-content reply: status strings plus a list of entries, each a flat record
 * of string columns. HttpJsonAdapter fills it in TipsInfoHelper, and nothing in this class
 * validates or converts values.
 */
package com.android.infinit.weddingdressphone.tips.jsonbean;

import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.network.NetworkData;

public class TipsInfojson extends NetworkData{
	/**
	 * Java serialization version; changing it makes previously serialized instances fail to load.
	 */
	private static final long serialVersionUID = -1071633302720841722L;
	/**
	 * Starts as an empty list, so the getter returns an empty list rather than null unless null is
	 * set.
	 */
	private List<TipsInfoMsgjson> tipContentList = new ArrayList<TipsInfoMsgjson>();
	private String serviceid;
	/**
	 * result and desc are kept as raw strings; nothing here interprets them.
	 */
	private String result;
	private String desc;
	/**
	 * Returns the list itself, so callers that modify it change this object's contents.
	 */
	public List<TipsInfoMsgjson> getTipContentList() {
		return tipContentList;
	}
	public void setTipContentList(List<TipsInfoMsgjson> tipContentList) {
		this.tipContentList = tipContentList;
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
	 * Static nested class, so entries can be created without an enclosing TipsInfojson instance.
	 */
	public static class TipsInfoMsgjson extends NetworkData
	{
		/**
		 * ID:
		 * TIP_ID:提醒ID
		 * TIPCON_URL:连接URL
		 * TIPCON_POINT：内容指向
		 * TIPCON_ORDER：顺序 
		 * REMARK:备注
		 * DELETE_FLAG:删除标识
		 * CREATOR:作者
		 * CREATED_DATE:创建时间
		 * UPDATED_PERSON:
		 * UPDATED_DATE:
		 * CREATED_Platform:
		 * UPDATED_Platform:
		 */
		private static final long serialVersionUID = 2919681048235890033L;
		/**
		 * Every column starts as null and holds text exactly as supplied; dates and flags are not
		 * parsed.
		 */
		private String ID;
		private String TIP_ID;
		private String TIPCON_URL;
		private String TIPCON_POINT;
		/**
		 * The order is a string, so comparing values as text puts "10" before "9"; parse it before
		 * sorting numerically.
		 */
		private String TIPCON_ORDER;
		private String REMARK;
		private String DELETE_FLAG;
		private String CREATOR;
		private String CREATED_DATE;
		private String UPDATED_PERSON;
		private String UPDATED_DATE;
		private String CREATED_Platform;
		private String UPDATED_Platform ;
		
		public String getID() {
			return ID;
		}
		public void setID(String iD) {
			ID = iD;
		}
		public String getTIP_ID() {
			return TIP_ID;
		}
		public void setTIP_ID(String tIP_ID) {
			TIP_ID = tIP_ID;
		}
		public String getTIPCON_URL() {
			return TIPCON_URL;
		}
		public void setTIPCON_URL(String tIPCON_URL) {
			TIPCON_URL = tIPCON_URL;
		}
		public String getTIPCON_POINT() {
			return TIPCON_POINT;
		}
		public void setTIPCON_POINT(String tIPCON_POINT) {
			TIPCON_POINT = tIPCON_POINT;
		}
		public String getTIPCON_ORDER() {
			return TIPCON_ORDER;
		}
		public void setTIPCON_ORDER(String tIPCON_ORDER) {
			TIPCON_ORDER = tIPCON_ORDER;
		}
		public String getREMARK() {
			return REMARK;
		}
		public void setREMARK(String rEMARK) {
			REMARK = rEMARK;
		}
		public String getDELETE_FLAG() {
			return DELETE_FLAG;
		}
		public void setDELETE_FLAG(String dELETE_FLAG) {
			DELETE_FLAG = dELETE_FLAG;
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
		public String getCREATED_Platform() {
			return CREATED_Platform;
		}
		public void setCREATED_Platform(String cREATED_Platform) {
			CREATED_Platform = cREATED_Platform;
		}
		public String getUPDATED_Platform() {
			return UPDATED_Platform;
		}
		public void setUPDATED_Platform(String uPDATED_Platform) {
			UPDATED_Platform = uPDATED_Platform;
		}
		
		
		
		
	}

}
