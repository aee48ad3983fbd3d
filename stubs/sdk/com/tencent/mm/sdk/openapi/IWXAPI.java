/*
 * Stand-in for the old WeChat SDK (libammsdk) interface com.tencent.mm.sdk.openapi.IWXAPI: called members only.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    /** Registers the app id with WeChat; the stand-in only keeps it. */
    boolean registerApp(String appId);

    /** Hands a request (e.g. SendMessageToWX.Req) to WeChat; true when it was handed on. */
    boolean sendReq(BaseReq req);
}
