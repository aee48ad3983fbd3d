/*
 * Lets the user pick one of seven share channels and sends event text there. A click stores the
 * channel and, for the four account-based channels, makes sure the account is bound through
 * ShareSetActivity.whenBound. It then asks ShareManager for template text. dataUpdate fills the
 * template from the intent extras, and share hands the text to a mail chooser, the WeChat SDK or
 * ShareActivity with that channel's credentials. The channel field is the only state carried from
 * the click to the asynchronous reply, and share finishes the dialog in every branch.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.AppConfig;
import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.share.ShareFilter;
import com.android.infinit.weddingdressphone.share.ShareManager;
import com.android.infinit.weddingdressphone.share.jsonbean.ShareJsonbean;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.renren.api.connect.android.Renren;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.tauth.Tencent;
import com.tencent.weibo.oauthv1.OAuthV1;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

/**
 * 分享选择：新浪微博、腾讯微博、QQ空间、人人网、微信、邮件。分享文字按 sharetype+渠道 从 ShareManager 取得，
 * 其中的 {shopname}、{themename}、{eventname}、{code}、{promotecode} 用 extras 填上；未绑定的帐号先授权。
 */
public class ShareEventDialog extends Activity implements DataUpdateAction, View.OnClickListener {

	/**
	 * Keys read from the intent extras; each "{key}" in the template is replaced by the extra's
	 * value, or by an empty string when the extra is absent.
	 */
	private static final String[] PLACEHOLDERS = { "shopname", "themename", "eventname", "code", "promotecode" };
	private Bundle extras;
	/**
	 * View id of the clicked button, kept because the text arrives later in dataUpdate and share
	 * needs it to choose the target.
	 */
	private int channel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recommend);
		extras = getIntent().getExtras();
		// weixin and weixinquan follow one path in share and differ only in the WeChat scene.
		for (int id : new int[] { R.id.sinaImage, R.id.qqImage, R.id.qqSpace, R.id.renren, R.id.weixin,
				R.id.weixinquan, R.id.email }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	public void onClick(View v) {
		channel = v.getId();
		// Maps the channel to its ShareSetActivity account button; 0 marks WeChat and mail, which
		// need no binding. For example, the renren button yields sidebutton_renren, so the text is
		// requested only once Renren is authorized.
		int account = channel == R.id.sinaImage ? R.id.sidebutton_sina : channel == R.id.qqImage ? R.id.sidebutton_qq
				: channel == R.id.qqSpace ? R.id.sidebutton_qq_space : channel == R.id.renren ? R.id.sidebutton_renren
						: 0;
		Runnable requestText = new Runnable() {
			public void run() {
				requestText();
			}
		};
		if (account == 0) {
			requestText.run();
		} else {
			// Runs requestText at once if the account is bound, otherwise only after authorization
			// succeeds; on cancel or an auth error nothing is shared.
			ShareSetActivity.whenBound(this, account, requestText);
		}
	}

	/** 分享文字：新浪、人人、微信用 Sina 的，腾讯微博、QQ空间用 QQ 的，邮件用 Mail 的 */
	private void requestText() {
		// Example: sharetype "event" on the qqSpace button gives the filter value "eventQQ", and
		// on weixinquan it gives "eventSina".
		String suffix = channel == R.id.email ? "Mail" : channel == R.id.qqImage || channel == R.id.qqSpace ? "QQ"
				: "Sina";
		ShareFilter filter = new ShareFilter();
		filter.setValue(extras.getString("sharetype") + suffix);
		ShareManager manager = new ShareManager();
		// Makes this activity the callback target, so the reply comes back in dataUpdate.
		manager.setNotifyObj(this, this);
		manager.getShareInfo(filter);
	}

	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// On a request error only a toast is shown and the dialog stays open, so the user can pick
		// again.
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
			return;
		}
		ShareJsonbean bean = (ShareJsonbean) mNetworkData;
		String text = "";
		// A result other than "0" or an empty list leaves text empty, and share still goes ahead,
		// carrying just the URL.
		if ("0".equals(bean.getResult()) && bean.getGetInfo() != null && !bean.getGetInfo().isEmpty()) {
			text = bean.getGetInfo().get(0).getITEM_TEXT_CN();
			for (String key : PLACEHOLDERS) {
				String value = extras.getString(key);
				// String.replace swaps every occurrence; e.g. "Join {eventname} at {shopname}"
				// with eventname "Gala" and no shopname becomes "Join Gala at ".
				text = text.replace("{" + key + "}", value == null ? "" : value);
			}
		}
		share(text);
	}

	private void share(String text) {
		String shareurl = extras.getString("shareurl");
		if (channel == R.id.email) {
			Intent mail = new Intent(Intent.ACTION_SEND);
			mail.setType("message/rfc822");
			mail.putExtra(Intent.EXTRA_SUBJECT, "婚纱达人分享");
			mail.putExtra(Intent.EXTRA_TEXT, text + "\n" + shareurl);
			startActivity(Intent.createChooser(mail, "分享到邮件"));
		} else if (channel == R.id.weixin || channel == R.id.weixinquan) {
			// The WeChat API object is created and registered with the app id on every share,
			// before sendReq.
			IWXAPI api = WXAPIFactory.createWXAPI(this, AppConfig.WeChatAPP_ID, false);
			api.registerApp(AppConfig.WeChatAPP_ID);
			WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text + " " + shareurl));
			msg.description = text;
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// A millisecond timestamp gives each request its own transaction tag.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			// weixin sends to a chat session and weixinquan to the timeline.
			req.scene = channel == R.id.weixin ? SendMessageToWX.Req.WXSceneSession
					: SendMessageToWX.Req.WXSceneTimeline;
			// The toast reflects only sendReq's return value.
			Toast.makeText(this, api.sendReq(req) ? "已发送到微信" : "发送到微信失败", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(this, ShareActivity.class);
			intent.putExtra("shareurl", shareurl);
			intent.putExtra("sharecontent", text);
			DataStore store = DataStore.getInstance();
			if (channel == R.id.sinaImage) {
				intent.putExtra("flag", "Sina");
				intent.putExtra("sinaToken", store.getSinaUserKey(this));
				intent.putExtra("sinaSecret", store.getSinaUserSecret(this));
				// The expiry is read from the sina_login preferences that ShareSetActivity.bind
				// writes, not from DataStore.
				intent.putExtra("sinaExpires",
						getSharedPreferences("sina_login", MODE_PRIVATE).getString("sinaExpires", null));
			} else if (channel == R.id.qqImage) {
				// The Tencent Weibo OAuth object is rebuilt from the stored token and secret on
				// every share.
				OAuthV1 oAuth = new OAuthV1();
				oAuth.setOauthToken(store.getQQUserKey(this));
				oAuth.setOauthTokenSecret(store.getQQUserSecret(this));
				intent.putExtra("flag", "QQ");
				intent.putExtra("oauth", oAuth);
			} else if (channel == R.id.qqSpace) {
				// ShareActivity 用 DataStore 里的 Tencent 会话
				Tencent tencent = store.getMtencent();
				// Reuses the DataStore session if there is one, otherwise creates and stores it,
				// then loads the open id and token from storage into it.
				if (tencent == null) {
					tencent = Tencent.createInstance(ShareSetActivity.QQ_APP_ID, getApplicationContext());
					store.setMtencent(tencent);
				}
				tencent.setOpenId(store.getOpenid(this));
				tencent.setAccessToken(store.getQQSpaceAccessToken(this), null);
				intent.putExtra("flag", "Qzone");
				intent.putExtra("qqSpaceAccessToken", store.getQQSpaceAccessToken(this));
				intent.putExtra("qqSpaceOpenId", store.getOpenid(this));
			} else {
				// Reached only for the renren button; a new Renren client is built from the
				// ShareSetActivity keys.
				intent.putExtra("flag", "Renren");
				intent.putExtra("Renren", new Renren(ShareSetActivity.RENREN_API_KEY, ShareSetActivity.RENREN_SECRET,
						ShareSetActivity.RENREN_APP_ID, this));
			}
			startActivity(intent);
		}
		// Runs after every branch, once the next screen is started or the WeChat request is sent.
		finish();
	}
}
