/*
 * Empty serializable base class with a public no-argument constructor for parsed result types.
 */
package net.ixrivik.framework.network;

import java.io.Serializable;

/**
 * 网络数据基类，所有解析后的数据对象都继承它
 */
public class NetworkData implements Serializable {

	private static final long serialVersionUID = 1L;

	public NetworkData() {
	}
}
