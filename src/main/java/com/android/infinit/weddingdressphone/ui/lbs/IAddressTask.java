/*
 * Builds a location request as JSON, has a subclass send it, and turns the reply into an MLocation
 * with coordinates and city. doApnPost describes the device by its GSM cell or, failing that, by
 * the connected WIFI access point. doGpsPost sends known coordinates to obtain the city. Both
 * start from newParams and share transResponse, which returns null for a non-200 status or for a
 * reply without "location".
 */
package com.android.infinit.weddingdressphone.ui.lbs;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 定位：把基站、WIFI或GPS经纬度发给定位服务，取回所在位置和城市
 */
public abstract class IAddressTask {

	public static final int DO_APN = 0;	// 基站（手机网络）
	public static final int DO_WIFI = 1;	// WIFI
	public static final int DO_GPS = 2;	// GPS经纬度

	protected Activity context;
	/**
	 * Only DO_WIFI changes behaviour here, by skipping the cell lookup; every other value tries
	 * the cell first.
	 */
	protected int postType;

	public IAddressTask(Activity context, int postType) {
		this.context = context;
		this.postType = postType;
	}

	/** 发送定位请求 */
	public abstract HttpResponse execute(JSONObject params) throws Exception;

	/**
	 * 按当前基站定位；取不到基站（或按WIFI方式）时用所连WIFI；两者都没有时返回null
	 */
	public MLocation doApnPost() throws Exception {
		JSONObject params = newParams();
		// A null tower from cellTower falls through to the WIFI lookup below.
		JSONObject tower = postType == DO_WIFI ? null : cellTower();
		if (tower != null) {
			// Each request carries exactly one tower, either cell or WIFI, never both.
			params.put("cell_towers", new JSONArray().put(tower));
		} else {
			tower = wifiTower();
			if (tower == null)
				return null;
			params.put("wifi_towers", new JSONArray().put(tower));
		}
		return transResponse(execute(params));
	}

	/** 按GPS经纬度取所在城市 */
	public MLocation doGpsPost(double lat, double lng) throws Exception {
		JSONObject params = newParams();
		JSONObject location = new JSONObject();
		location.put("latitude", lat);
		location.put("longitude", lng);
		params.put("location", location);
		return transResponse(execute(params));
	}

	private JSONObject newParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("version", "1.1.0");
		params.put("request_address", true);
		params.put("address_language", "zh_CN");
		return params;
	}

	private JSONObject cellTower() throws Exception {
		TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		// A CDMA or absent cell location fails the instanceof check, since instanceof is false for
		// null, so the WIFI fallback is tried.
		if (!(tm.getCellLocation() instanceof GsmCellLocation))
			return null;
		GsmCellLocation gcl = (GsmCellLocation) tm.getCellLocation();
		String operator = tm.getNetworkOperator();	// MCC+MNC，如46000
		// A negative cell id or an operator shorter than five digits cannot yield the country and
		// network codes below.
		if (gcl.getCid() < 0 || operator == null || operator.length() < 5)
			return null;
		JSONObject tower = new JSONObject();
		tower.put("cell_id", gcl.getCid());
		tower.put("location_area_code", gcl.getLac());
		// The first three digits are the country code and the rest the network code; "46000" gives
		// 460 and 0.
		tower.put("mobile_country_code", Integer.parseInt(operator.substring(0, 3)));
		tower.put("mobile_network_code", Integer.parseInt(operator.substring(3)));
		return tower;
	}

	private JSONObject wifiTower() throws Exception {
		WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wm.getConnectionInfo();
		// No connection info or no BSSID means there is no access point to report.
		if (info == null || info.getBSSID() == null)
			return null;
		JSONObject tower = new JSONObject();
		tower.put("mac_address", info.getBSSID());
		tower.put("signal_strength", info.getRssi());
		return tower;
	}

	private MLocation transResponse(HttpResponse response) throws Exception {
		// A non-200 status is reported as null, the same as an unknown location.
		if (response.getStatusLine().getStatusCode() != 200)
			return null;
		JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
		if (!json.has("location"))
			return null;	// 定位服务不认识这个位置
		JSONObject location = json.getJSONObject("location");
		// A reply that has "location" but lacks an address or city throws a JSONException to the
		// caller.
		return new MLocation(location.getDouble("latitude"), location.getDouble("longitude"),
				location.getJSONObject("address").getString("city"));
	}

	/** 定位结果 */
	public static class MLocation {
		private double latitude;
		private double longitude;
		private String city;	// 如"北京市"

		public MLocation(double latitude, double longitude, String city) {
			this.latitude = latitude;
			this.longitude = longitude;
			this.city = city;
		}

		public double getLatitude() {
			return latitude;
		}

		public double getLongitude() {
			return longitude;
		}

		public String getCity() {
			return city;
		}
	}
}
