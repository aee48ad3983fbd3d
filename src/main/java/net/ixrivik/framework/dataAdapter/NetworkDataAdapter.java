/*
 * Subclasses supply three steps: building the request, parsing the response stream, and reacting
 * to parsed data. process builds the request on the caller's thread, then starts a worker that
 * performs the call, parses, and stores the result in currentData. The worker then posts the error
 * string and currentData to the main looper. currentData is the state shared between the worker
 * and the main-thread callback.
 */
package net.ixrivik.framework.dataAdapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;

import net.ixrivik.framework.network.DoRequestRunnable;
import net.ixrivik.framework.network.NetworkCore;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;

/**
 * 请求助手基类：在调用线程组装请求，在工作线程访问网络并解析，回到主线程通知界面
 */
public abstract class NetworkDataAdapter implements HttpRequestHelper {

	protected Context mContext;
	/**
	 * Written on the worker and read in the posted callback. It is never cleared, so after a
	 * failed request the callback receives whatever an earlier run left, or null.
	 */
	protected NetworkData currentData;
	private final DataUpdateAction mDataUpdateAction;

	public NetworkDataAdapter(Context context, DataUpdateAction dataUpdateAction) {
		this.mContext = context;
		this.mDataUpdateAction = dataUpdateAction;
	}

	public abstract NetworkRequestMsg setNetworkRequestMsg();

	public abstract NetworkData handleInputStream(InputStream inputStream);

	public abstract void onUpdateData(NetworkData data);

	@Override
	public void process() {
		NetworkRequestMsg msg = setNetworkRequestMsg();
		new Thread(new DoRequestRunnable(msg) {

			@Override
			public String doHandleStream(InputStream inStream) {
				NetworkData data = handleInputStream(inStream);
				currentData = data;
				// Runs on the worker thread, before the main-thread callback is posted.
				onUpdateData(data);
				return null;
			}

			@Override
			public void run() {
				String errorMsg;
				try {
					errorMsg = NetworkCore.Instance().perform(this);
				} catch (RuntimeException e) {
					// 解析出错不能让工作线程崩溃，当作错误信息交给界面
					Log.e("NetworkDataAdapter", "request failed", e);
					errorMsg = "数据解析失败";
				}
				notifyUI(errorMsg);
			}
		}).start();
	}

	private void notifyUI(final String errorMsg) {
		if (mDataUpdateAction == null)
			return;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mDataUpdateAction.dataUpdate(errorMsg, currentData);
			}
		});
	}
}
