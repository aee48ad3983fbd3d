/*
 * Stand-in for the QQ Connect SDK's com.tencent.tauth.Tencent (no registry serves it): the members the app
 * calls, no network. login completes at once with a fixed stand-in account and token; requestAsync answers
 * "user/get_user_info" with that account's profile and "share/add_share" with {"ret":0} for a valid session.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static final String STAND_IN_OPENID = "QQSTANDIN00000000000000000000001";
    private static final String STAND_IN_TOKEN = "QQSTANDINTOKEN0001";

    private String openId;
    private String accessToken;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    /** A session is valid once signed in (or given a token and an openid). */
    public boolean isSessionValid() {
        return accessToken != null && accessToken.length() > 0 && openId != null && openId.length() > 0;
    }

    /** Signs in the stand-in account at once: listener.onComplete({ret, openid, access_token, expires_in}). */
    public int login(Activity activity, String scope, IUiListener listener) {
        openId = STAND_IN_OPENID;
        accessToken = STAND_IN_TOKEN;
        listener.onComplete(json("ret", 0, "openid", openId, "access_token", STAND_IN_TOKEN, "expires_in", "7776000"));
        return 0;
    }

    /** Answers the signed-in account's profile for "user/get_user_info" through listener.onComplete. */
    public void requestAsync(String graphPath, Bundle params, String httpMethod, IRequestListener listener, Object state) {
        if ("user/get_user_info".equals(graphPath) && openId != null)
            listener.onComplete(json("ret", 0, "nickname", "QQ用户", "gender", "女",
                    "figureurl_qq_1", "http://img.example/qq/standin.png"), state);
        else if ("share/add_share".equals(graphPath) && isSessionValid())
            listener.onComplete(json("ret", 0, "msg", "ok"), state);
        else
            listener.onUnknowException(new IllegalStateException("not signed in: " + graphPath), state);
    }

    private static JSONObject json(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2)
                json.put((String) pairs[i], pairs[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
