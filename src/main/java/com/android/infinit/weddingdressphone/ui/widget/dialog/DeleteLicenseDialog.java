package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.ixrivik.tatsujin.user.UserFilter;

/**
 * 删除邀请码。空壳：只为调用方能编译，由后续的 issue 补全
 */
public class DeleteLicenseDialog extends Dialog {

	public DeleteLicenseDialog(Context context, int theme, UserFilter filter, LoadDialog loadDialog) {
		super(context, theme);
	}
}
