/*
 * Static helpers that build view intents for a web address, a map search, navigation and a video,
 * and start them all through one shared path that adds the new-task flag when it is needed.
 */
package net.ixrivik.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开浏览器、地图、路线与视频
 */
public class IntentTools {

	public static void openBrowser(Context context, String url) {
		start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void openMap(Context context, String address) {
		// The address is URL-encoded into a geo query around point 0,0, so a space becomes %20.
		start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
	}

	/**
	 * 规划到该地址的路线；没有能处理的程序时抛出异常
	 */
	public static void planningWay(Context context, String address) {
		start(context, new Intent(Intent.ACTION_VIEW,
				Uri.parse("google.navigation:q=" + Uri.encode(address))));
	}

	public static void playVideo(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), "video/*");
		start(context, intent);
	}

	private static void start(Context context, Intent intent) {
		// A context that is not an activity has no task to start into, so the new-task flag is
		// added; startActivity throws when no app handles the intent.
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
