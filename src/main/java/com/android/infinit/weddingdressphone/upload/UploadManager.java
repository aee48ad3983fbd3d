/*
 * Starts file uploads from the UI. It packs the caller's values into an object array, in the order
 * UploadAsyncTask.doInBackground expects, and runs a new task with it.
 */
package com.android.infinit.weddingdressphone.upload;

import android.app.Activity;

public class UploadManager {
	private static UploadManager uploadManager = new UploadManager();

	public static UploadManager getInstance() {
		return uploadManager;
	}

	public void uploadFile(Activity activity, UICallBack _uiCallBack,
			String path, String type, String userid, String gprid) {
		Object[] params = { path, type, userid, gprid, activity, _uiCallBack };
		// A new task is needed for each call because an AsyncTask instance can be executed only
		// once.
		UploadAsyncTask uploadAsyncTask = new UploadAsyncTask();
		uploadAsyncTask.execute(params);
	}

	/**
	 * Receives the result of an upload on the UI thread, with the request id and a message string.
	 */
	public interface UICallBack {
		/**
		 * 更新UI
		 */
		public void doiCall(short requestId, Object entity);
	}
}
