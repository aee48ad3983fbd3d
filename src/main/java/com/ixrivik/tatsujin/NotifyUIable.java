/*
 * Declares one callback for handing an implementer the Context and DataUpdateAction it uses to
 * report results.
 */
package com.ixrivik.tatsujin;

import android.content.Context;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

/**
 * Ui Handler
 * 
 */
public interface NotifyUIable {
	public void setNotifyObj(Context context,DataUpdateAction mDataUpdateAction);
}
