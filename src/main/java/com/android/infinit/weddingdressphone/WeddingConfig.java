/*
 * Holds app-wide state two ways: public static fields shared by all screens for the life of the
 * process, and city names kept in a private preferences file that outlives restarts. Each getter
 * reads the file afresh, and each saver writes one key and commits synchronously.
 */
package com.android.infinit.weddingdressphone;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.infinit.weddingdressphone.shops.jsonbean.ShopSearchJsonBean;
import com.ixrivik.tatsujin.domain.InfAreasList;

import java.util.HashMap;

/**
 * 全局配置：默认城市、定位城市、区域列表、影楼缓存和各标志
 */
public class WeddingConfig {

	private static final String PREFS = "wedding_config";

	// 切换过标签
	public static boolean flag = false;
	// 定位后刷新了影楼列表
	public static boolean flashflag = false;
	// 主界面首次打开时检查更新
	public static boolean updateFlag = true;
	// 影楼列表缓存（"cacheshops"）
	public static HashMap<String, ShopSearchJsonBean> listShopsCache = new HashMap<String, ShopSearchJsonBean>();
	// 区域列表
	public static InfAreasList mInfAreasList;

	// 默认城市，未设置时为""
	public static String getCityname(Context context) {
		// Returns an empty string, not null, until a default city has been saved.
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("cityname", "");
	}

	public static void saveCityname(Context context, String cityname) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("cityname", cityname).commit();
	}

	// 定位到的城市，未定位时为"全国"
	public static String getApnCityname(Context context) {
		// Unlike the default city, a missing value here reads as "全国".
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("apncityname", "全国");
	}

	public static void saveApnCityname(Context context, String cityname) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("apncityname", cityname).commit();
	}
}
