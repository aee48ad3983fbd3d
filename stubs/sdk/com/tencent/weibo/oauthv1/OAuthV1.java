/*
 * Stand-in for the Tencent Weibo SDK's com.tencent.weibo.oauthv1.OAuthV1 (no registry serves it): the OAuth 1.0
 * credentials of a Tencent Weibo account, Serializable so they travel in an Intent.
 */
package com.tencent.weibo.oauthv1;

import java.io.Serializable;

public class OAuthV1 implements Serializable {
    private static final long serialVersionUID = 1L;

    private String oauthToken;
    private String oauthTokenSecret;

    public String getOauthToken() {
        return oauthToken;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public String getOauthTokenSecret() {
        return oauthTokenSecret;
    }

    public void setOauthTokenSecret(String oauthTokenSecret) {
        this.oauthTokenSecret = oauthTokenSecret;
    }
}
