/*
 * Gives a ListView a layout animation that plays list_anim on each child, one child after another.
 */
package com.android.infinit.weddingdressphone.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;

import com.android.infinit.weddingdressphone.R;

public class AnimationUtil {
	public static void setListViewAnim(Context context, ListView listView) {
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.list_anim);
		// The controller applies the loaded animation to each child of the list as it is laid out.
		LayoutAnimationController lac = new LayoutAnimationController(animation);
//		按顺序逐个出现
		lac.setOrder(0);
//		每个子项的延迟为一个动画时长
		lac.setDelay(1);
		listView.setLayoutAnimation(lac);
	}
}
