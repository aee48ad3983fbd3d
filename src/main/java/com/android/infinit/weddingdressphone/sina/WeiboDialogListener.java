package com.android.infinit.weddingdressphone.sina;

import android.os.Bundle;

/**
 * Callbacks for the Weibo dialog: one for success with its values, one for each error kind, and
 * one for cancel.
 */
public interface WeiboDialogListener {
	
	/**
	 * 返回结果
	 * @param values 参数
	 */
    public void onComplete(Bundle values);
    
    /**
     * 微博异常
     * @param e 
     */
    public void onWeiboException(WeiboException e);
    
    /**
     * 弹出dialog异常
     * @param e
     */
    public void onError(DialogError e);
    
    /**
     * 返回取消
     */
    public void onCancel();
}
