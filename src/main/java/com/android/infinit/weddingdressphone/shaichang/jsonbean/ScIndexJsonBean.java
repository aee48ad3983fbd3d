package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 空壳：目前只有 DataStore 用到这个类型，成员由晒场的 issue 补全
 */
public class ScIndexJsonBean extends NetworkData {
	private static final long serialVersionUID = 1L;
}
