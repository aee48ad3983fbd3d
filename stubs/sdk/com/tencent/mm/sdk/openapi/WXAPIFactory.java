/*
 * Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.openapi.WXAPIFactory: called members only.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true; // no WeChat client here: registering always succeeds
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return req != null; // handed on at once to the (absent) WeChat client
            }
        };
    }
}
