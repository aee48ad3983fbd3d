/*
 * Keeps the request description that a worker-thread job was created with, and leaves both run and
 * the stream handling to subclasses.
 */
package net.ixrivik.framework.network;

import java.io.InputStream;

/**
 * 在工作线程执行的一次请求；doHandleStream 读完数据流，成功返回 null，否则返回错误信息
 */
public abstract class DoRequestRunnable implements Runnable {

	private final NetworkRequestMsg mNetworkRequestMsg;

	public DoRequestRunnable(NetworkRequestMsg networkRequestMsg) {
		this.mNetworkRequestMsg = networkRequestMsg;
	}

	public NetworkRequestMsg getmNetworkRequestMsg() {
		return mNetworkRequestMsg;
	}

	public abstract String doHandleStream(InputStream inStream);
}
