/*
 * Stand-in for the Tencent Weibo SDK's com.tencent.weibo.api.TAPI (no registry serves it): t/add_pic, no network.
 * A post with a signed-in account's token and some text is "sent" at once ({"errcode":0}); otherwise the reply
 * carries the error the API gives (errcode and msg).
 */
package com.tencent.weibo.api;

import com.tencent.weibo.oauthv1.OAuthV1;

public class TAPI {

    public TAPI(String oauthVersion) {
    }

    public String addPic(OAuthV1 oAuth, String format, String content, String clientip, String picpath) {
        if (oAuth == null || oAuth.getOauthToken() == null)
            return "{\"ret\":3,\"errcode\":\"3\",\"msg\":\"check sign error\"}";
        if (content == null || content.trim().length() == 0)
            return "{\"ret\":1,\"errcode\":\"1\",\"msg\":\"content is empty\"}";
        return "{\"ret\":0,\"errcode\":\"0\",\"msg\":\"ok\",\"data\":{\"id\":\"" + System.currentTimeMillis() + "\"}}";
    }

    public void shutdownConnection() {
    }
}
