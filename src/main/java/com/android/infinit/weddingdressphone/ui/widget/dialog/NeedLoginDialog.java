/*
 * Asks the user to log in before posting a comment. The login button starts LoginActivity for a
 * result with request code 20 and leaves this dialog open. The other button posts the comment
 * straight away through CommentManager.addComment with the given params, then closes the dialog.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.album.CommentManager;
import com.android.infinit.weddingdressphone.album.CommentParams;
import com.android.infinit.weddingdressphone.ui.LoginActivity;

/**
 * 评论前提示登录：去登录（结果以请求码20回到评论页），或不登录直接发表
 */
public class NeedLoginDialog extends Dialog {

	private Button login;
	private Button sure;

	/**
	 * context must be an Activity, because the login button casts it in order to start an activity
	 * for a result.
	 */
	public NeedLoginDialog(final Context context, int theme, final CommentManager manager, final CommentParams params) {
		super(context, theme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.need_login_dialog);
		login = (Button) findViewById(R.id.login);
		login.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 评论页在 onActivityResult 中关闭本对话框并发表
				((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 20);
			}
		});
		sure = (Button) findViewById(R.id.sure);
		sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The comment is posted before dismiss, using the params object captured when the
				// dialog was built.
				manager.addComment(params);
				dismiss();
			}
		});
	}
}
