/*
 * Stand-in for the Renren Connect SDK's com.renren.api.connect.android.photos.PhotoUploadRequestParam:
 * the photo (a local file) and its caption for AsyncRenren.publishPhoto.
 */
package com.renren.api.connect.android.photos;

import java.io.File;

public class PhotoUploadRequestParam {

    private File file;
    private String caption;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
