/*
 * Reports a Weibo failure with a message or a cause, plus a status code that is either an
 * error_code from the reply or an HTTP status.
 */
package com.android.infinit.weddingdressphone.sina;

/**
 * 微博异常：带新浪的错误码，由 SinaError 转为提示文字
 */
public class WeiboException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays -1 for the message-only and cause-only constructors, so -1 means no code was
	 * available.
	 */
	private int mStatusCode = -1;

	public WeiboException(String msg) {
		super(msg);
	}

	public WeiboException(String msg, int statusCode) {
		super(msg);
		mStatusCode = statusCode;
	}

	public WeiboException(Throwable cause) {
		super(cause);
	}

	public int getStatusCode() {
		return mStatusCode;
	}
}
