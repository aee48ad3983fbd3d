/*
 * Stand-in for the Renren Connect SDK's com.renren.api.connect.android.AsyncRenren (no registry serves it):
 * getUsersInfo answers at once with the stand-in account's profile through the listener.
 */
package com.renren.api.connect.android;

import com.renren.api.connect.android.common.AbstractRequestListener;
import com.renren.api.connect.android.exception.RenrenError;
import com.renren.api.connect.android.users.UserInfo;
import com.renren.api.connect.android.users.UsersGetInfoRequestParam;
import com.renren.api.connect.android.users.UsersGetInfoResponseBean;

public class AsyncRenren {

    private final Renren renren;

    public AsyncRenren(Renren renren) {
        this.renren = renren;
    }

    public void getUsersInfo(UsersGetInfoRequestParam param, AbstractRequestListener<UsersGetInfoResponseBean> listener) {
        if (renren.getCurrentUid() != Renren.STAND_IN_UID) {
            listener.onRenrenError(new RenrenError("not signed in"));
            return;
        }
        UsersGetInfoResponseBean bean = new UsersGetInfoResponseBean();
        for (String uid : param.getUids())
            bean.getUsersInfo().add(new UserInfo(Long.parseLong(uid), "人人用户", 1,
                    "http://img.example/renren/tiny.png", "http://img.example/renren/head.png"));
        listener.onComplete(bean);
    }
}
