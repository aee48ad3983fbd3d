package com.android.infinit.weddingdressphone;

/**
 * 应用配置
 */
public class AppConfig {

	// 微信开放平台的AppID（占位值）
	public static final String WeChatAPP_ID = "wx0000000000000000";
}
