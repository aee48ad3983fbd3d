/*
 * Singleton that forwards each JSON-to-object conversion to the framework adapter of the same name
 * and passes its BizException through unchanged.
 */
package com.android.infinit.weddingdressphone.upload.json;

import net.ixrivik.framework.jsonadapter.BizException;

/**
 * 上传、分享用的 JSON 转换：交给框架的 HttpJsonAdapter
 */
public class HttpJsonAdapter {

	private static final HttpJsonAdapter instance = new HttpJsonAdapter();

	public static HttpJsonAdapter getInstance() {
		return instance;
	}

	/**
	 * The framework class is written fully qualified because it shares this class's simple name.
	 */
	public <T> T get(String json, Class<T> cls) throws BizException {
		return net.ixrivik.framework.jsonadapter.HttpJsonAdapter.getInstance().get(json, cls);
	}
}
