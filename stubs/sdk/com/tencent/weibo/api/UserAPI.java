/*
 * Stand-in for the Tencent Weibo SDK's com.tencent.weibo.api.UserAPI: only declared as a field type by the app.
 */
package com.tencent.weibo.api;

public class UserAPI {
}
