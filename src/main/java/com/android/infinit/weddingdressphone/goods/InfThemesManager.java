/*
 * Starts a theme-list request. getInfThemes builds a new InfThemesHelper from the context and
 * DataUpdateAction saved by setNotifyObj, sets the filter and calls process(), so setNotifyObj
 * must be called first.
 */
package com.android.infinit.weddingdressphone.goods;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class InfThemesManager implements NotifyUIable {
    private Context mContext;
    private DataUpdateAction mDataUpdateAction;

    /**
     * Each call gets a new helper, so calls share no filter.
     */
    public void getInfThemes(ThemesFilter _ThemesFilter) {
        InfThemesHelper mInfThemesHelper = new InfThemesHelper(mContext, mDataUpdateAction);
        mInfThemesHelper.setmThemesFilter(_ThemesFilter);
        mInfThemesHelper.process();
    }

    @Override
    public void setNotifyObj(Context mContext, DataUpdateAction dataAdapter) {
        this.mContext = mContext;
        this.mDataUpdateAction = dataAdapter;
    }

}
