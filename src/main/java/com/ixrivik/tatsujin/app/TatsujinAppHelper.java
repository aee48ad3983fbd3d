/*
 * Builds a version-check request from the channel ID and device details, parses the reply's first
 * JSON object into an AppInfoJsonBean, and copies that bean onto the owning TatsujinApp. The
 * helper shares one TatsujinApp with its creator: it reads the Context from that app when building
 * parameters and writes the version fields back into it in onUpdateData. It then exposes the app,
 * not the bean, as currentData.
 */
package com.ixrivik.tatsujin.app;

import android.util.Log;

import com.ixrivik.tatsujin.app.jsonbean.AppInfoJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;
import net.ixrivik.framework.util.PhoneInfoTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 软件更新请求网络
 * 
 */
public class TatsujinAppHelper extends NetworkDataAdapter
{
	/**
	 * Owning app; it supplies the Context for the phone queries and receives the parsed version
	 * fields.
	 */
	private TatsujinApp mTatsujinApp;
	//渠道ID
	private String groups_id;

	/**
	 * Reads and writes groups_id, the value sent as ChannelId; a change affects only request
	 * messages built afterwards.
	 */
	public String getmChannelId()
	{
		return groups_id;
	}

	public void setmChannelId(String mChannelId)
	{
		this.groups_id = mChannelId;
	}
	
	/**
	 * 重写父类构造方法
	 * 
	 * @param mTatsujinApp
	 * @param dataUpdateAction
	 * @param groups_id 渠道ID
	 */
	public TatsujinAppHelper(TatsujinApp mTatsujinApp, DataUpdateAction dataUpdateAction,String groups_id)
	{
		// The context is read from the app here, so the app's context must already be set or a
		// null context is passed up.
		super(mTatsujinApp.getContext(), dataUpdateAction);
		this.mTatsujinApp = mTatsujinApp;
		this.groups_id=groups_id;
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg()
	{
		Parameter param = new Parameter();
		// An exception while adding parameters is printed and swallowed, so the request is still
		// built with whatever parameters were added before the failure.
		try
		{
			param.addParam("os", "android");
			param.addParam("softId", "SOFT00000000001");
			param.addParam("ChannelId", groups_id);
			param.addParam("system", "gphone");
			// osNo and res describe the current device; res is computed from the app's context.
			param.addParam("osNo", PhoneInfoTools.getSdkVersion());
			param.addParam("res", PhoneInfoTools.getDisplayMetrics(mTatsujinApp.getContext()));

			// IMEI 不可用时以去掉冒号的 MAC 地址代替
			if (PhoneInfoTools.getIMEI(mTatsujinApp.getContext()) != null && !PhoneInfoTools.getIMEI(mTatsujinApp.getContext()).equals("")&&!PhoneInfoTools.getIMEI(mTatsujinApp.getContext()).equals("000000000000000"))
				param.addParam("emei", PhoneInfoTools.getIMEI(mTatsujinApp.getContext()));
			else
				param.addParam("emei", PhoneInfoTools.getLocalMacAddress(mTatsujinApp.getContext()).replace(":", ""));
			param.addParam("phone", PhoneInfoTools.getPhoneNum(mTatsujinApp.getContext()));
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// GET request carrying the collected parameters; the remaining constructor arguments are
		// fixed literals.
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.update-host.example/darenManage/getVersion.aspx?",
				"GET", param, false, "10.0.0.172",
				80, null);
		
		return mNetworkRequestMsg;
	}

	/**
	 * 解析服务器返回的版本信息
	 */
	@Override
	public NetworkData handleInputStream(InputStream inputStream)
	{
		// Stays null and is returned as null when the JSON is malformed, when the array is empty
		// (getJSONObject(0) throws JSONException), or when the adapter throws BizException.
		AppInfoJsonBean mAppInfoJsonBean = null;
		try
		{
			/**返回的数据为String类型,需要进行如下方式进行数据转换*/
			String jsondata = InputStreamTools.Stream2String(inputStream);
			/**下面代码为步骤一:String类型转换为JsonArray并取第一个JsonObject*/
			JSONArray js=new JSONArray(jsondata);
			// Only element 0 is used; for a reply shaped like [{...},{...}] the second object is
			// ignored.
			JSONObject mJSONObject = js.getJSONObject(0);
			Log.i("TatsujinAppHelper",mJSONObject.toString()+"");
			/**下面代码为步骤二:JsonObject类型转换为javabean*/
			mAppInfoJsonBean = HttpJsonAdapter.getInstance().get(
					mJSONObject.toString(), AppInfoJsonBean.class);
		} catch (BizException e)
		{
			e.printStackTrace();
		} catch (JSONException e)
		{
			Log.e("TatsujinAppHelper", "version info parse failed", e);
		}
		return mAppInfoJsonBean;
	}

	@Override
	public void onUpdateData(NetworkData data)
	{
		// A null or non-bean result skips the copy, but currentData is still set below, so the app
		// keeps whatever version fields it already held.
		if (data instanceof AppInfoJsonBean)
		{
			AppInfoJsonBean item = (AppInfoJsonBean) data;
					mTatsujinApp.setAppId(item.getId());
					mTatsujinApp.setVersionName(item.getSOFT_VER_NUMBER());
					// FORCE_UPDATE goes to both upgradeMode and FORCE_UPDATE, and SOFT_VER_INTRO
					// to both upgradeDescribe and SOFT_VER_INTRO, so both getters in each pair see
					// the same value.
					mTatsujinApp.setUpgradeMode(item.getFORCE_UPDATE());
					mTatsujinApp.setSoftMD5(item.getSOFT_MD5());
					mTatsujinApp.setUpgradeDescribe(item.getSOFT_VER_INTRO());
					mTatsujinApp.setDownloadURL(item.getSOFT_Download_PATH());
					mTatsujinApp.setFORCE_UPDATE(item.getFORCE_UPDATE());
					mTatsujinApp.setSOFT_VER_INTRO(item.getSOFT_VER_INTRO());
		}
		// Consumers receive the TatsujinApp itself and read the version data through it.
		currentData = mTatsujinApp;
	}
}
