/*
 * Single callback that NetworkDataAdapter invokes with an error string and its most recent parsed
 * data.
 */
package net.ixrivik.framework.dataAdapter;

import net.ixrivik.framework.network.NetworkData;

/**
 * 数据回调，在主线程调用；errorMsg 非空表示出错
 */
public interface DataUpdateAction {
	public void dataUpdate(String errorMsg, NetworkData data);
}
