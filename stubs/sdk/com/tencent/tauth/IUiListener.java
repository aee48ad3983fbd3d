/*
 * Stand-in for the QQ Connect SDK's com.tencent.tauth.IUiListener (no registry serves it): the sign-in callback.
 */
package com.tencent.tauth;

import org.json.JSONObject;

public interface IUiListener {
    void onComplete(JSONObject values);

    void onError(UiError error);

    void onCancel();
}
