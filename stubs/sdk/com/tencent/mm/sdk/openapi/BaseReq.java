/*
 * Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.openapi.BaseReq: a request to WeChat.
 */
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
}
