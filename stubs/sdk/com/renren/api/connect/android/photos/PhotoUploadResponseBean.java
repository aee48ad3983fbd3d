/*
 * Stand-in for the Renren Connect SDK's com.renren.api.connect.android.photos.PhotoUploadResponseBean:
 * the uploaded photo's id and caption.
 */
package com.renren.api.connect.android.photos;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoUploadResponseBean implements Parcelable {

    private final long pid;
    private final String caption;

    public PhotoUploadResponseBean(long pid, String caption) {
        this.pid = pid;
        this.caption = caption;
    }

    public long getPid() {
        return pid;
    }

    public String getCaption() {
        return caption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(pid);
        out.writeString(caption);
    }

    public static final Parcelable.Creator<PhotoUploadResponseBean> CREATOR = new Parcelable.Creator<PhotoUploadResponseBean>() {
        public PhotoUploadResponseBean createFromParcel(Parcel in) {
            return new PhotoUploadResponseBean(in.readLong(), in.readString());
        }

        public PhotoUploadResponseBean[] newArray(int size) {
            return new PhotoUploadResponseBean[size];
        }
    };
}
