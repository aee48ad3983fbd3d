/*
 * Triggers a scoring-rule fetch. setNotifyObj stores the context and callback, and each
 * getScoreRule call creates a new ScoreRuleHelper with them and runs process without setting a
 * Parameter.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import android.content.Context;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class ScoreRuleManager
{

    private DataUpdateAction mDataUpdateAction;

    private Context mContext;

    public void getScoreRule()
    {
        // setNotifyObj must run first, or the helper gets a null context and a null callback.
        ScoreRuleHelper scoreRuleHelper = new ScoreRuleHelper(mContext, mDataUpdateAction);
        scoreRuleHelper.process();
    }

    // 设置上下文和数据更新回调
    public void setNotifyObj(Context _Context, DataUpdateAction mDataUpdateAction)
    {
        this.mContext = _Context;
        this.mDataUpdateAction = mDataUpdateAction;
    }
}
