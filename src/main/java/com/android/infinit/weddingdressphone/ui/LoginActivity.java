/*
 * Logs the user in either with a phone number and MD5-hashed password through User.login, or
 * through QQ, Renren or Sina Weibo authorization followed by a server-side quick login. Each
 * third-party flow first authorizes with the provider's SDK, then fetches the provider's profile
 * and hands it to QuickLoginManager. All server replies, including the phone login, arrive in
 * dataUpdate, which branches on the reply type. On success the user's id, name, role and login
 * type are written to the DataStore singleton and the "login_info" preferences, and the activity
 * finishes with RESULT_OK, which callers such as the shop page wait for. A successful registration
 * started from here also finishes with RESULT_OK.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.quicklogin.QuickLoginFilter;
import com.android.infinit.weddingdressphone.quicklogin.QuickLoginManager;
import com.android.infinit.weddingdressphone.quicklogin.jsonbean.QQLoginjson;
import com.android.infinit.weddingdressphone.quicklogin.jsonbean.RRLoginjson;
import com.android.infinit.weddingdressphone.quicklogin.jsonbean.SinaLoginjson;
import com.android.infinit.weddingdressphone.sina.AccessToken;
import com.android.infinit.weddingdressphone.sina.DialogError;
import com.android.infinit.weddingdressphone.sina.SinaError;
import com.android.infinit.weddingdressphone.sina.UserShowApi;
import com.android.infinit.weddingdressphone.sina.Weibo;
import com.android.infinit.weddingdressphone.sina.WeiboDialogListener;
import com.android.infinit.weddingdressphone.sina.WeiboException;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.domain.LoginMsg;
import com.ixrivik.tatsujin.user.User;
import com.renren.api.connect.android.AsyncRenren;
import com.renren.api.connect.android.Renren;
import com.renren.api.connect.android.common.AbstractRequestListener;
import com.renren.api.connect.android.exception.RenrenAuthError;
import com.renren.api.connect.android.exception.RenrenError;
import com.renren.api.connect.android.users.UserInfo;
import com.renren.api.connect.android.users.UsersGetInfoRequestParam;
import com.renren.api.connect.android.users.UsersGetInfoResponseBean;
import com.renren.api.connect.android.view.RenrenAuthListener;
import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.util.MD5Encryption;

/**
 * 登录：手机号+密码，或QQ、人人、新浪微博快捷登录；登录成功返回 RESULT_OK
 */
public class LoginActivity extends Activity implements DataUpdateAction,
		OnClickListener {

	// QQ互联、人人网的应用ID（占位值）
	private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	/**
	 * Key, secret and app id handed to the Renren SDK in renrenLogin.
	 */
	private static final String RENREN_API_KEY = "YOUR_RENREN_API_KEY";
	private static final String RENREN_SECRET = "YOUR_RENREN_SECRET";
	private static final String RENREN_APP_ID = "YOUR_RENREN_APP_ID";

	/**
	 * Request code for the registration screen, checked in onActivityResult.
	 */
	private final int REGISTER = 1;

	private EditText telelphonenumber, edpasswold;
	private CheckBox rempasswold;
	private Button submit, mregister, btn_sina, btn_qq, btn_renren;
	/**
	 * Filled in on submit and written to preferences only after the server accepts the phone
	 * login.
	 */
	private String loginPhone = "";
	private String loginPassword = "";
	/**
	 * Kept in a field so QQUserInfoListener can read the open id after login.
	 */
	private Tencent mTencent;
	private Renren mRenren;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loginactivity);
		telelphonenumber = (EditText) findViewById(R.id.telelphonenumber);
		edpasswold = (EditText) findViewById(R.id.edpasswold);
		rempasswold = (CheckBox) findViewById(R.id.rempasswold);
		submit = (Button) findViewById(R.id.submit);
		mregister = (Button) findViewById(R.id.mregister);
		btn_sina = (Button) findViewById(R.id.btn_sina);
		btn_qq = (Button) findViewById(R.id.btn_qq);
		btn_renren = (Button) findViewById(R.id.btn_renren);
		submit.setOnClickListener(this);
		mregister.setOnClickListener(this);
		btn_sina.setOnClickListener(this);
		btn_qq.setOnClickListener(this);
		btn_renren.setOnClickListener(this);

		// 记住密码时带出上次的手机号和密码
		SharedPreferences myLoginInfo = getSharedPreferences("login_info", MODE_PRIVATE);
		// The phone number from the last phone login is always prefilled; the password is filled
		// only when FLAG is "save".
		telelphonenumber.setText(myLoginInfo.getString("PHONE", ""));
		if ("save".equals(myLoginInfo.getString("FLAG", "unsave"))) {
			edpasswold.setText(myLoginInfo.getString("PASSWORD", ""));
			rempasswold.setChecked(true);
		}
	}

	/**
	 * Validates the form rather than logging in: the first empty field, counting whitespace-only
	 * as empty, gets an error and false is returned.
	 */
	private boolean isLogin() {
		if (telelphonenumber.getText().toString().trim().equals("")) {
			telelphonenumber.setError(getText(R.string.telephoneisnull));
			return false;
		}
		if (edpasswold.getText().toString().trim().equals("")) {
			edpasswold.setError(getText(R.string.passwoldnull));
			return false;
		}
		return true;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			if (isLogin()) {
				// Spaces are removed everywhere, not only trimmed, e.g. "13 8" becomes "138"; the
				// password is stripped the same way before hashing.
				loginPhone = telelphonenumber.getText().toString().replace(" ", "");
				loginPassword = edpasswold.getText().toString().replace(" ", "");
				User mUser = new User();
				mUser.setPhoneNum(loginPhone);
				// Only the MD5 hash goes to the server; the reply comes back to dataUpdate as a
				// LoginMsg.
				mUser.setPassword(MD5Encryption.encode(loginPassword));
				mUser.setNotifyObj(this, this);
				mUser.login();
			}
			break;
		case R.id.mregister:
			startActivityForResult(new Intent(this, RegisterActivity.class), REGISTER);
			break;
		case R.id.btn_qq:
			qqLogin();
			break;
		case R.id.btn_renren:
			renrenLogin();
			break;
		case R.id.btn_sina:
			sinaLogin();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 注册成功时已经登录
		if (requestCode == REGISTER && resultCode == Activity.RESULT_OK) {
			// Passes success on to whichever screen started the login.
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	private QuickLoginManager quickLoginManager() {
		// A new manager per request, each reporting to this activity's dataUpdate.
		QuickLoginManager mQuickLoginManager = new QuickLoginManager();
		mQuickLoginManager.setNotifyObj(this, this);
		return mQuickLoginManager;
	}

	private void showFail(final String msg) {
		// Posts the toast to the UI thread, so SDK callbacks on any thread can call it.
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * QQ登录，再取QQ昵称、性别和头像
	 */
	private void qqLogin() {
		// A new Tencent instance per tap; the "get_user_info" scope is what the later profile
		// request needs.
		mTencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());
		mTencent.login(this, "get_user_info", new IUiListener() {
			public void onComplete(JSONObject values) {
				// Session, open id and access token are stored before the profile request, so they
				// stay stored even if that request fails.
				DataStore.getInstance().setMtencent(mTencent);
				DataStore.getInstance().setOpenid(LoginActivity.this, values.optString("openid"));
				DataStore.getInstance().setQQSpaceAccessToken(LoginActivity.this, values.optString("access_token"));
				DataStore.getInstance().setIsQQSpaceLogin(LoginActivity.this, true);
				// Async profile fetch; QQUserInfoListener handles the result.
				mTencent.requestAsync("user/get_user_info", null, "GET", new QQUserInfoListener(), null);
			}

			public void onError(UiError e) {
				showFail(e.errorMessage);
			}

			// Cancelling does nothing, so the user stays on the login screen.
			public void onCancel() {
			}
		});
	}

	private class QQUserInfoListener implements IRequestListener {

		public void onComplete(final JSONObject response, Object state) {
			runOnUiThread(new Runnable() {
				public void run() {
					QuickLoginFilter mFilter = new QuickLoginFilter();
					// Open id comes from the Tencent session and the rest from the profile;
					// optString turns missing fields into empty strings.
					mFilter.setQqopenid(mTencent.getOpenId());
					mFilter.setQqnickname(response.optString("nickname"));
					mFilter.setQqsex(response.optString("gender"));
					mFilter.setQqheadurl(response.optString("figureurl_qq_1"));
					quickLoginManager().getQQLogin(mFilter);
				}
			});
		}

		/**
		 * All eight failure callbacks show the same message and drop the exception details.
		 */
		public void onIOException(IOException e, Object state) {
			showFail("QQ登录失败");
		}

		public void onMalformedURLException(MalformedURLException e, Object state) {
			showFail("QQ登录失败");
		}

		public void onJSONException(JSONException e, Object state) {
			showFail("QQ登录失败");
		}

		public void onConnectTimeoutException(ConnectTimeoutException e, Object state) {
			showFail("QQ登录失败");
		}

		public void onSocketTimeoutException(SocketTimeoutException e, Object state) {
			showFail("QQ登录失败");
		}

		public void onUnknowException(Exception e, Object state) {
			showFail("QQ登录失败");
		}

		public void onHttpStatusException(HttpStatusException e, Object state) {
			showFail("QQ登录失败");
		}

		public void onNetworkUnavailableException(NetworkUnavailableException e, Object state) {
			showFail("QQ登录失败");
		}
	}

	/**
	 * 人人网登录，再取人人的用户资料
	 */
	private void renrenLogin() {
		// Authorizes with Renren, then looks up the profile of the user who just authorized.
		mRenren = new Renren(RENREN_API_KEY, RENREN_SECRET, RENREN_APP_ID, this);
		mRenren.authorize(this, new RenrenAuthListener() {
			public void onComplete(Bundle values) {
				// Only one uid is requested, so the answer is read at index 0 of the response
				// list.
				String[] uids = { String.valueOf(mRenren.getCurrentUid()) };
				new AsyncRenren(mRenren).getUsersInfo(new UsersGetInfoRequestParam(uids),
						new AbstractRequestListener<UsersGetInfoResponseBean>() {
							public void onComplete(UsersGetInfoResponseBean bean) {
								final UserInfo info = bean.getUsersInfo().get(0);
								runOnUiThread(new Runnable() {
									public void run() {
										QuickLoginFilter mFilter = new QuickLoginFilter();
										mFilter.setRRuid(String.valueOf(info.getUid()));
										mFilter.setRRname(info.getName());
										// Sex 1 maps to male; any other value maps to female.
										mFilter.setRRsex(info.getSex() == 1 ? "男" : "女");
										mFilter.setRRtinyurl(info.getTinyurl());
										mFilter.setRRheadurl(info.getHeadurl());
										quickLoginManager().getRRLogin(mFilter);
									}
								});
							}

							public void onRenrenError(RenrenError renrenError) {
								showFail(renrenError.getMessage());
							}

							public void onFault(Throwable fault) {
								showFail("人人网登录失败");
							}
						});
			}

			public void onRenrenAuthError(RenrenAuthError renrenAuthError) {
				showFail(renrenAuthError.getMessage());
			}

			// Both cancel paths leave the screen as it is.
			public void onCancelLogin() {
			}

			public void onCancelAuth(Bundle values) {
			}
		});
	}

	/**
	 * 新浪微博授权，再由 UserShowApi 取微博用户资料并登录
	 */
	private void sinaLogin() {
		// Shared Weibo instance; once authorized it is also stored in DataStore for later use.
		final Weibo weibo = Weibo.getInstance();
		WeiboDialogListener listener = new WeiboDialogListener() {
			public void onComplete(Bundle values) {
				// The token is built from the authorize result, with an empty second argument, and
				// its expiry is set from "expires_in".
				AccessToken accessToken = new AccessToken(values.getString("access_token"), "");
				accessToken.setExpiresIn(values.getString("expires_in"));
				weibo.setAccessToken(accessToken);
				DataStore.getInstance().setMweibo(weibo);
				try {
					// Looks up the Weibo profile for the authorized uid; any exception only shows
					// a failure toast.
					UserShowApi.getInstance().getusershow(LoginActivity.this, weibo, values.getString("uid"));
				} catch (Exception e) {
					showFail("新浪微博登录失败");
				}
			}

			public void onWeiboException(WeiboException e) {
				showFail(SinaError.getErrorMessage(LoginActivity.this, e.getStatusCode()));
			}

			public void onError(DialogError e) {
				showFail(e.getMessage());
			}

			public void onCancel() {
			}
		};
		// The listener is stored in DataStore as well as passed to authorize.
		DataStore.getInstance().setListener(listener);
		weibo.authorize(this, listener);
	}

	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		if (errorMsg != null) {
			// An error from any request is only shown as a toast.
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		} else if (mNetworkData instanceof LoginMsg) {
			LoginMsg mLoginMsg = (LoginMsg) mNetworkData;
			Toast.makeText(this, mLoginMsg.getDesc(), Toast.LENGTH_SHORT).show();
			// Result "0" means success; any other result shows only the server's description, and
			// the user stays on this screen.
			if (mLoginMsg.getResult().equals("0")) {
				DataStore.getInstance().setUserid(mLoginMsg.getUserid());
				DataStore.getInstance().setRoles(mLoginMsg.getRole());
				DataStore.getInstance().setIslogin(true);
				DataStore.getInstance().setUserCredits(mLoginMsg.getUsercredits());
				DataStore.getInstance().setUserLevel(mLoginMsg.getUserlevel());
				DataStore.getInstance().setLevelName(mLoginMsg.getLevelname());
				DataStore.getInstance().setShopid(mLoginMsg.getShopid());
				DataStore.getInstance().setUsername(mLoginMsg.getUsername());
				DataStore.getInstance().setAlbumshopname(mLoginMsg.getShopname());
				// "normal" marks a phone login, as opposed to "qq", "renren" or "sina" from the
				// quick logins.
				DataStore.getInstance().setLogintype("normal");
				// 记住密码即下次启动自动登录
				boolean isSave = rempasswold.isChecked();
				// PHONE and userid are always stored; when the box is unchecked, the password is
				// cleared and AutoLogin is set to false.
				getSharedPreferences("login_info", MODE_PRIVATE).edit()
						.putString("PHONE", loginPhone)
						.putString("PASSWORD", isSave ? loginPassword : "")
						.putString("FLAG", isSave ? "save" : "unsave")
						.putBoolean("AutoLogin", isSave)
						.putString("userid", mLoginMsg.getUserid())
						.commit();
				setResult(Activity.RESULT_OK);
				finish();
			}
		} else if (mNetworkData instanceof QQLoginjson) {
			QQLoginjson json = (QQLoginjson) mNetworkData;
			// Each quick-login reply goes to quickLogined with its own login type.
			quickLogined(json.getResult(), json.getUserid(), json.getUsername(), "qq");
		} else if (mNetworkData instanceof RRLoginjson) {
			RRLoginjson json = (RRLoginjson) mNetworkData;
			quickLogined(json.getResult(), json.getUserid(), json.getUsername(), "renren");
		} else if (mNetworkData instanceof SinaLoginjson) {
			SinaLoginjson json = (SinaLoginjson) mNetworkData;
			quickLogined(json.getResult(), json.getUserid(), json.getUsername(), "sina");
		}
	}

	/**
	 * 快捷登录的结果：成功则登录为服务器关联的用户
	 */
	private void quickLogined(String result, String userid, String username, String logintype) {
		// Any result other than "0", including null, shows a generic failure and keeps the
		// activity open.
		if (!"0".equals(result)) {
			Toast.makeText(this, "登录失败", Toast.LENGTH_LONG).show();
			return;
		}
		DataStore.getInstance().setUserid(userid);
		DataStore.getInstance().setUsername(username);
		// Quick logins always get the role "user", while a phone login takes its role from the
		// server.
		DataStore.getInstance().setRoles("user");
		DataStore.getInstance().setIslogin(true);
		DataStore.getInstance().setLogintype(logintype);
		// Only userid is written, so a remembered phone number and password are left untouched.
		getSharedPreferences("login_info", MODE_PRIVATE).edit()
				.putString("userid", userid).commit();
		Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
		setResult(Activity.RESULT_OK);
		finish();
	}
}
