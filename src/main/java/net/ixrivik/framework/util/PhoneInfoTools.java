/*
 * Static helpers that read app, device, screen and network details from Android system services.
 * Each call looks its value up again from the given Context, except the pixel density, which is
 * cached after the first read. Most lookups return a fixed fallback instead of null when the
 * system has no value, but the IP and MAC lookups can return null.
 */
package net.ixrivik.framework.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * This is  PhoneInfoTools .
 */
public class PhoneInfoTools {

	/**
	 * 版本号和版本编号
	 * @param context
	 * @return
	 */
	 public static final int getVersionCode(Context context){
		  
		  PackageManager pkManager = context.getPackageManager();
		  String packageName = context.getPackageName();
		  PackageInfo pkInfo = null;
		  // Stays 1 when the package manager cannot find this app's own package.
		  int versionCode = 1;
		  try {
		   pkInfo = pkManager.getPackageInfo(packageName, 0);
		   versionCode = pkInfo.versionCode;
		   
		  } catch (PackageManager.NameNotFoundException e) {
		  }
		  return versionCode;
	 }
	 public static final String getVersionName(Context context){
		  
		  PackageManager pkManager = context.getPackageManager();
		  String packageName = context.getPackageName();
		  PackageInfo pkInfo = null;
		  // Stays "1.0.0" if the package is not found; a found package with a null versionName
		  // returns null.
		  String versionName = "1.0.0";
		  try {
		   pkInfo = pkManager.getPackageInfo(packageName, 0);
		   versionName = pkInfo.versionName;
		   
		  } catch (PackageManager.NameNotFoundException e) {
		  }
		  return versionName;
	 }
	 
	public static final String getPhoneNum(Context context) {
		TelephonyManager tm=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE); 
		String tel=tm.getLine1Number();
		// A null line number, which is common when the SIM does not store it, becomes an empty
		// string.
		if(tel==null){
			return "";
		}
		return tel;
	}

	public static final String getIMSI(Context context) {
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE); 
        String imsi=tm.getSubscriberId();
		if(imsi==null){
			return "";
		}
		return imsi;
	}
	public static final String getIMEI(Context context) {
		TelephonyManager tm=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE); 
		String imei=tm.getDeviceId();
		// A null device ID is replaced by a fixed string of zeros, so callers always get a
		// non-null value.
		if(imei==null){
			return "000000000000000";
		}
		return imei;
	}
	/**
	 * 屏幕尺寸
	 * @param cx
	 * @return
	 */
	public static final String getDisplayMetrics(Context cx) {
		String str = "";
		DisplayMetrics dm = new DisplayMetrics();
		dm = cx.getApplicationContext().getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// Joins width and height in pixels with '*', for example 720 and 1280 give "720*1280".
		str += screenWidth + "*" + screenHeight;
		return str;
	}
	 /**
	  * Cache for getDensity; 0 means not yet read, and because the field is public, setting it
	  * back to 0 forces a fresh read.
	  */
	 public static float PIXEL_DENSITY = 0; 
	 public static final float getDensity(Context cx) {
			if (PIXEL_DENSITY == 0) {
				DisplayMetrics dm = new DisplayMetrics();
				dm = cx.getApplicationContext().getResources().getDisplayMetrics();
				PIXEL_DENSITY = dm.density;
			}
			return PIXEL_DENSITY;
	    }
	 public static final int getWidth(Context cx) {
			DisplayMetrics dm = new DisplayMetrics();
			dm = cx.getApplicationContext().getResources().getDisplayMetrics();
			int screenWidth = dm.widthPixels;
			return screenWidth;
	    }
	 public static int getHeight(Context cx) {
			DisplayMetrics dm = new DisplayMetrics();
			dm = cx.getApplicationContext().getResources().getDisplayMetrics();
			int screenHeight = dm.heightPixels;
			return screenHeight;
	    }
	/**
	 * 获取UA的值
	 * @return
	 */
	public static final String getUA(Context cx) {
		// A throwaway WebView is built only to read the default user agent and is destroyed
		// straight after.
		WebView web = new WebView(cx);
		String userAgent = web.getSettings().getUserAgentString();
		web.destroy();
		int zhIndex = userAgent.indexOf("zh-cn;");
		// When "zh-cn;" is present, the text up to 7 characters past its start is dropped, that is
		// the six-character marker plus the one character after it; otherwise the full string is
		// returned.
		String final_userAgent = zhIndex < 0 ? userAgent : userAgent.substring(zhIndex + 7);
		return final_userAgent;
	}
	/**
	 * 获取网络
	 * @param context
	 * @return
	 */
	public static String getAPN(Context context) {
        String data = "手机未取到网络信息";  
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);   
        NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
        // Returns the active network's extra info; either no active network or a null extra info
        // gives the fixed no-network message.
        if (activeNetInfo != null) {
        	data = activeNetInfo.getExtraInfo();
        }
        if (data == null) data = "手机未取到网络信息";
        return data;
	}
	
	 /**
	  * 手机系统版本
	  * @return
	  */
	 public static final String getSdkVersion(){
	  return android.os.Build.VERSION.RELEASE;
	 
	 }
	 /**
	  * sd卡是否存在
	  * @return
	  */
	 public static final boolean isExistSdCard(){
	  // True only when external storage is mounted; any other state, including mounted read-only,
	  // gives false.
	  return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	 }
	 
	 /** 
	  *  
	  * 获取手机ip地址 
	  *  
	  * @return 第一个非回环地址, 没有时为null
	  */
	 public static final String getLocalIpAddress() {
		    try {
		        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
		                .hasMoreElements();) {
		            NetworkInterface intf = en.nextElement();
		            for (Enumeration<InetAddress> enumIpAddr = intf
		                    .getInetAddresses(); enumIpAddr.hasMoreElements();) {
		                InetAddress inetAddress = enumIpAddr.nextElement();
		                // Returns the first non-loopback address in interface enumeration order,
		                // which may be IPv6; null when none is found or a SocketException occurs.
		                if (!inetAddress.isLoopbackAddress()) {
		                    return inetAddress.getHostAddress().toString();
		                }
		            }
		        }
		    } catch (SocketException ex) {
		    }
		    return null;
	 }

	 /**
	  * 获取WiFi的mac地址
	  * @param activity
	  * @return
	  */
	 public final static String getLocalMacAddress(Context activity) {   
	    WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);   
	    WifiInfo info = wifi.getConnectionInfo();   
	    // Returned as WifiInfo gives it, with no fallback, so the result may be null.
	    String mac = info.getMacAddress();   
	  	return mac;
	 } 
}
