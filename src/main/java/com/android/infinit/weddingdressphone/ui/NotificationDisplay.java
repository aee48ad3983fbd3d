/*
 * Shows a pushed notification's title and message in a dialog-like screen and lets the user open
 * the app or dismiss it. The id, title and message come from the launching intent. The OK button
 * cancels that notification, starts ZWelcomeActivity and closes; the other button only closes,
 * leaving the notification in the status bar.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.R;

public class NotificationDisplay extends Activity {

	private Button btnok, btnno;
	private String title;
	private String message;
	private int notifyid;
	private TextView ntitle, noticetext;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.notificationdisplay);
		// A missing extra gives 0, so OK would then cancel the notification with id 0.
		notifyid = getIntent().getIntExtra("notifyid", 0);
		title = getIntent().getStringExtra("title");
		message = getIntent().getStringExtra("message");
		Log.d("jics", "notifyid" + notifyid);
		Log.d("jicss", "title====" + title);
		Log.d("jicss", "message====" + message);
		ntitle = (TextView) findViewById(R.id.title);
		btnok = (Button) findViewById(R.id.btnok);
		btnno = (Button) findViewById(R.id.btnno);
		noticetext = (TextView) findViewById(R.id.noticetext);
		ntitle.setText(title);
		noticetext.setText(message);
		btnok.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				mNotificationManager.cancel(notifyid);
				Intent intent = new Intent(NotificationDisplay.this,
						ZWelcomeActivity.class);
				// NEW_TASK with CLEAR_TOP lets this start from any context and removes activities
				// above an existing welcome screen in its task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
		btnno.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

	}
}
