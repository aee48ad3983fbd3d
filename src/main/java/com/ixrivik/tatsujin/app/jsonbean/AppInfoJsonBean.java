/*
 * Holds one software-version record, which HttpJsonAdapter fills in
 * TatsujinAppHelper.handleInputStream from the first JSON object of the version reply. Every field
 * is a String with a plain getter and setter, so flags, version numbers and dates arrive unparsed
 * and any field never set stays null. TatsujinAppHelper.onUpdateData reads only id,
 * SOFT_VER_NUMBER, FORCE_UPDATE, SOFT_MD5, SOFT_VER_INTRO and SOFT_Download_PATH and copies them
 * onto the app; the remaining fields are carried along with the record.
 */
package com.ixrivik.tatsujin.app.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class AppInfoJsonBean extends NetworkData
{
	/**
	 * Record id; onUpdateData passes it to setAppId on the app.
	 */
	private String id;
	/**  软件信息ID **/
	private String SOFT_INFO_ID;

	/**  软件版本ID **/
	private String SOFT_VER_ID;

	/**  软件版本号 **/
	private String SOFT_VER_NUMBER;

	/**  操作系统 **/
	private String SOFT_OS;

	/**  最低系统要求 **/
	private String SOFT_OS_MINNO;

	/**  最高系统要求 **/
	private String SOFT_OS_MAXNO;

	/**  分辨率 **/
	private String SOFT_RESOLUTION;

	/**  下载地址 **/
	private String SOFT_Download_PATH;

	/**  MD5签名 **/
	private String SOFT_MD5;

	/**  介绍 **/
	private String SOFT_VER_INTRO;
	/**  渠道 **/
	private String CHANNEL_ID;
	/**  是否强制更新 **/
	private String FORCE_UPDATE;
	/**  是否删除 **/
	private String DELETE_FLAG;
	/**  备注 **/
	private String REMARK;
	/**  创建者 **/
	private String CREATOR;
	/**  创建时间 **/
	private String CREATED_DATE;
	/**  修改者 **/
	private String UPDATED_PERSON;
	/**  修改时间 **/
	private String UPDATED_DATE;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSOFT_VER_ID() {
		return SOFT_VER_ID;
	}
	public void setSOFT_VER_ID(String sOFTVERID) {
		SOFT_VER_ID = sOFTVERID;
	}
	public String getSOFT_INFO_ID() {
		return SOFT_INFO_ID;
	}
	public void setSOFT_INFO_ID(String sOFTINFOID) {
		SOFT_INFO_ID = sOFTINFOID;
	}
	/**
	 * Version number as text; compare versions numerically, because string order puts "1.10"
	 * before "1.9".
	 */
	public String getSOFT_VER_NUMBER() {
		return SOFT_VER_NUMBER;
	}
	public void setSOFT_VER_NUMBER(String sOFTVERNUMBER) {
		SOFT_VER_NUMBER = sOFTVERNUMBER;
	}
	public String getSOFT_OS() {
		return SOFT_OS;
	}
	public void setSOFT_OS(String sOFTOS) {
		SOFT_OS = sOFTOS;
	}
	/**
	 * Minimum and maximum system levels are stored as strings, and nothing here compares them with
	 * the device's osNo.
	 */
	public String getSOFT_OS_MINNO() {
		return SOFT_OS_MINNO;
	}
	public void setSOFT_OS_MINNO(String sOFTOSMINNO) {
		SOFT_OS_MINNO = sOFTOSMINNO;
	}
	public String getSOFT_OS_MAXNO() {
		return SOFT_OS_MAXNO;
	}
	public void setSOFT_OS_MAXNO(String sOFTOSMAXNO) {
		SOFT_OS_MAXNO = sOFTOSMAXNO;
	}
	public String getSOFT_RESOLUTION() {
		return SOFT_RESOLUTION;
	}
	public void setSOFT_RESOLUTION(String sOFTRESOLUTION) {
		SOFT_RESOLUTION = sOFTRESOLUTION;
	}
	/**
	 * The download address and MD5 are copied to the app unchanged, and nothing here checks their
	 * format.
	 */
	public String getSOFT_Download_PATH() {
		return SOFT_Download_PATH;
	}
	public void setSOFT_Download_PATH(String sOFTDownloadPATH) {
		SOFT_Download_PATH = sOFTDownloadPATH;
	}
	public String getSOFT_MD5() {
		return SOFT_MD5;
	}
	public void setSOFT_MD5(String sOFTMD5) {
		SOFT_MD5 = sOFTMD5;
	}
	public String getSOFT_VER_INTRO() {
		return SOFT_VER_INTRO;
	}
	public void setSOFT_VER_INTRO(String sOFTVERINTRO) {
		SOFT_VER_INTRO = sOFTVERINTRO;
	}
	public String getCHANNEL_ID() {
		return CHANNEL_ID;
	}
	public void setCHANNEL_ID(String cHANNELID) {
		CHANNEL_ID = cHANNELID;
	}
	/**
	 * The force-update flag stays a string, and its accepted values are not checked here.
	 */
	public String getFORCE_UPDATE() {
		return FORCE_UPDATE;
	}
	public void setFORCE_UPDATE(String fORCEUPDATE) {
		FORCE_UPDATE = fORCEUPDATE;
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
	public String getCREATOR() {
		return CREATOR;
	}
	public void setCREATOR(String cREATOR) {
		CREATOR = cREATOR;
	}
	public String getCREATED_DATE() {
		return CREATED_DATE;
	}
	public void setCREATED_DATE(String cREATEDDATE) {
		CREATED_DATE = cREATEDDATE;
	}
	public String getUPDATED_PERSON() {
		return UPDATED_PERSON;
	}
	public void setUPDATED_PERSON(String uPDATEDPERSON) {
		UPDATED_PERSON = uPDATEDPERSON;
	}
	public String getUPDATED_DATE() {
		return UPDATED_DATE;
	}
	public void setUPDATED_DATE(String uPDATEDDATE) {
		UPDATED_DATE = uPDATEDDATE;
	}
	


}
