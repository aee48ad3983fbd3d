/*
 * Lets the user edit and post a shop recommendation. onCreate fills the editor from the
 * weibocontent extra, starts a background download of the shop logo and asks ShareManager for
 * template text keyed by the from extra. dataUpdate inserts that text only while the editor is
 * still empty. send checks the length, then either opens a mail chooser or, through
 * ShareSetActivity.whenBound, posts to Sina Weibo asynchronously or to Tencent Weibo on the
 * calling thread. Sina results come back through the AsyncWeiboRunner listener methods, which
 * switch to the UI thread before touching views.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.share.ShareFilter;
import com.android.infinit.weddingdressphone.share.ShareManager;
import com.android.infinit.weddingdressphone.share.jsonbean.ShareJsonbean;
import com.android.infinit.weddingdressphone.sina.AsyncWeiboRunner;
import com.android.infinit.weddingdressphone.sina.SinaError;
import com.android.infinit.weddingdressphone.sina.Weibo;
import com.android.infinit.weddingdressphone.sina.WeiboException;
import com.android.infinit.weddingdressphone.sina.WeiboParameters;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.tencent.weibo.api.TAPI;
import com.tencent.weibo.oauthv1.OAuthV1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

import org.json.JSONObject;

/**
 * 推荐影楼：分享文字取自 ShareManager（from 为 shareShopMail/shareShopSina/shareShopQQ），用户编辑后
 * 发到新浪微博、腾讯微博（带影楼标志）或用邮件发送
 */
public class ShareManagerActivity extends Activity implements DataUpdateAction, AsyncWeiboRunner.RequestListener {

	private EditText edit_postmessage;
	private TextView tv_text_limit;
	/**
	 * The ShareManager key sent as the filter value, also used in send to choose the target; any
	 * value other than the mail or Sina key goes to Tencent Weibo.
	 */
	private String from;
	private String shopname;
	private String shoplogourl;
	/**
	 * Set by the download thread once the logo is written to the cache; it stays null if the
	 * download fails, and Sina then posts text only.
	 */
	private File logo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sharemanager);
		Bundle extras = getIntent().getExtras();
		from = extras.getString("from");
		shopname = extras.getString("shopname");
		shoplogourl = extras.getString("shoplogourl");
		((TextView) findViewById(R.id.share_wb_title)).setText(extras.getString("weiboname"));
		edit_postmessage = (EditText) findViewById(R.id.edit_postmessage);
		tv_text_limit = (TextView) findViewById(R.id.tv_text_limit);
		edit_postmessage.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				// Shows WEIBO_MAX_LENGTH minus the current length, which goes negative once the
				// text is too long.
				tv_text_limit.setText(String.valueOf(ShareActivity.WEIBO_MAX_LENGTH - s.length()));
			}
		});
		// Set after the watcher is attached, so the counter is right from the start.
		edit_postmessage.setText(extras.getString("weibocontent"));
		findViewById(R.id.do_postmicroblog_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				send();
			}
		});
		// The logo download and the text request run in parallel, and either may finish first.
		loadLogo();
		ShareFilter filter = new ShareFilter();
		filter.setValue(from);
		ShareManager manager = new ShareManager();
		manager.setNotifyObj(this, this);
		manager.getShareInfo(filter);
	}

	/** 下载影楼标志：显示出来，并留作微博配图 */
	private void loadLogo() {
		new Thread() {
			public void run() {
				try {
					// Runs off the UI thread; any failure, including a null or malformed URL, is
					// printed and leaves logo null.
					byte[] data = ShareActivity.readStream(new URL(shoplogourl).openStream());
					// The fixed file name means each download overwrites the previous shop's logo.
					File file = new File(getCacheDir(), "share_shop_logo.png");
					FileOutputStream out = new FileOutputStream(file);
					out.write(data);
					out.close();
					// Assigned before the UI update is posted, so the runnable can decode from it.
					logo = file;
					runOnUiThread(new Runnable() {
						public void run() {
							((ImageView) findViewById(R.id.share_photo_img)).setImageBitmap(BitmapFactory
									.decodeFile(logo.getPath()));
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
			return;
		}
		ShareJsonbean bean = (ShareJsonbean) mNetworkData;
		// 用户还没写内容时放入分享文字
		if (edit_postmessage.getText().length() == 0 && "0".equals(bean.getResult()) && bean.getGetInfo() != null
				&& !bean.getGetInfo().isEmpty()) {
			// Only {shopname} is replaced here; any other placeholder stays as written.
			edit_postmessage.setText(bean.getGetInfo().get(0).getITEM_TEXT_CN()
					.replace("{shopname}", shopname == null ? "" : shopname));
		}
	}

	private void send() {
		// The trimmed text is both checked and posted, so leading and trailing spaces never count
		// toward the limit.
		final String text = edit_postmessage.getText().toString().trim();
		if (text.length() == 0) {
			Toast.makeText(this, "请输入分享内容", Toast.LENGTH_SHORT).show();
			return;
		}
		if (text.length() > ShareActivity.WEIBO_MAX_LENGTH) {
			Toast.makeText(this, "分享内容不能超过" + ShareActivity.WEIBO_MAX_LENGTH + "字", Toast.LENGTH_SHORT).show();
			return;
		}
		// Mail needs no bound account and does not attach the logo file; the logo URL goes in the
		// body.
		if (ShareManager.SHARE_SHOP_MAIL.equals(from)) {
			Intent mail = new Intent(Intent.ACTION_SEND);
			mail.setType("message/rfc822");
			mail.putExtra(Intent.EXTRA_SUBJECT, shopname);
			mail.putExtra(Intent.EXTRA_TEXT, text + "\n" + shoplogourl);
			startActivity(Intent.createChooser(mail, "分享到邮件"));
			finish();
			return;
		}
		final int account = ShareManager.SHARE_SHOP_SINA.equals(from) ? R.id.sidebutton_sina : R.id.sidebutton_qq;
		// post runs now if the account is bound, or after authorization; a cancelled authorization
		// drops the post.
		ShareSetActivity.whenBound(this, account, new Runnable() {
			public void run() {
				post(account, text);
			}
		});
	}

	private void post(int account, String text) {
		if (account == R.id.sidebutton_sina) {
			Weibo weibo = ShareSetActivity.sinaWeibo(this);
			WeiboParameters params = new WeiboParameters();
			params.add("source", Weibo.getAppKey());
			params.add("status", text);
			// With a cached logo, its file path goes in the "pic" parameter and the upload
			// endpoint is used; otherwise the plain update endpoint.
			if (logo != null) {
				params.add("pic", logo.getPath());
			}
			// Runs asynchronously; the result arrives in onComplete, onIOException or onError.
			new AsyncWeiboRunner(weibo).request(this,
					Weibo.SERVER + (logo != null ? "statuses/upload.json" : "statuses/update.json"), params, "POST",
					this);
			return;
		}
		OAuthV1 oAuth = new OAuthV1();
		oAuth.setOauthToken(DataStore.getInstance().getQQUserKey(this));
		oAuth.setOauthTokenSecret(DataStore.getInstance().getQQUserSecret(this));
		// Tencent Weibo is called synchronously and gets the logo by its URL rather than the
		// cached file.
		TAPI tAPI = new TAPI("1.0");
		try {
			JSONObject reply = new JSONObject(tAPI.addPic(oAuth, "json", text, "127.0.0.1", shoplogourl));
			// Only errcode "0" counts as success; otherwise the server's msg is shown and the
			// screen stays open for another try.
			if ("0".equals(reply.optString("errcode"))) {
				Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(this, reply.optString("msg"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
		}
		// Reached after both the success path and the caught failure.
		tAPI.shutdownConnection();
	}

	public void onComplete(String response) {
		// These listener callbacks may arrive off the UI thread, so each posts its toast through
		// runOnUiThread.
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(ShareManagerActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}

	public void onIOException(IOException e) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(ShareManagerActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void onError(final WeiboException e) {
		runOnUiThread(new Runnable() {
			public void run() {
				// 与 ShareActivity 相同：21301 表示新浪授权已失效，解除绑定
				if (e.getStatusCode() == 21301) {
					// After unbinding, the next send goes through Sina authorization again via
					// whenBound.
					ShareSetActivity.unbind(ShareManagerActivity.this, R.id.sidebutton_sina);
				}
				Toast.makeText(ShareManagerActivity.this,
						SinaError.getErrorMessage(ShareManagerActivity.this, e.getStatusCode()), Toast.LENGTH_LONG)
						.show();
			}
		});
	}
}
