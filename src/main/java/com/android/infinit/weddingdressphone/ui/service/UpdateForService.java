/*
 * Checks for a newer app version when started. onStart reads the Channel_ID entry from the
 * manifest meta-data and sends an upgrade request with this service as the receiver; the reply
 * comes back through dataUpdate. When compareVersion finds the server's version name newer than
 * the installed one, it opens ZUpdateDialogActivity with the download URL and description. The
 * service then stops itself.
 */
package com.android.infinit.weddingdressphone.ui.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.ui.widget.dialog.ZUpdateDialogActivity;
import com.ixrivik.tatsujin.app.TatsujinApp;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.util.IntentTools;
import net.ixrivik.framework.util.PhoneInfoTools;

/**
 * 检查更新
 * 
 * 
 */
public class UpdateForService extends Service implements DataUpdateAction {
	public static String isforceupdate = "-1";
	/**
	 * Set from the reply in dataUpdate and read by downloadAPK; onStart sends its request through
	 * a separate local object.
	 */
	private TatsujinApp mTatsujinApp;
	private String mChannelId;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onStart(Intent intent, int startId) {

		super.onStart(intent, startId);
		ApplicationInfo appInfo = null;
		try {
			appInfo = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Channel_ID must be present in the application's meta-data; toString also covers a value
		// the manifest parsed as a number.
		mChannelId = appInfo.metaData.get("Channel_ID").toString();
		TatsujinApp mTatsujinApp = new TatsujinApp();
		mTatsujinApp.setNotifyObj(this, this);
		mTatsujinApp.upgrade(mChannelId);

	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			showDialog();
		}
	};

	/**
	 * Sends the same upgrade request as onStart from a background thread, printing any exception.
	 */
	class UpdateThread extends Thread {
		private Handler handler;

		UpdateThread(Handler handler) {
			this.handler = handler;
		}

		public void run() {
			try {
				TatsujinApp mTatsujinApp = new TatsujinApp();
				mTatsujinApp.setNotifyObj(UpdateForService.this,
						UpdateForService.this);
				mTatsujinApp.upgrade(mChannelId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	private void showDialog() {
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		}
		// There is no early return after an error, so a reply object is still processed if it is a
		// TatsujinApp.
		if (mNetworkData instanceof TatsujinApp) {
			mTatsujinApp = (TatsujinApp) mNetworkData;
			String sVersionName = PhoneInfoTools.getVersionName(this);
			String sNewVersionName = mTatsujinApp.getVersionName();
			if (sNewVersionName != null && sVersionName != null) {
				int iVersionName = 0;
				int iNewVersionName = 0;
				try {
					// Dots are stripped and the rest read as one integer for the log, e.g. "1.2.3"
					// becomes 123. The check below compares each dot-separated part in turn and
					// finds no update if either version fails to parse.
					iVersionName = Integer
							.parseInt(sVersionName.replace(".", ""));
					iNewVersionName = Integer.parseInt(sNewVersionName
							.replace(".", ""));
					Log.d("yzj", "oldver:" + iVersionName + "---newver:"
							+ iNewVersionName);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				if (compareVersion(sNewVersionName, sVersionName) > 0) {

					Intent intent = new Intent(UpdateForService.this,
							ZUpdateDialogActivity.class);
					// NEW_TASK is required to start an activity from a Service context.
					intent
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					// Appending "" turns a null URL or description into the text "null" rather
					// than a missing extra.
					bundle.putString("downloadurl", mTatsujinApp
							.getDownloadURL()
							+ "");
					bundle.putString("upgradeDescribe", mTatsujinApp
							.getUpgradeDescribe()
							+ "");

					Log.i("+++++1", mTatsujinApp.getDownloadURL() + "+++");
					Log.i("+++++2", mTatsujinApp.getUpgradeDescribe() + "+++");
					intent.putExtras(bundle);
					startActivity(intent);
					this.stopSelf();
				}
			}
		}

	}

	/**
	 * Compares dot-separated numeric parts left to right, padding the shorter string with zeros:
	 * "1.10" vs "1.9" gives 1, and "1.0" vs "1" gives 0. Parts are parsed only as they are
	 * reached, so a difference found before an unparseable part still decides the result.
	 */
	public static int compareVersion(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		try {
			for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
				int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
				int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
				if (x != y) {
					return x < y ? -1 : 1;
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return 0;
	}

	private void downloadAPK() {
		if (mTatsujinApp != null && mTatsujinApp.getDownloadURL() != null) {
			// Opens the browser on a fixed update-site prefix followed by the server's download
			// path; nothing happens before a reply has been stored.
			IntentTools.openBrowser(this, "http://update.example/manage"
					+ mTatsujinApp.getDownloadURL());
		}
	}

}
