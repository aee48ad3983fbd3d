/*
 * Holds two upload-limit values from a server reply as a NetworkData, so it can be returned by an
 * adapter's handleInputStream.
 */
package com.android.infinit.weddingdressphone.personphotos.jsonbean;

import net.ixrivik.framework.network.NetworkData;

public class CanUpPhotoCountBean extends NetworkData{
    private static final long serialVersionUID = -8394510697305795671L;
    public CanUpPhotoCountBean(){
        
    }
    /**上传最大次数*/
    private String maxupload;
    /**
     * Both counts are Strings, so they must be parsed before they are compared: as text, "10"
     * sorts before "9".
     */
    private String canUploadCount;
    
    public String getMaxupload() {
        return maxupload;
    }
    public void setMaxupload(String maxupload) {
        this.maxupload = maxupload;
    }
    public String getCanUploadCount() {
        return canUploadCount;
    }
    public void setCanUploadCount(String canUploadCount) {
        this.canUploadCount = canUploadCount;
    }
}
