/*
 * Exposes a result code and description text through getters and holds no other readable data.
 */
package com.android.infinit.weddingdressphone.shaichang.jsonbean;

import net.ixrivik.framework.network.NetworkData;

/**
 * 修改照片描述、删除照片返回
 */
public class AddCommentJsonBean extends NetworkData {

	private String serviceid;
	private String result;
	private String desc;

	public String getResult() {
		return result;
	}

	public String getDesc() {
		return desc;
	}
}
