/*
 * Carries a failed page load as a throwable message plus the error code and failing URL;
 * Weibo.authorize raises it when the WebView reports a load error.
 */
package com.android.infinit.weddingdressphone.sina;

/**
 * 授权页面加载出错
 */
public class DialogError extends Throwable {
	private static final long serialVersionUID = 1L;

	private int mErrorCode;
	private String mFailingUrl;

	public DialogError(String message, int errorCode, String failingUrl) {
		super(message);
		mErrorCode = errorCode;
		mFailingUrl = failingUrl;
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	public String getFailingUrl() {
		return mFailingUrl;
	}
}
