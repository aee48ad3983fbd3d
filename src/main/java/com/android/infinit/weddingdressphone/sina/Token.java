/*
 * Holds an authorization credential: a token, a secret and an absolute expiry time in
 * milliseconds. It is either built directly from a token and secret, or parsed from an &-separated
 * key=value reply that may carry oauth_token, oauth_token_secret, access_token and expires_in.
 */
package com.android.infinit.weddingdressphone.sina;

/**
 * 授权凭证：token、secret 和到期时间
 */
public class Token {

	/**
	 * Defaults stay in place for any key the reply does not contain: empty token and secret, and
	 * expiry 0.
	 */
	private String mToken = "";
	private String mSecret = "";
	private long mExpiresTime = 0;

	protected Token(String token, String secret) {
		mToken = token;
		mSecret = secret;
	}

	/**
	 * 解析授权返回的 oauth_token=…&oauth_token_secret=… 或 access_token=…&expires_in=…
	 */
	public Token(String authResult) {
		// A pair without '=' is skipped, and an unknown key is ignored. For example,
		// "access_token=abc&expires_in=3600" gives token "abc" and an expiry 3,600,000 ms after
		// now; a later duplicate key overwrites an earlier one.
		for (String pair : authResult.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0)
				continue;
			String key = pair.substring(0, eq);
			String value = pair.substring(eq + 1);
			if ("oauth_token".equals(key) || "access_token".equals(key)) {
				mToken = value;
			} else if ("oauth_token_secret".equals(key)) {
				mSecret = value;
			} else if ("expires_in".equals(key)) {
				setExpiresIn(value);
			}
		}
	}

	public String getToken() {
		return mToken;
	}

	public String getSecret() {
		return mSecret;
	}

	/**
	 * 有效期（秒），从现在算起；为空表示不过期
	 */
	public void setExpiresIn(String expiresIn) {
		// Null, empty or "0" leave the expiry unchanged; a value that is not a whole number makes
		// Long.parseLong throw NumberFormatException.
		if (expiresIn != null && !expiresIn.equals("") && !expiresIn.equals("0")) {
			mExpiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
		}
	}

	/**
	 * Despite the name, this returns the absolute expiry time in epoch milliseconds, not a count
	 * of seconds.
	 */
	public long getExpiresIn() {
		return mExpiresTime;
	}
}
