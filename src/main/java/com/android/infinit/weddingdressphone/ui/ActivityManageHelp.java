/*
 * Maps string keys to Activity classes so other code can choose a screen to open by name. The
 * lookup table is a static map that the constructor fills, so it stays empty until the first
 * instance is created, usually through getInstance, which creates one lazily and reuses it.
 * Callers test a key with contains and then resolve it with getActivityClass, which returns null
 * for any key that was never put.
 */
package com.android.infinit.weddingdressphone.ui;

import java.util.HashMap;

/**
 * 类描述：activit跳转管理类 --管理
 */
public class ActivityManageHelp {

	public static String ZMAINACTIVITY = "ZMainActivity";
	public static String COMMONZTHEMEACTIVITY = "CommonZThemeActivity";
	public static String ORDERACTIVITY = "OrderActivity";
	public static String PERSONCENTER = "PersonCenter";
	public static String MOREINFOACTIVITY = "MoreInfoActivity";
	public static String MOREACTIVITY = "MoreActivity";
	public static String PHOTOYARDACTIVITY = "PhotoYardActivity";
	public static String SEARCH = "Search";
	public static String PREFERENCE = "Preference";
	public static String TIPSACTIVITY = "TipsHomeActivity";
	
	/**
	 * Shared by every instance. Because the constructor is public, each new instance puts the same
	 * entries again, which only overwrites them with equal values.
	 */
	private static final HashMap<String, Class> ACTIVITY_CLASS = new HashMap<String, Class>();
	private static ActivityManageHelp instance;
	
	public static ActivityManageHelp getInstance() {
		return instance != null?instance:(instance = new ActivityManageHelp());
	}
	
	public ActivityManageHelp() {
		//用户模块
		ACTIVITY_CLASS.put("AboutActivity", AboutActivity.class);
		ACTIVITY_CLASS.put("CollectionListActivity", CollectionListActivity.class);
		ACTIVITY_CLASS.put("LoginActivity", LoginActivity.class);
		ACTIVITY_CLASS.put("PersonMessageActivity", PersonMessageActivity.class);
		ACTIVITY_CLASS.put("ModifyPasswoldActivity", ModifyPasswoldActivity.class);
		ACTIVITY_CLASS.put("CollectionListActivity", CollectionListActivity.class);
		ACTIVITY_CLASS.put("ReserveListActivity", ReserveListActivity.class);
		ACTIVITY_CLASS.put("ShareSetActivity", ShareSetActivity.class);
		ACTIVITY_CLASS.put("LicenseMaintainActivity", LicenseMaintainActivity.class);
		ACTIVITY_CLASS.put("LotteryManageActivity", LotteryManageActivity.class);
		
		//主界面模块
		ACTIVITY_CLASS.put(ZMAINACTIVITY, ZMainActivity.class);
		ACTIVITY_CLASS.put(COMMONZTHEMEACTIVITY, CommonZThemeActivity.class);
		ACTIVITY_CLASS.put(ORDERACTIVITY, OrderActivity.class);
		ACTIVITY_CLASS.put(PERSONCENTER, PersonCenter.class);
		ACTIVITY_CLASS.put(MOREACTIVITY, MoreActivity.class);
		ACTIVITY_CLASS.put(PREFERENCE, PreferenceActivity.class);
		ACTIVITY_CLASS.put(PHOTOYARDACTIVITY, PhotoYardActivity.class);
		ACTIVITY_CLASS.put(TIPSACTIVITY, TipsHomeActivity.class);
	}
	
	
	/**
	 * Keys are exact, case-sensitive strings. For example, "ZMainActivity" matches but
	 * "zmainactivity" does not.
	 */
	public boolean contains(String className) {
		return ACTIVITY_CLASS.containsKey(className);
	}
	
	public Class getActivityClass(String key) {
		return ACTIVITY_CLASS.get(key);
	}
}
