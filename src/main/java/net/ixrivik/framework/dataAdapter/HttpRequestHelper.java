/*
 * One-method contract to start a request; NetworkDataAdapter implements it by starting a worker
 * thread.
 */
package net.ixrivik.framework.dataAdapter;

/**
 * 发起一次网络请求
 */
public interface HttpRequestHelper {
	public void process();
}
