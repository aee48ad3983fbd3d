package com.ixrivik.tatsujin.app;

public interface AppAction {
	/**
	 * 检查更新
	 * 
	 * @param groups_id 渠道ID
	 */
	public void upgrade(String groups_id);
}
