/*
 * Receives a GPS fix result or a notice that the fix timed out.
 */
package com.android.infinit.weddingdressphone.ui.lbs;

public interface GpsTaskCallBack {

	public void gpsConnected(GpsTask.GpsData mGpsData);
	public void gpsConnectedTimeOut();

}
