package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

/**
 * 界面操作类，负责一些基本操作，包括窗口管理等
 */
public class UIcommon {
	
	/**
	 * 启动超级图片展示
	 * @param _context
	 * @param microPic
	 * @param largePic
	 * @param location
	 */
	public static void startBigAdShow(Context _context, final String microPic, String largePic, int[] location) {
		// The location array is read at index 0 and 1 for the log line, so it must hold at least
		// two entries. A null or shorter array throws before the activity starts.
		Intent intent = new Intent(_context, ShowAdPicActivity.class);
		intent.putExtra("microPic", microPic);
		intent.putExtra("largePic",largePic);
		intent.putExtra("location", location);
		Log.d("UIcommon.startBigAdShow", "location"+ location[0] + "," + location[1]);
		_context.startActivity(intent);
	}
	
	/**
	 * 启动视频播放
	 * @param _context
	 * @param videoUrl
	 */
	public static void startVideoShow(Context _context, String videoUrl){
		Intent intent = new Intent(_context, ShowAdVideoActivity.class);
		intent.setData(Uri.parse(videoUrl));
		_context.startActivity(intent);
	}

	/**
	 * 打开新窗口,enterAnim 新窗口动画，activity_null_anim为无动画，-1为系统默认，exitAnim 老窗口动画
	 * 
	 * @param mContext
	 * @param intent
	 * @param enterAnim
	 * @param exitAnim
	 */
	public static void openWindow(Activity mContext, Intent intent, int enterAnim, int exitAnim) {
		mContext.startActivity(intent);
		// The transition is overridden after startActivity so it applies to the launch just
		// requested. -1 in either argument keeps the system default.
		if (enterAnim != -1 && exitAnim != -1) {// 设置动画
			mContext.overridePendingTransition(enterAnim, exitAnim);
		}
	}

	/**
	 * 关闭窗口,enterAnim 原窗口动画，activity_null_anim为无动画，-1为系统默认，exitAnim 老窗口关闭动画
	 * 
	 * @param mContext
	 * @param enterAnim
	 * @param exitAnim
	 */
	public static void closeWindow(Activity mContext, int enterAnim, int exitAnim) {
		mContext.finish();
		// Called right after finish so the animation applies to this closing transition.
		if (enterAnim != -1 && exitAnim != -1) {// 设置动画
			mContext.overridePendingTransition(enterAnim, exitAnim);
		}
	}

	/**
	 * 在tabwidget中切换activity,不需要传递数据
	 * 
	 * @param mContext
	 * @param activityName
	 */
	public static void setCurrentActivity(Activity mContext, String activityName) {
		setCurrentActivity(mContext, activityName, null);
	}

	/**
	 * 在tabwidget中切换activity,需要传递数据
	 * 
	 * @param mContext
	 * @param activityName
	 * @param data 传递参数
	 */
	public static void setCurrentActivity(Activity mContext, String activityName, Bundle data) {
		try {
			// If this activity is not hosted by a MainActivityGroup, the cast fails, the exception
			// is only printed, and no tab switch happens.
			MainActivityGroup container = (MainActivityGroup) mContext.getParent();
			container.setCurrentActivity(activityName, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
