/*
 * Shows an about screen whose body text is fetched over the network through AboutManager, with the
 * app version shown below it. onCreate wires the views and a back button that only finishes the
 * activity. initMyView then starts the request, and the reply comes back through dataUpdate
 * because this activity passes itself as the notify target.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.about.AboutManager;
import com.android.infinit.weddingdressphone.about.jsonbean.AboutJsonbean;
import com.android.infinit.weddingdressphone.about.jsonbean.AboutValueJsonbean;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.util.PhoneInfoTools;

public class AboutActivity extends Activity implements DataUpdateAction{
	private TextView about_content;
	private TextView version;
	private ProgressBar progressbar;
	private Button back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutactivity);
		about_content = (TextView) findViewById(R.id.about_content);
		version = (TextView) findViewById(R.id.version);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		initMyView();
		version.setText("版本 V:"+PhoneInfoTools.getVersionName(this));
	}
	
	/**
	 * Passes this activity as both the context and the callback so the reply arrives in
	 * dataUpdate. The progress bar is shown once the request is sent and hidden only when an
	 * AboutJsonbean arrives.
	 */
	private void initMyView() {
		AboutManager mAboutManager = new AboutManager();
		mAboutManager.setNotifyObj(this, this);
		mAboutManager.sendAbout();
		progressbar.setVisibility(View.VISIBLE);
	}
	
	/**
	 * With an error message only a toast is shown, and the progress bar stays visible. A result of
	 * "0" fills the content from the ITEM_TEXT_CN field of the first entry in the info list. Any
	 * other result shows the server's description as a toast instead.
	 */
	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		if(errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
		} else if(mNetworkData instanceof AboutJsonbean) {
			progressbar.setVisibility(View.GONE);
			if(((AboutJsonbean)mNetworkData).getResult().equals("0")) {
				about_content.setText(((AboutValueJsonbean)((AboutJsonbean)mNetworkData).getGetInfo().get(0)).getITEM_TEXT_CN());
			}else {
				Toast.makeText(this, ((AboutJsonbean)mNetworkData).getDesc(), Toast.LENGTH_SHORT).show();
			}
		} 
	}

}
