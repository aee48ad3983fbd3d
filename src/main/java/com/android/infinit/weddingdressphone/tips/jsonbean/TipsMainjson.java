/*
 * Data holder for the tip-list reply: status strings plus two lists of tip entries, split into
 * fixed and variable tips. TipsHelper fills it through HttpJsonAdapter. Each entry also carries a
 * readflag, which starts as an empty string rather than null.
 */
package com.android.infinit.weddingdressphone.tips.jsonbean;

import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.network.NetworkData;

public class TipsMainjson extends NetworkData{
	/**
	 * Java serialization version; changing it makes previously serialized instances fail to load.
	 */
	private static final long serialVersionUID = -1071633302720841722L;
	/**
	 * Both lists start empty, so the getters return empty lists rather than null unless null is
	 * set.
	 */
	private List<TipsMainMsgjson> fixedTipList = new ArrayList<TipsMainMsgjson>();
	private List<TipsMainMsgjson> variableTipList = new ArrayList<TipsMainMsgjson>();
	private String serviceid;
	private String result;
	private String desc;
	/**
	 * Returns the list itself, so changes made through it show in this object.
	 */
	public List<TipsMainMsgjson> getFixedTipList() {
		return fixedTipList;
	}
	public void setFixedTipList(List<TipsMainMsgjson> fixedTipList) {
		this.fixedTipList = fixedTipList;
	}
	public List<TipsMainMsgjson> getVariableTipList() {
		return variableTipList;
	}
	public void setVariableTipList(List<TipsMainMsgjson> variableTipList) {
		this.variableTipList = variableTipList;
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
	 * An inner class, not a static one: every entry keeps a reference to an enclosing TipsMainjson
	 * and can only be constructed through one, as in outer.new TipsMainMsgjson().
	 */
	public class TipsMainMsgjson extends NetworkData
	{
		/**
		 * ID:
		 * TIP_NAME：提醒名称
		 * TIP_IMG：图片地址
		 * TIP_TYPE：type
		 * TIP_INTRO：简介
		 * REMARK：备注
		 * DELETE_FLAG：删除标识
		 * CREATOR：创建者
		 * CREATED_DATE：创建时间
		 * UPDATED_PERSON：更新者
		 * UPDATED_DATE：更新时间
		 * CREATED_Platform：created_platform
		 * UPDATED_Platform：updated_platform
		 * readflag：是否已读
		 */
		private static final long serialVersionUID = -3919100104510160608L;
		/**
		 * Columns start as null and hold text as supplied; dates, type and flags are not parsed.
		 */
		private String ID;
		private String TIP_NAME;
		private String TIP_IMG;
		private String TIP_TYPE;
		private String TIP_INTRO;
		private String REMARK;
		private String DELETE_FLAG;
		private String CREATOR;
		private String CREATED_DATE;
		private String UPDATED_PERSON;
		private String UPDATED_DATE;
		private String CREATED_Platform;
		private String UPDATED_Platform ;
		
		/**
		 * 用于区别已读和未读
		 */
		private String readflag="";

	
		public String getID() {
			return ID;
		}
		public void setID(String iD) {
			ID = iD;
		}
		public String getTIP_NAME() {
			return TIP_NAME;
		}
		public void setTIP_NAME(String tIP_NAME) {
			TIP_NAME = tIP_NAME;
		}
		public String getTIP_IMG() {
			return TIP_IMG;
		}
		public void setTIP_IMG(String tIP_IMG) {
			TIP_IMG = tIP_IMG;
		}
		public String getTIP_TYPE() {
			return TIP_TYPE;
		}
		public void setTIP_TYPE(String tIP_TYPE) {
			TIP_TYPE = tIP_TYPE;
		}
		public String getTIP_INTRO() {
			return TIP_INTRO;
		}
		public void setTIP_INTRO(String tIP_INTRO) {
			TIP_INTRO = tIP_INTRO;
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
		/**
		 * Unlike the other columns, this returns a non-null empty string until a value is set, so
		 * calling methods on it needs no null check.
		 */
		public String getReadflag() {
			return readflag;
		}
		public void setReadflag(String readflag) {
			this.readflag = readflag;
		}
		
		
	}

}
