/*
 * Pulls pushed messages from the server each time the service is started and turns new ones into
 * status-bar notifications. onStart reads the last seen message id and a first-pull flag from the
 * "pull_info" preferences, then sends a request filtered by that id with this service as the
 * receiver. dataUpdate records the highest new id and, except on the first pull, posts a
 * notification for each new message. Tapping a notification opens NotificationDisplay with the
 * message's id, title and text.
 */
package com.android.infinit.weddingdressphone.ui.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.pullinfo.PullInfoFilter;
import com.android.infinit.weddingdressphone.pullinfo.PullInfoManager;
import com.android.infinit.weddingdressphone.pullinfo.jsonbean.PullInfoMsgjson;
import com.android.infinit.weddingdressphone.pullinfo.jsonbean.PullInfojson;
import com.android.infinit.weddingdressphone.ui.NotificationDisplay;

import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

/**
 * 拉取推送信息Service
 * 
 */
public class PullInfoService extends Service implements DataUpdateAction {
	private Boolean pullkey;	/*判断是否为第一次拉取*/
	private static final String TAG = "Test";
	private NotificationManager mNotificationManager;
	/**
	 * Last message id seen, read in onStart; dataUpdate compares against this start-time value,
	 * not the value it commits.
	 */
	private int latestversion;
	private SharedPreferences pullInfo;

	@Override
	public void onCreate() {
		Log.i(TAG, "Service onCreate--->");

		super.onCreate();
	}

	public void onStart(Intent intent, int startId) {
		Log.i(TAG, "Service onStart--->");
		pullInfo = getSharedPreferences("pull_info", MODE_PRIVATE);
		latestversion = pullInfo.getInt("latestversion", 0);
		pullkey = pullInfo.getBoolean("pullkey", false);
		PullInfoManager mPullInfoManager = new PullInfoManager();
		// Registers this service as the callback, so the reply arrives in dataUpdate.
		mPullInfoManager.setNotifyObj(this, this);
		PullInfoFilter mPullInfoFilter = new PullInfoFilter();
		mPullInfoFilter.setVersion(String.valueOf(latestversion));
		mPullInfoManager.getPullInfoList(mPullInfoFilter);
	}

	@Override
	public void onDestroy() {
		Log.i(TAG, "Service onDestroy--->");
		super.onDestroy();
	}

	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		} else {
			if (mNetworkData instanceof PullInfojson) {
				Log.i("TAG", "pullinfo+gesc======="
						+ ((PullInfojson) mNetworkData).getDesc());
				List<PullInfoMsgjson> mPullInfoMsgjson = ((PullInfojson) mNetworkData)
						.getGetPushList();
				for (int i = 0; i < mPullInfoMsgjson.size(); i++) {
					// Message ids must be numeric strings; the largest id above the value read at start
					// is committed as the new latestversion.
					if (latestversion < Integer.parseInt(mPullInfoMsgjson
							.get(i).getId())) {
						// Math.max with the stored value keeps the saved id from going down when
						// ids arrive out of order: with a start value of 5 and ids 7 then 6, both
						// commits store 7.
						pullInfo.edit()
								.putInt(
										"latestversion",
										Math.max(pullInfo.getInt("latestversion", 0),
										Integer.parseInt(mPullInfoMsgjson
												.get(i).getId()))).commit();
						// On the first pull pullkey is false, so the backlog is only recorded, not
						// shown; the manager is fetched here because setNotice needs it.
						if(pullkey){
						mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
						setNotice(R.drawable.icon, mPullInfoMsgjson.get(i)
								.getTitle(), mPullInfoMsgjson.get(i)
								.getMessage_Content(), Integer
								.parseInt(mPullInfoMsgjson.get(i).getId()));
						}
					}
				}
				// This is set after the loop, so every message in the first reply is skipped;
				// later starts read true and notify.
				if(pullkey==false){
					pullInfo.edit()
					.putBoolean(
							"pullkey",
							true).commit();
				}
			}
		}

	}

	private void setNotice(int moodId, String _textTitle, String _textMessage,
			int notifyid) {
		CharSequence textTitle = _textTitle;
		CharSequence textMessage = _textMessage;
		Notification notification = new Notification(moodId, textMessage,
				System.currentTimeMillis());
		notification.setLatestEventInfo(this, textTitle, textMessage,
				makeMoodIntent(notifyid, _textTitle, _textMessage));
		// Plays the default sound and vibration.
		notification.defaults = Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE;
		// The message id is the notification id, so each message gets its own entry and a repeat
		// of the same id replaces it.
		mNotificationManager.notify(notifyid, notification);
	}

	private PendingIntent makeMoodIntent(int _notifyid, String _textTitle,
			String _textMessage) {
		Intent intent = new Intent(this, NotificationDisplay.class).putExtra(
				"notifyid", _notifyid).putExtra("title", _textTitle).putExtra(
				"message", _textMessage);
		Log.d("sss", "notifyid======" + _notifyid);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		// The message id doubles as the request code, so each notification keeps a distinct
		// PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras if the same id is reused.
		PendingIntent contentIntent = PendingIntent.getActivity(this, _notifyid,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return contentIntent;
	}

}
