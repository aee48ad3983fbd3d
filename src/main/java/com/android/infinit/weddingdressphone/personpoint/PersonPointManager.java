/*
 * Starts point requests. setNotifyObj stores the Context and DataUpdateAction, and each addPoint
 * call builds a fresh PersonPointHelper with them, sets its parameters and calls process().
 * setNotifyObj must run before addPoint, or the helper is built with null values.
 */
package com.android.infinit.weddingdressphone.personpoint;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class PersonPointManager implements NotifyUIable{
    
    private Context mContext;
    private DataUpdateAction mDataUpdateAction = null;


    @Override
    public void setNotifyObj(Context _mContext,
            DataUpdateAction _mDataUpdateAction) {
        mContext = _mContext;
        mDataUpdateAction = _mDataUpdateAction;
    }
    
    public void addPoint(String userId,String getWayID){
        // A new helper per call keeps the parameters of separate calls apart.
        PersonPointHelper mPersonPointHelper = new PersonPointHelper(mContext,
                mDataUpdateAction);
        mPersonPointHelper.setmParam(userId,getWayID);
        mPersonPointHelper.process();
    }

}
