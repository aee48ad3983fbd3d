package com.android.infinit.weddingdressphone.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Gallery;

/**
 * 可滑动切换的图片。空壳：只为调用方能编译，由后续的 issue 补全
 */
public class Switcher extends Gallery {

	public Switcher(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setArrowsShow(boolean show) {
	}

	public void setInterpolator(Interpolator interpolator) {
	}

	public void refreshAd() {
	}

	public void endRefreshAd() {
	}
}
