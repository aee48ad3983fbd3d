/*
 * Manages binding for four social accounts, each keyed by its button id. The static helpers
 * isBound, bind, unbind, whenBound and sinaWeibo are shared with the share screens. Bound state
 * lives in the login_info and sina_login preferences, in DataStore, or in the Renren client. bind
 * runs each provider's authorization and calls done only on success, so whenBound runs its job
 * either at once or after login. The activity toggles a button between bound and unbound and
 * redraws every check mark from isBound.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.sina.AccessToken;
import com.android.infinit.weddingdressphone.sina.DialogError;
import com.android.infinit.weddingdressphone.sina.SinaError;
import com.android.infinit.weddingdressphone.sina.Weibo;
import com.android.infinit.weddingdressphone.sina.WeiboDialogListener;
import com.android.infinit.weddingdressphone.sina.WeiboException;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.renren.api.connect.android.Renren;
import com.renren.api.connect.android.exception.RenrenAuthError;
import com.renren.api.connect.android.view.RenrenAuthListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.weibo.oauthv1.OAuthV1;
import com.tencent.weibo.oauthv1.OAuthV1Client;

import org.json.JSONObject;

/**
 * 分享设置：绑定、解除绑定新浪微博、腾讯微博、QQ空间、人人网帐号
 */
public class ShareSetActivity extends Activity implements View.OnClickListener {

	// QQ互联、人人网的应用ID（占位值）
	static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	static final String RENREN_API_KEY = "YOUR_RENREN_API_KEY";
	static final String RENREN_SECRET = "YOUR_RENREN_SECRET";
	static final String RENREN_APP_ID = "YOUR_RENREN_APP_ID";

	/**
	 * Button ids double as account keys; any id not matched by a case in isBound, bind or unbind
	 * is treated as Renren.
	 */
	private static final int[] ACCOUNTS = { R.id.sidebutton_sina, R.id.sidebutton_qq, R.id.sidebutton_qq_space,
			R.id.sidebutton_renren };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shareset);
		for (int id : ACCOUNTS) {
			findViewById(id).setOnClickListener(this);
		}
		// Check marks come only from stored state, not from the buttons' own toggling.
		showBound();
	}

	private void showBound() {
		for (int id : ACCOUNTS) {
			((CompoundButton) findViewById(id)).setChecked(isBound(this, id));
		}
	}

	public void onClick(View v) {
		final int id = v.getId();
		// A click on a bound account unbinds it at once, without confirmation.
		if (isBound(this, id)) {
			unbind(this, id);
			Toast.makeText(this, "已解除绑定", Toast.LENGTH_SHORT).show();
			showBound();
		} else {
			// 授权完成前先恢复原状态
			showBound();
			bind(this, id, new Runnable() {
				public void run() {
					Toast.makeText(ShareSetActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
					showBound();
				}
			});
		}
	}

	/** 帐号是否已绑定；id 为各帐号的按钮 */
	static boolean isBound(Context context, int id) {
		switch (id) {
		case R.id.sidebutton_sina:
			// ShareActivity 遇到 21301 时清除 isSina
			return context.getSharedPreferences("sina_login", MODE_PRIVATE).getBoolean("isSina", false);
		case R.id.sidebutton_qq:
			return DataStore.getInstance().isIsqq(context);
		case R.id.sidebutton_qq_space:
			return DataStore.getInstance().getIsQQSpaceLogin(context);
		default:
			// A new Renren client is built on each check, and its token validity is the bound
			// state.
			return new Renren(RENREN_API_KEY, RENREN_SECRET, RENREN_APP_ID, context).isAccessTokenValid();
		}
	}

	/** 已绑定就执行 job，否则先授权绑定 */
	static void whenBound(Activity activity, int id, Runnable job) {
		// job runs synchronously here but later, from an auth callback, in bind, so callers can't
		// assume it has run when whenBound returns.
		if (isBound(activity, id)) {
			job.run();
		} else {
			bind(activity, id, job);
		}
	}

	/** 授权并保存帐号，成功后执行 done */
	static void bind(final Activity activity, int id, final Runnable done) {
		switch (id) {
		case R.id.sidebutton_sina:
			final Weibo weibo = Weibo.getInstance();
			weibo.authorize(activity, new WeiboDialogListener() {
				public void onComplete(Bundle values) {
					// Only the access token is kept; the secret is saved as an empty string.
					AccessToken accessToken = new AccessToken(values.getString("access_token"), "");
					accessToken.setExpiresIn(values.getString("expires_in"));
					weibo.setAccessToken(accessToken);
					DataStore.getInstance().setMweibo(weibo);
					// login_info receives the token under sinaUserKey, and sina_login receives the
					// isSina flag checked by isBound and the expiry that sinaWeibo and
					// ShareEventDialog read.
					activity.getSharedPreferences("login_info", MODE_PRIVATE).edit().putBoolean("issina", true)
							.putString("sinaUserKey", accessToken.getToken()).putString("sinaUserSecret", "")
							.commit();
					activity.getSharedPreferences("sina_login", MODE_PRIVATE).edit().putBoolean("isSina", true)
							.putString("sinaExpires", values.getString("expires_in")).commit();
					// Called only after both commits, so the job sees the saved token.
					done.run();
				}

				// The error and cancel callbacks only show a toast or do nothing; done is not
				// called.
				public void onWeiboException(WeiboException e) {
					Toast.makeText(activity, SinaError.getErrorMessage(activity, e.getStatusCode()),
							Toast.LENGTH_LONG).show();
				}

				public void onError(DialogError e) {
					Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
				}

				public void onCancel() {
				}
			});
			break;
		case R.id.sidebutton_qq:
			// The QQ token comes synchronously from OAuthV1Client using a fresh OAuthV1, is saved,
			// and done runs right away.
			OAuthV1 oAuth = OAuthV1Client.accessToken(new OAuthV1());
			activity.getSharedPreferences("login_info", MODE_PRIVATE).edit().putBoolean("isqq", true)
					.putString("qqUserKey", oAuth.getOauthToken())
					.putString("qqUserSecret", oAuth.getOauthTokenSecret()).commit();
			done.run();
			break;
		case R.id.sidebutton_qq_space:
			// Each login creates a new Tencent instance; on success it becomes the shared
			// DataStore session that ShareEventDialog reuses.
			final Tencent tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
			tencent.login(activity, "all", new IUiListener() {
				public void onComplete(JSONObject values) {
					DataStore.getInstance().setMtencent(tencent);
					DataStore.getInstance().setOpenid(activity, values.optString("openid"));
					DataStore.getInstance().setQQSpaceAccessToken(activity, values.optString("access_token"));
					DataStore.getInstance().setIsQQSpaceLogin(activity, true);
					done.run();
				}

				public void onError(UiError e) {
					Toast.makeText(activity, e.errorMessage, Toast.LENGTH_LONG).show();
				}

				public void onCancel() {
				}
			});
			break;
		default:
			new Renren(RENREN_API_KEY, RENREN_SECRET, RENREN_APP_ID, activity).authorize(activity,
					new RenrenAuthListener() {
						// Nothing is saved here; isBound later asks a new Renren client whether
						// its token is valid.
						public void onComplete(Bundle values) {
							done.run();
						}

						public void onRenrenAuthError(RenrenAuthError e) {
							Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
						}

						public void onCancelLogin() {
						}

						public void onCancelAuth(Bundle values) {
						}
					});
			break;
		}
	}

	/**
	 * Undoes what bind wrote for the account: flags set to false and keys removed, and for QQ
	 * space the shared Tencent session is dropped.
	 */
	static void unbind(Context context, int id) {
		switch (id) {
		case R.id.sidebutton_sina:
			context.getSharedPreferences("login_info", MODE_PRIVATE).edit().putBoolean("issina", false)
					.remove("sinaUserKey").remove("sinaUserSecret").commit();
			context.getSharedPreferences("sina_login", MODE_PRIVATE).edit().putBoolean("isSina", false).commit();
			break;
		case R.id.sidebutton_qq:
			context.getSharedPreferences("login_info", MODE_PRIVATE).edit().putBoolean("isqq", false)
					.remove("qqUserKey").remove("qqUserSecret").commit();
			break;
		case R.id.sidebutton_qq_space:
			DataStore.getInstance().setIsQQSpaceLogin(context, false);
			DataStore.getInstance().setQQSpaceAccessToken(context, "");
			DataStore.getInstance().setOpenid(context, "");
			DataStore.getInstance().setMtencent(null);
			break;
		default:
			new Renren(RENREN_API_KEY, RENREN_SECRET, RENREN_APP_ID, context).logout(context);
			break;
		}
	}

	/** 保存的新浪授权，供发微博用 */
	static Weibo sinaWeibo(Context context) {
		// Builds a token from the stored key, secret and expiry and installs it in the
		// Weibo.getInstance object, which is the same object bind authorizes.
		SharedPreferences sina = context.getSharedPreferences("sina_login", MODE_PRIVATE);
		AccessToken accessToken = new AccessToken(DataStore.getInstance().getSinaUserKey(context),
				DataStore.getInstance().getSinaUserSecret(context));
		accessToken.setExpiresIn(sina.getString("sinaExpires", null));
		Weibo weibo = Weibo.getInstance();
		weibo.setAccessToken(accessToken);
		return weibo;
	}
}
