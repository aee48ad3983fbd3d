/*
 * Collects tips through feedKeyword, then go2Show replaces the current children with one MyLayout
 * per queued tip and empties the queue. Items are stacked in equal rows with a random horizontal
 * offset and can fly in from the centre. If go2Show runs before the view has a size, the animation
 * type is stored, and onLayout calls go2Show again once a size is known.
 */
package com.android.infinit.weddingdressphone.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.android.infinit.weddingdressphone.tips.jsonbean.TipsMainjson.TipsMainMsgjson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 飞入的关键词：喂进来的贴士各成一个 MyLayout（文字存贴士 ID），散布在随机位置，从中心飞入。
 */
public class KeywordsFlow extends FrameLayout {

	/** 由中心向外飞入 */
	public static final int ANIMATION_IN = 1;

	/**
	 * Length of each item's animation in ms; zero until setDuration is called.
	 */
	private long duration;
	private View.OnClickListener itemClickListener;
	private final List<TipsMainMsgjson> keywords = new ArrayList<TipsMainMsgjson>();
	private final Random random = new Random();
	/**
	 * 0 means nothing is pending, so a go2Show(0) made before layout is never replayed.
	 */
	private int pendingAnimType = 0;// 尚未布局时先记下，布局后再显示

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setOnItemClickListener(View.OnClickListener listener) {
		itemClickListener = listener;
	}

	public void feedKeyword(TipsMainMsgjson keyword) {
		// Tips are queued until the next go2Show; the same tip fed twice becomes two items.
		keywords.add(keyword);
	}

	/** 清掉正在显示的关键词，把喂进来的一批显示出来 */
	public void go2Show(int animType) {
		// Before the first layout the size is zero, so showing is deferred to onLayout.
		if (getWidth() == 0 || getHeight() == 0) {
			pendingAnimType = animType;
			return;
		}
		removeAllViews();
		int width = getWidth(), height = getHeight();
		// At least one row avoids division by zero; with no tips the view is just cleared.
		int rows = Math.max(keywords.size(), 1);
		for (int i = 0; i < keywords.size(); i++) {
			TipsMainMsgjson keyword = keywords.get(i);
			MyLayout item = new MyLayout(getContext());
			item.setTextView(keyword.getID());
			item.setImageResource(keyword.getTIP_IMG());
			item.setImagenew(keyword.getReadflag());
			item.setOnClickListener(itemClickListener);
			item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(height / rows, MeasureSpec.AT_MOST));
			// 每项占一行，行内横向位置随机
			int x = random.nextInt(Math.max(width - item.getMeasuredWidth(), 0) + 1);
			// With height 600 and 4 items, the rows start at 0, 150, 300 and 450.
			int y = height * i / rows;
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					Gravity.LEFT | Gravity.TOP);
			params.leftMargin = x;
			params.topMargin = y;
			addView(item, params);
			if (animType == ANIMATION_IN) {
				AnimationSet set = new AnimationSet(true);
				set.addAnimation(new AlphaAnimation(0.0f, 1.0f));
				set.addAnimation(new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f));
				// The item starts displaced so that its corner sits at the view centre, then
				// slides to its place while growing from zero and fading in.
				set.addAnimation(new TranslateAnimation(width / 2 - x, 0, height / 2 - y, 0));
				set.setDuration(duration);
				item.startAnimation(set);
			}
		}
		// The queue is emptied, so a later go2Show without new tips only clears the view.
		keywords.clear();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (pendingAnimType != 0 && right > left && bottom > top) {
			final int animType = pendingAnimType;
			pendingAnimType = 0;
			// Posted so the children are replaced after this layout pass ends rather than inside
			// it.
			post(new Runnable() {
				public void run() {
					go2Show(animType);
				}
			});
		}
	}
}
