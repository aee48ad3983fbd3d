/*
 * Stand-in for the Renren Connect SDK's com.renren.api.connect.android.Renren (no registry serves it): the
 * members the app calls, no network. authorize completes at once with a fixed stand-in account and token, kept
 * (as the SDK does) in the app's preferences until logout; the session travels in an Intent as a Parcelable.
 */
package com.renren.api.connect.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.renren.api.connect.android.view.RenrenAuthListener;

public class Renren implements Parcelable {

    static final long STAND_IN_UID = 700000001L;
    private static final String SESSION = "renren_sdk_session";

    private long currentUid;
    private String accessToken;

    public Renren(String apiKey, String secret, String appId, Context context) {
        init(context);
    }

    private Renren(Parcel in) {
        currentUid = in.readLong();
        accessToken = in.readString();
    }

    /** Restores the kept session, if any. */
    public void init(Context context) {
        SharedPreferences session = context.getSharedPreferences(SESSION, Context.MODE_PRIVATE);
        accessToken = session.getString("access_token", accessToken);
        currentUid = session.getLong("uid", currentUid);
    }

    /** Signs in the stand-in account at once: listener.onComplete({access_token, expires_in}). */
    public void authorize(Activity activity, RenrenAuthListener listener) {
        currentUid = STAND_IN_UID;
        accessToken = "RRSTANDINTOKEN0001";
        activity.getSharedPreferences(SESSION, Context.MODE_PRIVATE).edit()
                .putString("access_token", accessToken).putLong("uid", currentUid).commit();
        Bundle values = new Bundle();
        values.putString("access_token", accessToken);
        values.putString("expires_in", "2592000");
        listener.onComplete(values);
    }

    public boolean isAccessTokenValid() {
        return accessToken != null;
    }

    public void logout(Context context) {
        accessToken = null;
        currentUid = 0;
        context.getSharedPreferences(SESSION, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public long getCurrentUid() {
        return currentUid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(currentUid);
        out.writeString(accessToken);
    }

    public static final Parcelable.Creator<Renren> CREATOR = new Parcelable.Creator<Renren>() {
        public Renren createFromParcel(Parcel in) {
            return new Renren(in);
        }

        public Renren[] newArray(int size) {
            return new Renren[size];
        }
    };
}
