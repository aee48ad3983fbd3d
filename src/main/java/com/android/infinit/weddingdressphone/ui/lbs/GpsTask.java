/*
 * Takes one GPS fix in three steps. onPreExecute registers a listener on the GPS provider.
 * doInBackground then polls every 100 ms until the listener has stored a location or timeout ms
 * have passed. onPostExecute unregisters the listener and reports through the callback. location
 * is written by the listener and read by the background loop, which is why it is volatile.
 */
package com.android.infinit.weddingdressphone.ui.lbs;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;

/**
 * GPS定位：取到位置时回调gpsConnected，超时回调gpsConnectedTimeOut
 */
public class GpsTask extends AsyncTask<Object, Object, Location> {

	private GpsTaskCallBack callBk;
	private LocationManager locationManager;
	private long timeout;
	private volatile Location location;

	private LocationListener locationListener = new LocationListener() {
		public void onLocationChanged(Location l) {
			location = l;
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	public GpsTask(Activity context, GpsTaskCallBack callBk, long timeout) {
		this.callBk = callBk;
		this.timeout = timeout;
		// Holds the application context's service, so the task keeps no reference to the activity.
		locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	protected void onPreExecute() {
		try {
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
		} catch (Exception e) {
			e.printStackTrace();	// 没有GPS：等到超时
		}
	}

	@Override
	protected Location doInBackground(Object... params) {
		// The wait is counted in 100 ms steps; timeout 250 allows up to three sleeps. An interrupt
		// ends the wait early with whatever location is present.
		for (long waited = 0; location == null && waited < timeout; waited += 100) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				break;
			}
		}
		return location;
	}

	@Override
	protected void onPostExecute(Location result) {
		// Unregisters before reporting so GPS updates stop whether or not a fix arrived.
		locationManager.removeUpdates(locationListener);
		// Null means no fix within the timeout, which includes the case where the provider could
		// not be registered.
		if (result == null) {
			callBk.gpsConnectedTimeOut();
		} else {
			callBk.gpsConnected(new GpsData(result.getLatitude(), result.getLongitude()));
		}
	}

	/** GPS位置 */
	public static class GpsData {
		private double latitude;
		private double longitude;

		public GpsData(double latitude, double longitude) {
			this.latitude = latitude;
			this.longitude = longitude;
		}

		public double getLatitude() {
			return latitude;
		}

		public double getLongitude() {
			return longitude;
		}
	}
}
