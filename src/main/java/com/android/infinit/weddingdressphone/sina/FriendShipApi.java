/*
 * Follows a Weibo user by screen name and shows the outcome as a toast. A lazily created single
 * instance sends a POST to friendships/create.json through AsyncWeiboRunner and registers itself
 * as the listener. The callbacks then switch to the UI thread of the Activity saved in mcontext.
 */
package com.android.infinit.weddingdressphone.sina;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;

import java.io.IOException;
import java.net.MalformedURLException;

public class FriendShipApi implements AsyncWeiboRunner.RequestListener {

	private static FriendShipApi instance = null;
	/**
	 * Overwritten on each call and read later by the callbacks, so the result of an earlier call
	 * is shown through the context of a later call. It must be an Activity, because every callback
	 * casts it to one.
	 */
	private Context mcontext;

	public static FriendShipApi getInstance() {
		if (instance != null)
			return instance;
		else {
			instance = new FriendShipApi();
		}
		return instance;
	}
	
	public String getcreateFriendship(Context _context,Weibo weibo, String _screenname)
			throws MalformedURLException, IOException, WeiboException{

		mcontext = _context;
		
		String url = Weibo.SERVER + "friendships/create.json";
		WeiboParameters bundle = new WeiboParameters();
		// The app key comes from Weibo; screen_name picks the user to follow.
		bundle.add("source",  Weibo.getAppKey());
		bundle.add("screen_name", _screenname);
		String rlt = "";
		AsyncWeiboRunner weiboRunner = new AsyncWeiboRunner(weibo);
		weiboRunner.request(mcontext, url, bundle, "POST", this);
		// Returned at once, while the request is still running on the worker thread, so the value
		// is always the empty string; the real outcome appears only as a toast.
		return rlt;
	}

	@Override
	public void onComplete(String response) {
		((Activity) mcontext).runOnUiThread(new Runnable(){
			public void run() {
		    	Toast.makeText(mcontext.getApplicationContext(),
		    			R.string.focuse_sucess, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onIOException(IOException e) {
		((Activity) mcontext).runOnUiThread(new Runnable(){
			public void run() {
		    	Toast.makeText(mcontext.getApplicationContext(),
		    			"关注失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onError(final WeiboException e) {
		((Activity) mcontext).runOnUiThread(new Runnable(){
			public void run() {
				int type = e.getStatusCode();
				// Maps the status code to a message; a code with no case, such as 20004, gives the
				// default text.
				String errMsg = SinaError.getErrorMessage(mcontext,type);
				Toast.makeText(mcontext.getApplicationContext(),
						errMsg, Toast.LENGTH_LONG).show();
			}
		});
	}
}
