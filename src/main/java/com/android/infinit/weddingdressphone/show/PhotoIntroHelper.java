/*
 * Fetches the detail of one picture over HTTP GET and parses the JSON reply. The helper is a
 * NetworkDataAdapter with three parts. setNetworkRequestMsg builds the request from the picture id
 * held in the filter. handleInputStream turns the response body into a PhotointroJsonbean.
 * onUpdateData stores an accepted result in the inherited currentData. The filter must be set
 * through setMPhotoIntroFilter before the request is built, because gphid is read from it at that
 * point.
 */
package com.android.infinit.weddingdressphone.show;

import android.content.Context;

import com.android.infinit.weddingdressphone.show.jsonbean.PhotointroJsonbean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

public class PhotoIntroHelper extends NetworkDataAdapter{

	/**
	 * Read only in setNetworkRequestMsg, where it supplies the gphid value.
	 */
	private PhotoIntroFilter mPhotoIntroFilter;
	
	
	public PhotoIntroFilter getMPhotoIntroFilter() {
		return mPhotoIntroFilter;
	}

	public void setMPhotoIntroFilter(PhotoIntroFilter photoIntroFilter) {
		this.mPhotoIntroFilter = photoIntroFilter;
	}

	public PhotoIntroHelper(Context _Context,
			DataUpdateAction _DataUpdateAction) {
		super(_Context, _DataUpdateAction);
		
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();

		try {
			param.addParam("gphid", mPhotoIntroFilter.getGphid());
			// Sent with gphid on every request; the reply is parsed as JSON in handleInputStream.
			param.addParam("dataType", "json");
		} catch (Exception e) {

		}
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.wedding-server.example/Hunsha/Interface/GpadInf.aspx?serviceid=photointro&",
				"GET", param, false, "10.0.0.172",
				80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// A null result, which handleInputStream returns when parsing fails, leaves currentData
		// unchanged, and so does data of any other type.
		if (data != null && data instanceof PhotointroJsonbean) {
			PhotointroJsonbean mHotEventJsonBean = (PhotointroJsonbean) data;
			currentData = mHotEventJsonBean;
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		PhotointroJsonbean mPhotointroJsonbean = null;
		// The whole body is read into one string before it is parsed.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mPhotointroJsonbean = HttpJsonAdapter
			.getInstance().get(jsondata,PhotointroJsonbean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Null when the JSON adapter throws, for example on a malformed body.
		return mPhotointroJsonbean;
	}

}
