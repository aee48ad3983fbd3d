/*
 * Immutable holder of userId, gprId and proIds, set once in the constructor. JoinActivityHelper
 * and UpPhotosHelper read it to fill their request parameters.
 */
package com.android.infinit.weddingdressphone.personphotos;

public class PhotoFilter {

	private String mUserId;
	private String mGprId;
	private String mProIds;

	public PhotoFilter(String userId, String gprId, String proIds) {
		mUserId = userId;
		mGprId = gprId;
		mProIds = proIds;
	}

	public String getUserId() {
		return mUserId;
	}

	public String getGprId() {
		return mGprId;
	}

	public String getProIds() {
		return mProIds;
	}
}
