/*
 * Starts a score-comment request. setNotifyObj stores the context and callback, then each
 * getScoreComment call builds a fresh ScoreCommentHelper with them, hands it the caller's
 * Parameter and calls process.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import android.content.Context;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.Parameter;

public class ScoreCommentManager
{
    private  DataUpdateAction mDataUpdateAction;
    
    private Context mContext;
    
    public void getScoreComment(Parameter param)
    {
        // setNotifyObj must be called first, or the helper is built with a null context and a null
        // callback.
        ScoreCommentHelper scoreCommentHelper=new ScoreCommentHelper(mContext,mDataUpdateAction);
        scoreCommentHelper.setParameter(param);
        scoreCommentHelper.process();
    }
    // 设置上下文和数据更新回调
    public void setNotifyObj(Context _Context, DataUpdateAction mDataUpdateAction) {
        this.mContext = _Context;
        this.mDataUpdateAction = mDataUpdateAction;
    }

}
