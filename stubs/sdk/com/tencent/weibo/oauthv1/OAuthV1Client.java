/*
 * Stand-in for the Tencent Weibo SDK's com.tencent.weibo.oauthv1.OAuthV1Client (no registry serves it): the
 * OAuth 1.0 steps, no network; accessToken gives a fixed stand-in account's token and secret at once.
 */
package com.tencent.weibo.oauthv1;

public class OAuthV1Client {

    public static OAuthV1 accessToken(OAuthV1 oAuth) {
        oAuth.setOauthToken("QWSTANDINTOKEN0001");
        oAuth.setOauthTokenSecret("QWSTANDINSECRET0001");
        return oAuth;
    }
}
