/*
 * Plays the video whose URI comes as the intent data, in a VideoView with standard media controls.
 * A progress indicator shows until the player is prepared. The activity closes itself when
 * playback completes, or after a toast when the player reports an error.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.android.infinit.weddingdressphone.R;

/**
 * 播放视频：地址在Intent的data中（UIcommon.startVideoShow、广告的IntentTools.playVideo）；播完或出错时关闭
 */
public class ShowAdVideoActivity extends Activity {

	private VideoView surface_view;
	private ProgressBar progress_indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.showvideo);
		surface_view = (VideoView) findViewById(R.id.surface_view);
		progress_indicator = (ProgressBar) findViewById(R.id.progress_indicator);
		surface_view.setMediaController(new MediaController(this));
		surface_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				progress_indicator.setVisibility(View.GONE);
			}
		});
		surface_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				finish();
			}
		});
		surface_view.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Toast.makeText(ShowAdVideoActivity.this, R.string.video_err, Toast.LENGTH_SHORT).show();
				finish();
				// Returning true marks the error as handled, so VideoView does not also show its
				// own error dialog.
				return true;
			}
		});
		surface_view.setVideoURI(getIntent().getData());
		// Called before preparation finishes; VideoView starts playback once the player is
		// prepared.
		surface_view.start();
	}
}
