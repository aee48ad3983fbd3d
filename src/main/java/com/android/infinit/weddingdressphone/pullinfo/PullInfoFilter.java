/*
 * Holds the version string sent with a push-info request, null until set.
 */
package com.android.infinit.weddingdressphone.pullinfo;

/**
 * 推送信息过滤条件
 */
public class PullInfoFilter {
	private String version;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
