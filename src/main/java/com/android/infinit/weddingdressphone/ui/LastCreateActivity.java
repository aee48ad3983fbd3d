/*
 * Activity that only displays the lastcreate layout and adds no behavior of its own.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.os.Bundle;

import com.android.infinit.weddingdressphone.R;

public class LastCreateActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		     super.onCreate(savedInstanceState);
		     this.setContentView(R.layout.lastcreate);
	}
}
