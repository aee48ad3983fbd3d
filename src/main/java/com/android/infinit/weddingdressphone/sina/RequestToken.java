package com.android.infinit.weddingdressphone.sina;

public class RequestToken extends Token {
	
	/**
	 * Adds nothing to Token. All handling of authResult happens in the Token constructor.
	 */
	public RequestToken(String authResult) {
		super(authResult);
	}
}
