/*
 * Starts PullInfoService on every broadcast it receives and does no other work itself.
 */
package com.android.infinit.weddingdressphone.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 定时闹钟（infinit.alarm.action）：启动推送信息拉取
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, PullInfoService.class));
	}
}
