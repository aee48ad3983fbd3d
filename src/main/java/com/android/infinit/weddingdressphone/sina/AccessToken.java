/*
 * A Token built straight from a token and a secret, so its expiry stays 0.
 */
package com.android.infinit.weddingdressphone.sina;

/**
 * 访问凭证，授权成功后得到
 */
public class AccessToken extends Token {

	public AccessToken(String token, String secret) {
		super(token, secret);
	}
}
