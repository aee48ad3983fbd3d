/*
 * Confirmation dialog whose title is the caller's message. The confirm button calls manager.join
 * with the given PhotoFilter and dismisses; the cancel button only dismisses.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.personphotos.AlbumAndPhotoManager;
import com.android.infinit.weddingdressphone.personphotos.PhotoFilter;

/**
 * 确认晒照片：确定后把选中的照片晒到活动里，结果交给 manager 通知的界面。
 */
public class ShowPhotoDialog extends Dialog {

	public ShowPhotoDialog(Context context, int theme, final AlbumAndPhotoManager manager,
			final PhotoFilter filter, String msg) {
		super(context, theme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.show_photo_dialog);
		((TextView) findViewById(R.id.title)).setText(msg);
		findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog closes right after join returns; any reply is delivered through the
				// manager, not to this dialog.
				manager.join(filter);
				dismiss();
			}
		});
		findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
