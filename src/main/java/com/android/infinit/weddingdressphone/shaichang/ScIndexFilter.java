/*
 * Holds one user id String, null until setUserID is called.
 */
package com.android.infinit.weddingdressphone.shaichang;

/**
 * 晒场首页、我参加的活动请求参数
 */
public class ScIndexFilter {

	private String userID;

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
