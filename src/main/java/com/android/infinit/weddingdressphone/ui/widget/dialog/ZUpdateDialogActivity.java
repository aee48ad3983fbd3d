/*
 * Asks the user whether to upgrade, showing the description passed in the launching intent, or a
 * default question when that description is empty. Confirming opens the browser at a fixed
 * download base address with the passed path appended, and declining closes the activity.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.R;

import net.ixrivik.framework.util.IntentTools;

public class ZUpdateDialogActivity extends Activity {
	private Button sure;
	private Button no;
	private TextView updatetext;
	private String downloadurl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zupdatedialogactivity);
		sure = (Button) findViewById(R.id.sure);
		no = (Button) findViewById(R.id.no);
		updatetext = (TextView) findViewById(R.id.updatetext);
		if (getIntent() != null) {
			// The extras bundle must be present, as getExtras is dereferenced directly.
			downloadurl = getIntent().getExtras().getString("downloadurl");
			String upgradeDescribe = (String) getIntent().getExtras()
					.getSerializable("upgradeDescribe");
			// Only an empty string selects the default question.
			if ("".equals(upgradeDescribe))
				updatetext.setText("有新的版本，需要升级吗？");
			else {
				updatetext.setText(upgradeDescribe);
			}
		}

		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				downloadAPK();
			}
		});

		no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ZUpdateDialogActivity.this.finish();
			}
		});

	}

	private void downloadAPK() {
		// downloadurl is appended directly to the base address, so it serves as the path suffix.
		IntentTools.openBrowser(this, "http://www.app-updates.example/appManage" +downloadurl);
	}
}
