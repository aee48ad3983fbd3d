/*
 * Network data object that carries app version and upgrade details as plain string fields, each
 * with a matching getter and setter.
 */
package com.ixrivik.tatsujin.app;

import net.ixrivik.framework.network.NetworkData;

/**
 * App 版本信息
 */
public class BaseAppInfo extends NetworkData
{
	/**
	 * Explicit serialization id for this class.
	 */
	private static final long serialVersionUID = 1L;

	private String appId;
	private String versionName;
	private String upgradeMode;
	private String softMD5;
	private String upgradeDescribe;
	private String downloadURL;
	/**
	 * Like every field here this is a string, so callers compare text values rather than a
	 * boolean.
	 */
	private String FORCE_UPDATE;
	private String SOFT_VER_INTRO;

	public String getAppId()
	{
		return appId;
	}

	public void setAppId(String appId)
	{
		this.appId = appId;
	}

	public String getVersionName()
	{
		return versionName;
	}

	public void setVersionName(String versionName)
	{
		this.versionName = versionName;
	}

	public String getUpgradeMode()
	{
		return upgradeMode;
	}

	public void setUpgradeMode(String upgradeMode)
	{
		this.upgradeMode = upgradeMode;
	}

	public String getSoftMD5()
	{
		return softMD5;
	}

	public void setSoftMD5(String softMD5)
	{
		this.softMD5 = softMD5;
	}

	public String getUpgradeDescribe()
	{
		return upgradeDescribe;
	}

	public void setUpgradeDescribe(String upgradeDescribe)
	{
		this.upgradeDescribe = upgradeDescribe;
	}

	public String getDownloadURL()
	{
		return downloadURL;
	}

	public void setDownloadURL(String downloadURL)
	{
		this.downloadURL = downloadURL;
	}

	public String getFORCE_UPDATE()
	{
		return FORCE_UPDATE;
	}

	public void setFORCE_UPDATE(String FORCE_UPDATE)
	{
		this.FORCE_UPDATE = FORCE_UPDATE;
	}

	public String getSOFT_VER_INTRO()
	{
		return SOFT_VER_INTRO;
	}

	public void setSOFT_VER_INTRO(String SOFT_VER_INTRO)
	{
		this.SOFT_VER_INTRO = SOFT_VER_INTRO;
	}
}
