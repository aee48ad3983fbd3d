/*
 * Sends the JSON built by IAddressTask as the body of an HTTP POST to a fixed geolocation URL and
 * returns the raw response for the base class to parse. Each call creates a new DefaultHttpClient
 * with 20-second connect and read timeouts and blocks until a reply arrives or a timeout fires.
 */
package com.android.infinit.weddingdressphone.ui.lbs;

import android.app.Activity;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

/**
 * 通过定位服务（HTTP POST JSON）定位
 */
public class AddressTask extends IAddressTask {

	private static final String LOC_URL = "http://www.geolocation.example/loc/geolocate";

	public AddressTask(Activity context, int postType) {
		super(context, postType);
	}

	@Override
	public HttpResponse execute(JSONObject params) throws Exception {
		DefaultHttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), 20000);
		HttpConnectionParams.setSoTimeout(client.getParams(), 20000);
		HttpPost post = new HttpPost(LOC_URL);
		// The JSON text is encoded as UTF-8 and labelled application/json.
		StringEntity se = new StringEntity(params.toString(), "UTF-8");
		se.setContentType("application/json");
		post.setEntity(se);
		return client.execute(post);
	}
}
