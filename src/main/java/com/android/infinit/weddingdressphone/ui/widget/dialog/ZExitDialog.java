package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 退出对话框。空壳：只为调用方能编译，由后续的 issue 补全
 */
public class ZExitDialog extends Dialog {

	public ZExitDialog(Context context, int theme) {
		super(context, theme);
	}
}
