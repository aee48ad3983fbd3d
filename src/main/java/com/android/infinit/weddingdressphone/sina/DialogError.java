package com.android.infinit.weddingdressphone.sina;

/**
 * 空壳：目前只有 WeiboDialogListener 用到这个类型，成员由新浪微博客户端的 issue 补全
 */
public class DialogError extends Throwable {
	private static final long serialVersionUID = 1L;
}
