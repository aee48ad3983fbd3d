/*
 * Holds one push message record as plain string properties, each with a getter and setter that
 * store and return the value as given, null included. No field is checked or converted, so flags
 * and dates such as DELETE_FLAG and CREATED_DATE reach callers as raw text.
 */
package com.android.infinit.weddingdressphone.pullinfo.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class PullInfoMsgjson extends NetworkData {

	
	/**
	 * Java serialization compares this number when reading a saved instance back; changing it
	 * makes older saved forms fail to load.
	 */
	private static final long serialVersionUID = 2919681048235890033L;

	private String Id;
	private String SOFT_INFO_ID;
	private String OS;
	private String Platform;
	private String Title;
	private String Message_Content;
	/**
	 * Kept as a string, so a caller deciding whether a message is deleted must compare it as text;
	 * nothing here filters flagged records out.
	 */
	private String DELETE_FLAG;
	private String REMARK;
	private String CREATOR;
	private String CREATED_DATE;
	private String UPDATED_PERSON;
	private String UPDATED_DATE;
	
	
	
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getSOFT_INFO_ID() {
		return SOFT_INFO_ID;
	}
	public void setSOFT_INFO_ID(String sOFT_INFO_ID) {
		SOFT_INFO_ID = sOFT_INFO_ID;
	}
	public String getOS() {
		return OS;
	}
	public void setOS(String oS) {
		OS = oS;
	}
	public String getPlatform() {
		return Platform;
	}
	public void setPlatform(String platform) {
		Platform = platform;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getMessage_Content() {
		return Message_Content;
	}
	public void setMessage_Content(String message_Content) {
		Message_Content = message_Content;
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
