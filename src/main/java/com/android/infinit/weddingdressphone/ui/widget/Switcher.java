/*
 * Shows one adapter item at a time, filling the view. show() is the only path that swaps the
 * visible item: it drops the old child, asks the adapter for a new view with no recycling,
 * optionally slides it in, and notifies the selection listener. Flings, arrow taps, setSelection,
 * data changes and the mNext auto-advance all end in show(). The arrows are drawn over the child
 * in dispatchDraw instead of being views, so taps on them are recognised by x position.
 */
package com.android.infinit.weddingdressphone.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.android.infinit.weddingdressphone.R;

/**
 * 可滑动切换的图片：一次显示一项，左右滑动或点两侧箭头切换，refreshAd() 后每 IDLE_TIMEOUT 毫秒自动切到下一项
 */
public class Switcher extends AdapterView<Adapter> {
	/**
	 * Milliseconds between automatic advances.
	 */
	private static final int IDLE_TIMEOUT = 4000;
	private static final int ANIMATION_DURATION = 400;
	private Adapter mAdapter;
	private int mPosition;
	private View mView;
	private boolean arrowsShow;
	private Interpolator mInterpolator;
	private Drawable mLeft;
	private Drawable mRight;
	private GestureDetector mGestureDetector;

	private DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// After a data change the current position is clamped into the new range: position 5
			// with 3 items becomes 2, and an empty adapter gives 0, which shows nothing.
			show(Math.max(0, Math.min(mPosition, getCount() - 1)), 0);
		}
	};

	private Runnable mNext = new Runnable() {
		@Override
		public void run() {
			if (getCount() > 1) {
				// Wraps to the first item after the last; with 3 items, position 2 goes to 0.
				show((mPosition + 1) % getCount(), 1);
			}
			// Reschedules itself even when there are fewer than two items, so auto-advance resumes
			// when more arrive; only endRefreshAd stops it.
			postDelayed(this, IDLE_TIMEOUT);
		}
	};

	public Switcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLeft = getResources().getDrawable(R.drawable.arrow_left);
		mRight = getResources().getDrawable(R.drawable.arrow_right);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Claiming the down event makes onTouchEvent return true, so the view receives the
				// rest of the gesture for fling and tap.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Mostly vertical flings are ignored and do not switch items.
				if (Math.abs(velocityX) <= Math.abs(velocityY)) {
					return false;
				}
				// A leftward fling has negative velocity and moves to the next item.
				move(velocityX < 0 ? 1 : -1);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Edge taps act as arrows only while arrows are shown; each strip is as wide as
				// its drawable.
				if (arrowsShow && e.getX() < mLeft.getIntrinsicWidth()) {
					move(-1);
				} else if (arrowsShow && e.getX() > getWidth() - mRight.getIntrinsicWidth()) {
					move(1);
				} else if (mView != null) {
					performItemClick(mView, mPosition, mAdapter.getItemId(mPosition));
				}
				return true;
			}
		});
	}

	public void setArrowsShow(boolean show) {
		arrowsShow = show;
		invalidate();
	}

	/** 切换动画的插值器 */
	public void setInterpolator(Interpolator interpolator) {
		mInterpolator = interpolator;
	}

	/** 开始自动切换 */
	public void refreshAd() {
		// Removing first keeps a single pending runnable, so repeated calls do not make switching
		// faster.
		removeCallbacks(mNext);
		postDelayed(mNext, IDLE_TIMEOUT);
	}

	/** 停止自动切换 */
	public void endRefreshAd() {
		removeCallbacks(mNext);
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		// A new adapter always starts at its first item with no animation.
		show(0, 0);
	}

	@Override
	public View getSelectedView() {
		return mView;
	}

	@Override
	public void setSelection(int position) {
		// A lower position slides in from the left, any other from the right.
		show(position, position < mPosition ? -1 : 1);
	}

	@Override
	public int getCount() {
		return mAdapter == null ? 0 : mAdapter.getCount();
	}

	private void move(int step) {
		int position = mPosition + step;
		// Moves past either end are ignored; unlike auto-advance, manual moves do not wrap.
		if (position >= 0 && position < getCount()) {
			show(position, step);
		}
	}

	/** 显示第 position 项，direction 为 1 从右侧滑入、-1 从左侧滑入、0 不动画 */
	private void show(int position, int direction) {
		removeAllViewsInLayout();
		mView = null;
		mPosition = position;
		// A position past the end, including any position in an empty adapter, leaves the view
		// empty.
		if (position < getCount()) {
			// A null convertView means the adapter builds a new view on every switch.
			mView = mAdapter.getView(position, null, this);
			ViewGroup.LayoutParams params = mView.getLayoutParams();
			addViewInLayout(mView, 0, params != null ? params : new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), true);
			if (direction != 0) {
				// Starts one own width to the right (1) or left (-1) and slides to its resting
				// place.
				Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, direction,
						Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
				animation.setDuration(ANIMATION_DURATION);
				if (mInterpolator != null) {
					animation.setInterpolator(mInterpolator);
				}
				mView.startAnimation(animation);
			}
			if (getOnItemSelectedListener() != null) {
				getOnItemSelectedListener().onItemSelected(this, mView, position, mAdapter.getItemId(position));
			}
		}
		// Adding the child in layout does not itself trigger a layout, so one is requested here.
		requestLayout();
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (mView != null) {
			// The child is always forced to the full size of the switcher, whatever its own params
			// say.
			mView.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
			mView.layout(0, 0, right - left, bottom - top);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (arrowsShow && getCount() > 1) {
			// 到头的一侧箭头显示为不可用
			drawArrow(canvas, mLeft, 0, mPosition > 0);
			drawArrow(canvas, mRight, getWidth() - mRight.getIntrinsicWidth(), mPosition < getCount() - 1);
		}
	}

	private void drawArrow(Canvas canvas, Drawable arrow, int left, boolean enabled) {
		// An empty state set is the disabled look, so the drawable can render the arrow at an end
		// differently.
		arrow.setState(enabled ? new int[] { android.R.attr.state_enabled } : new int[0]);
		// Centres the arrow vertically.
		int top = (getHeight() - arrow.getIntrinsicHeight()) / 2;
		arrow.setBounds(left, top, left + arrow.getIntrinsicWidth(), top + arrow.getIntrinsicHeight());
		arrow.draw(canvas);
	}
}
