/*
 * Shows the processdialog layout in an untitled dialog; the title feature is requested before the
 * content is set, as Android requires it.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.android.infinit.weddingdressphone.R;

public class ProcessbarDialog extends Dialog{
	public ProcessbarDialog(Activity context, int theme) {
		super(context,theme);
		init(context);
	}
	
	private void init(Activity context){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.processdialog);
		
	}

}
