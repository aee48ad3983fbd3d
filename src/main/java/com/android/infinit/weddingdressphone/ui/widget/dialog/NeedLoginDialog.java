package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.android.infinit.weddingdressphone.album.CommentManager;
import com.android.infinit.weddingdressphone.album.CommentParams;

/**
 * 评论前提示登录。空壳：只为调用方能编译，由后续的 issue 补全
 */
public class NeedLoginDialog extends Dialog {

	public NeedLoginDialog(Context context, int theme, CommentManager manager, CommentParams params) {
		super(context, theme);
	}
}
