/*
 * Holds the settings of one request; after construction only the address can be replaced and the
 * header list cleared, since the constructor fixes every other value.
 */
package net.ixrivik.framework.network;

import java.util.List;

import org.apache.http.message.BasicHeader;

/**
 * 一次网络请求的描述：地址、方式、参数、代理与请求头
 */
public class NetworkRequestMsg {

	private String url;
	// "POST" 走 POST，其余都按 GET
	private String type;
	private Parameter param;
	private boolean needProxy;
	private String proxyAddress;
	private int proxyPort;
	private List<BasicHeader> heads;

	public NetworkRequestMsg(String url, String type, Parameter param, boolean needProxy,
			String proxyAddress, int proxyPort, List<BasicHeader> heads) {
		this.url = url;
		this.type = type;
		this.param = param;
		this.needProxy = needProxy;
		this.proxyAddress = proxyAddress;
		this.proxyPort = proxyPort;
		// The header list is stored as passed, not copied, so later changes the caller makes to it
		// show through.
		this.heads = heads;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public Parameter getParam() {
		return param;
	}

	public boolean isNeedProxy() {
		return needProxy;
	}

	public String getProxyAddress() {
		return proxyAddress;
	}

	public int getProxyPort() {
		return proxyPort;
	}

	public List<BasicHeader> getHeads() {
		return heads;
	}

	public void clearHeads() {
		// Sets the list to null rather than emptying it, so getHeads returns null afterwards and
		// callers must check for that.
		heads = null;
	}
}
