/*
 * Stand-in for the Renren Connect SDK's com.renren.api.connect.android.Renren (no registry serves it): the
 * sign-in members the app calls, no network. authorize completes at once with a fixed stand-in account and token.
 */
package com.renren.api.connect.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.renren.api.connect.android.view.RenrenAuthListener;

public class Renren {

    static final long STAND_IN_UID = 700000001L;

    private long currentUid;

    public Renren(String apiKey, String secret, String appId, Context context) {
    }

    /** Signs in the stand-in account at once: listener.onComplete({access_token, expires_in}). */
    public void authorize(Activity activity, RenrenAuthListener listener) {
        currentUid = STAND_IN_UID;
        Bundle values = new Bundle();
        values.putString("access_token", "RRSTANDINTOKEN0001");
        values.putString("expires_in", "2592000");
        listener.onComplete(values);
    }

    public long getCurrentUid() {
        return currentUid;
    }
}
