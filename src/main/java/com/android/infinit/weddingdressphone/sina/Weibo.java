/*
 * Drives Weibo sign-in and API calls from one shared instance. authorize shows a dialog whose
 * WebView loads the authorize page. When the WebView starts loading the redirect address, the load
 * is stopped, the dialog closes and handleRedirectUrl turns the URL parameters into a Bundle for
 * onComplete, or into a WeiboException. request is independent of that flow: it encodes
 * WeiboParameters plus a token's access_token, sends them as a GET query, a form POST, or a
 * multipart POST when a pic path is present, and returns the body or throws WeiboException.
 */
package com.android.infinit.weddingdressphone.sina;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.infinit.weddingdressphone.R;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import net.ixrivik.framework.util.InputStreamTools;

/**
 * 新浪微博：OAuth2 授权和接口请求
 */
public class Weibo {

	public static String SERVER = "http://api.weibo.com/2/";
	public static String URL_OAUTH2_AUTHORIZE = "http://api.weibo.com/oauth2/authorize";

	// 新浪开放平台的 App Key 和回调地址（占位值）
	private static String APP_KEY = "0000000000";
	private static String REDIRECT_URL = "http://www.share-site.example/hunsha/index.aspx";

	/**
	 * Created lazily by getInstance; the method is synchronized, so two threads calling it first
	 * still share one instance.
	 */
	private static Weibo mWeiboInstance = null;
	/**
	 * Set and read only through the accessors; request does not read this field and uses the token
	 * passed to it instead.
	 */
	private AccessToken mAccessToken = null;

	public static synchronized Weibo getInstance() {
		if (mWeiboInstance == null) {
			mWeiboInstance = new Weibo();
		}
		return mWeiboInstance;
	}

	public static String getAppKey() {
		return APP_KEY;
	}

	public void setAccessToken(AccessToken token) {
		mAccessToken = token;
	}

	public AccessToken getAccessToken() {
		return mAccessToken;
	}

	/**
	 * 打开新浪的授权页面；回调地址带回 access_token、expires_in、uid 时交给 listener.onComplete
	 */
	public void authorize(Activity activity, final WeiboDialogListener listener) {
		// response_type=token asks for the token in the redirect URL itself. The redirect address
		// is passed through Uri.encode so its ':' and '/' characters stay inside the redirect_uri
		// value.
		String url = URL_OAUTH2_AUTHORIZE + "?client_id=" + APP_KEY
				+ "&response_type=token&display=mobile&redirect_uri="
				+ Uri.encode(REDIRECT_URL);
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.weibologin);
		// Only a user cancel, such as the back key, reaches onCancel; the redirect and error paths
		// call dismiss(), which does not fire the cancel listener.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				listener.onCancel();
			}
		});
		WebView webView = (WebView) dialog.findViewById(R.id.weibo_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Matched by prefix, so any parameters after the redirect address still count.
				// Stopping the load keeps the WebView from fetching the redirect page itself.
				if (url.startsWith(REDIRECT_URL)) {
					view.stopLoading();
					dialog.dismiss();
					handleRedirectUrl(url, listener);
					return;
				}
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// The dialog is closed before the listener is told, so an error leaves no dialog
				// on screen.
				dialog.dismiss();
				listener.onError(new DialogError(description, errorCode, failingUrl));
			}
		});
		webView.loadUrl(url);
		dialog.show();
	}

	private void handleRedirectUrl(String url, WeiboDialogListener listener) {
		// 参数在 # 之后（response_type=token），出错时在 ? 之后
		Bundle values = new Bundle();
		// For a redirect followed by "#access_token=abc&expires_in=3600", the suffix becomes
		// "&access_token=abc&expires_in=3600". Splitting yields an empty first piece, which has no
		// '=' and is skipped. Pairs are split before Uri.decode, so an encoded '&' or '#' inside a
		// value does not break the split.
		String params = url.substring(REDIRECT_URL.length()).replace('#', '&').replace('?', '&');
		for (String pair : params.split("&")) {
			int eq = pair.indexOf('=');
			// eq > 0 also drops a piece that starts with '=', since it has no key.
			if (eq > 0) {
				values.putString(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
			}
		}
		String error = values.getString("error");
		if (error == null) {
			listener.onComplete(values);
		} else {
			// Stays -1 when error_code is missing or is not a number, because Integer.parseInt
			// throws NumberFormatException on null as well as on bad text.
			int code = -1;
			try {
				code = Integer.parseInt(values.getString("error_code"));
			} catch (NumberFormatException e) {
			}
			listener.onWeiboException(new WeiboException(error, code));
		}
	}

	/**
	 * 调用微博接口，返回 json 文本；新浪返回 error_code 或网络出错时抛出 WeiboException
	 */
	public String request(Context context, String url, WeiboParameters params,
			String httpMethod, Token token) throws WeiboException {
		HttpURLConnection conn = null;
		try {
			// Every pair ends with '&', so access_token can be appended without a separator; with
			// no token the query simply ends in '&'.
			StringBuilder query = new StringBuilder();
			for (int i = 0; i < params.size(); i++) {
				query.append(URLEncoder.encode(params.getKey(i), "UTF-8")).append('=')
						.append(URLEncoder.encode(params.getValue(i), "UTF-8")).append('&');
			}
			if (token != null) {
				query.append("access_token=").append(URLEncoder.encode(token.getToken(), "UTF-8"));
			}
			// Only the exact string "GET" takes the query route; any other method falls into one
			// of the POST branches below.
			boolean get = "GET".equals(httpMethod);
			conn = (HttpURLConnection) new URL(get ? url + "?" + query : url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			// If "pic" appears more than once, the last index wins. On GET the pic value is sent
			// only as text in the query.
			int pic = -1;
			for (int i = 0; i < params.size(); i++) {
				if ("pic".equals(params.getKey(i)))
					pic = i;
			}
			if (!get && pic >= 0) {
				// 带图片（pic 为本地文件路径）时按 multipart/form-data 上传
				String boundary = "----weibo" + System.currentTimeMillis();
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				OutputStream out = conn.getOutputStream();
				for (int i = 0; i < params.size(); i++) {
					if (i != pic)
						writePart(out, boundary, params.getKey(i), null, params.getValue(i).getBytes("UTF-8"));
				}
				if (token != null)
					writePart(out, boundary, "access_token", null, token.getToken().getBytes("UTF-8"));
				File file = new File(params.getValue(pic));
				// The whole file is read into memory before upload; readFully throws EOFException
				// if the file turns out shorter than its reported length.
				byte[] data = new byte[(int) file.length()];
				FileInputStream in = new FileInputStream(file);
				try {
					new DataInputStream(in).readFully(data);
				} finally {
					in.close();
				}
				// The file part is written after every text part and the token, then the closing
				// "--boundary--" line ends the body.
				writePart(out, boundary, "pic", file.getName(), data);
				out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
				out.close();
			} else if (!get) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(query.toString().getBytes("UTF-8"));
				out.close();
			}
			// getResponseCode sends the request. Codes below 400 are read from the input stream,
			// others from the error stream, which may be null and then counts as an empty body.
			int status = conn.getResponseCode();
			InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
			String response = in == null ? "" : InputStreamTools.Stream2String(in);
			// The JSON error check runs before the status check, so an HTTP 400 reply whose body
			// carries error_code N throws a WeiboException with code N and Weibo's error text, not
			// 400.
			if (response.trim().startsWith("{")) {
				JSONObject json = new JSONObject(response);
				if (json.has("error_code")) {
					throw new WeiboException(json.optString("error"), json.optInt("error_code", -1));
				}
			}
			// Any status other than 200, including other 2xx codes, is thrown with the raw body as
			// the message.
			if (status != HttpURLConnection.HTTP_OK) {
				throw new WeiboException(response, status);
			}
			return response;
		} catch (IOException e) {
			throw new WeiboException(e);
		} catch (JSONException e) {
			throw new WeiboException(e);
		} finally {
			// Runs on every path, including thrown WeiboExceptions, so the connection is always
			// released.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Writes one part: a boundary line, a Content-Disposition header, a blank line, the data and a
	 * trailing CRLF. A part with a file name is also labeled Content-Type image/jpeg, whatever the
	 * file actually holds.
	 */
	private static void writePart(OutputStream out, String boundary, String name, String fileName, byte[] data)
			throws IOException {
		String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\""
				+ (fileName == null ? "\r\n\r\n"
						: "; filename=\"" + fileName + "\"\r\nContent-Type: image/jpeg\r\n\r\n");
		out.write(head.getBytes("UTF-8"));
		out.write(data);
		out.write("\r\n".getBytes("UTF-8"));
	}
}
