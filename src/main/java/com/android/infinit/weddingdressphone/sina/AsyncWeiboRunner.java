/*
 * Runs a Weibo HTTP request on a new background thread and reports the response, or the
 * WeiboException, to a listener. The callbacks arrive on that worker thread, so any UI work in the
 * listener has to be posted to the main thread.
 */
package com.android.infinit.weddingdressphone.sina;

import android.content.Context;

import java.io.IOException;

public class AsyncWeiboRunner {

	private Weibo mWeibo;

	public AsyncWeiboRunner(Weibo weibo) {
		mWeibo = weibo;
	}

	public void request(final Context context, final String url,
			final WeiboParameters params, final String httpMethod,
			final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				try {
					String resp = mWeibo.request(context, url, params,
							httpMethod, mWeibo.getAccessToken());
					listener.onComplete(resp);
				} catch (WeiboException e) {
					listener.onError(e);
				}
			}
		}.start();
	}

	public interface RequestListener {
		void onComplete(String response);
		void onIOException(IOException e);
		void onError(WeiboException e);
	}
}
