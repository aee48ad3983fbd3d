/*
 * Triggers a base-score-value fetch. setNotifyObj stores the context and callback, and each
 * getScoreValue call builds a fresh ScoreValueHelper with them and runs process without a
 * Parameter.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import android.content.Context;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class ScoreValueManager
{
    
    private  DataUpdateAction mDataUpdateAction;
    
    private Context mContext;
    
    public void getScoreValue()
    {
        // setNotifyObj must run first, or the helper receives a null context and a null callback.
        ScoreValueHelper scoreValueHelper=new ScoreValueHelper(mContext,mDataUpdateAction);
        scoreValueHelper.process();
    }
    // 设置上下文和数据更新回调
    public void setNotifyObj(Context _Context, DataUpdateAction mDataUpdateAction) {
        this.mContext = _Context;
        this.mDataUpdateAction = mDataUpdateAction;
    }

}
