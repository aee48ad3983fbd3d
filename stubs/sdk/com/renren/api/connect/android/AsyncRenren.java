/*
 * Stand-in for the Renren Connect SDK's com.renren.api.connect.android.AsyncRenren (no registry serves it):
 * getUsersInfo answers at once with the stand-in account's profile through the listener; publishPhoto "sends"
 * the local photo of a signed-in session at once (a missing file is a fault, as the SDK's upload would be).
 */
package com.renren.api.connect.android;

import com.renren.api.connect.android.common.AbstractRequestListener;
import com.renren.api.connect.android.exception.RenrenError;
import com.renren.api.connect.android.photos.PhotoUploadRequestParam;
import com.renren.api.connect.android.photos.PhotoUploadResponseBean;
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

    public void publishPhoto(PhotoUploadRequestParam param, AbstractRequestListener<PhotoUploadResponseBean> listener) {
        if (renren == null || !renren.isAccessTokenValid())
            listener.onRenrenError(new RenrenError("not signed in"));
        else if (param.getFile() == null || !param.getFile().isFile())
            listener.onFault(new java.io.FileNotFoundException(String.valueOf(param.getFile())));
        else
            listener.onComplete(new PhotoUploadResponseBean(System.currentTimeMillis(), param.getCaption()));
    }
}
