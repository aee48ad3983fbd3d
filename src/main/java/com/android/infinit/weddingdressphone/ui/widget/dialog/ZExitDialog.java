/*
 * Exit confirmation. The confirm button dismisses the dialog and finishes the activity that was
 * passed in as context; the cancel button only dismisses.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.android.infinit.weddingdressphone.R;

/**
 * 退出对话框：确定则关闭程序，取消则留下
 */
public class ZExitDialog extends Dialog {

	/**
	 * Kept only to be finished on confirm, so it must be an Activity or the cast in the click
	 * handler throws.
	 */
	private Context mContext;
	private Button exit, no;

	public ZExitDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zexitdialog);
		exit = (Button) findViewById(R.id.exit);
		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissing before finish keeps the dialog from still showing on a window that is
				// being torn down.
				dismiss();
				// 内嵌在MainActivityGroup中的标签页finish()时经finishFromChild一并关闭MainActivityGroup
				((Activity) mContext).finish();
			}
		});
		no = (Button) findViewById(R.id.no);
		no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
