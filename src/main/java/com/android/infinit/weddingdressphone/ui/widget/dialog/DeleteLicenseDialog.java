/*
 * Confirmation dialog for deleting a license. The confirm button builds a fresh User, sends its
 * notifications to the host activity cast to DataUpdateAction, calls deleteLicense with the stored
 * filter, dismisses itself and then shows the optional loading dialog. The cancel button only
 * dismisses.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.android.infinit.weddingdressphone.R;
import com.ixrivik.tatsujin.user.User;
import com.ixrivik.tatsujin.user.UserFilter;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

/**
 * 删除邀请码的确认框。context 须实现 DataUpdateAction，删除结果交给它（刷新列表）
 */
public class DeleteLicenseDialog extends Dialog {
	private Button exit;
	private Button no;
	private UserFilter mUserFilter;
	private LoadDialog mLoadDialog;

	public DeleteLicenseDialog(Activity context, int theme, UserFilter mUserFilter, LoadDialog mLoadDialog) {
		super(context, theme);
		this.mUserFilter = mUserFilter;
		this.mLoadDialog = mLoadDialog;
		init(context);
	}

	private void init(final Activity context) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.deletedialog);
		exit = (Button) findViewById(R.id.exit);
		exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				User mUser = new User();
				// The activity is cast at click time, so an activity that does not implement
				// DataUpdateAction fails with ClassCastException only when confirm is pressed.
				mUser.setNotifyObj(context, (DataUpdateAction) context);
				mUser.deleteLicense(mUserFilter);
				DeleteLicenseDialog.this.dismiss();
				// mLoadDialog may be null, and then no loading dialog appears after confirming.
				if (mLoadDialog != null) {
					mLoadDialog.show();
				}
			}
		});
		no = (Button) findViewById(R.id.no);
		no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
