/*
 * Collects named request parameters in insertion order, plus an optional raw body.
 */
package net.ixrivik.framework.network;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：按加入顺序保存，值原样保存（不做编码）
 */
public class Parameter {

	private final Map<String, String> params = new LinkedHashMap<String, String>();
	// 无具名参数时 POST 发送的原始内容
	private String body;

	public void addParam(String key, String value) {
		// Adding an existing key replaces its value but keeps its first position.
		params.put(key, value);
	}

	public Iterable<String> getParamNames() {
		// Returns the map's live key view, so names added later also appear in it.
		return params.keySet();
	}

	public String getParamValue(String key) {
		return params.get(key);
	}

	/**
	 * 只清具名参数，body 保留
	 */
	public void clearCache() {
		params.clear();
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
