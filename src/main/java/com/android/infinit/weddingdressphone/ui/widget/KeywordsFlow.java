package com.android.infinit.weddingdressphone.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.infinit.weddingdressphone.tips.jsonbean.TipsMainjson.TipsMainMsgjson;

/**
 * 飞入的关键词。空壳：只为调用方能编译，由后续的 issue 补全
 */
public class KeywordsFlow extends FrameLayout {

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDuration(long duration) {
	}

	public void setOnItemClickListener(View.OnClickListener listener) {
	}

	public void feedKeyword(TipsMainMsgjson keyword) {
	}

	public void go2Show(int animType) {
	}
}
