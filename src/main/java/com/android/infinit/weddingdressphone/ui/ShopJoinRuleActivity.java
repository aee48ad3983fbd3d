/*
 * Shows the shop join rules from a fixed layout; the only logic is a back button that finishes the
 * activity and returns to the caller.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.android.infinit.weddingdressphone.R;

/**
 * @ClassName: ShopJoinRuleActivity
 * @Description: 商家加盟规则，文字在布局 shopjoinrule 里
 */
public class ShopJoinRuleActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shopjoinrule);
		Button back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
