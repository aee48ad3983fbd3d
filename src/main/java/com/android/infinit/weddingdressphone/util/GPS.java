/*
 * Great-circle distance in meters between two latitude/longitude points given in degrees, using
 * the haversine formula on a sphere with the equatorial radius.
 */
package com.android.infinit.weddingdressphone.util;

/**
 * 经纬度计算
 */
public class GPS {

	private static final double EARTH_RADIUS = 6378137.0; // 地球半径（米）

	/**
	 * 两点间的距离（米）
	 */
	public static double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
		double radLat1 = Math.toRadians(lat_a);
		double radLat2 = Math.toRadians(lat_b);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lng_a) - Math.toRadians(lng_b);
		// s is the central angle in radians; points one degree of latitude apart give about
		// 0.01745 rad, which is about 111,319 m.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		return s * EARTH_RADIUS;
	}
}
