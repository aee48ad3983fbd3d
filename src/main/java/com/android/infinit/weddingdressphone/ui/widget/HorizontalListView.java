/*
 * Lays out adapter items side by side and shows the part that starts mScrollX pixels in. Drags and
 * flings only change mScrollX or start the Scroller, then request a layout. onLayout rebuilds the
 * children from scratch: it reads the Scroller's offset, measures every item and attaches only the
 * items that overlap the visible width. Detached views go into mRecycled and are handed back to
 * the adapter as convertView. While a fling runs or the scroll range has changed, onLayout posts
 * another layout, and that repeated layout drives the animation.
 */
package com.android.infinit.weddingdressphone.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * 横向列表：按适配器从左到右排列各项，手指拖动或甩动横向滚动，点一项报给 OnItemClickListener。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	private int mScrollX = 0;// 已滚过的宽度
	/**
	 * Largest allowed mScrollX, the total item width minus the view width; it is set in onLayout
	 * and used as the fling limit.
	 */
	private int mMaxX = 0;
	/**
	 * Adapter index of child 0, used to turn a tapped child into an adapter position.
	 */
	private int mFirstPosition = 0;// 第一个可见项的位置
	private final Scroller mScroller;
	private final GestureDetector mGesture;
	private final LinkedList<View> mRecycled = new LinkedList<View>();

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			// Invalidated data sends the list back to its start.
			mScrollX = 0;
			requestLayout();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A new touch stops a running fling so the finger takes over.
				mScroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is the previous x minus the current x, so dragging left increases
				// mScrollX; onLayout keeps it in range.
				mScrollX += (int) distanceX;
				requestLayout();
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Velocity is negated because a leftward fling has negative velocity but must
				// increase the scroll; the result is bounded by 0 and mMaxX.
				mScroller.fling(mScrollX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				Rect rect = new Rect();
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					child.getHitRect(rect);
					if (rect.contains((int) e.getX(), (int) e.getY())) {
						// Visible children are attached in adapter order with no gaps, so child i
						// is adapter item mFirstPosition + i.
						int position = mFirstPosition + i;
						performItemClick(child, position, mAdapter.getItemId(position));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		mScrollX = 0;
		// Views from the old adapter are dropped so they are never passed to the new adapter's
		// getView.
		mRecycled.clear();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children see the event first, and the gesture detector always sees it too, so a child
		// that consumes touches still lets the list scroll.
		boolean handled = super.dispatchTouchEvent(ev);
		return mGesture.onTouchEvent(ev) || handled;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Every current child goes back to the pool before the rebuild.
		for (int i = 0; i < getChildCount(); i++) {
			mRecycled.add(getChildAt(i));
		}
		removeAllViewsInLayout();
		if (mAdapter == null) {
			return;
		}
		// Advances the Scroller; true while a fling is still moving.
		boolean scrolling = mScroller.computeScrollOffset();
		if (scrolling) {
			mScrollX = mScroller.getCurrX();
		}
		int width = right - left, height = bottom - top;
		// 先量出全部宽度，只把落在可见范围内的项加进来
		int x = 0;
		mFirstPosition = -1;
		for (int i = 0; i < mAdapter.getCount(); i++) {
			// poll returns null when the pool is empty, so the adapter creates a new view.
			View child = mAdapter.getView(i, mRecycled.poll(), this);
			ViewGroup.LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
			}
			// A positive width is used exactly; wrap or match widths are measured without a limit.
			// Height is at most the list's height.
			child.measure(params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
			int w = child.getMeasuredWidth();
			// An item is attached when it overlaps the visible span. With mScrollX 150 and width
			// 300, an item at x 100 with w 80 spans 100 to 180 and is placed at left -50.
			if (x + w > mScrollX && x < mScrollX + width) {
				if (mFirstPosition < 0) {
					mFirstPosition = i;
				}
				addViewInLayout(child, -1, params, true);
				child.layout(x - mScrollX, 0, x - mScrollX + w, child.getMeasuredHeight());
			} else {
				mRecycled.add(child);
			}
			x += w;
		}
		// With no visible item the index stays -1, so it is clamped to 0.
		mFirstPosition = Math.max(mFirstPosition, 0);
		// Items totalling 1000 pixels in a 300-pixel view give maxX 700; content narrower than the
		// view gives 0.
		int maxX = Math.max(0, x - width);
		// An out-of-range scroll is clamped and a new layout is posted rather than requested,
		// because this code runs inside a layout pass.
		if (mScrollX > maxX || mScrollX < 0 || maxX != mMaxX) {
			mMaxX = maxX;
			mScrollX = Math.max(0, Math.min(mScrollX, maxX));
			post(new Runnable() {
				public void run() {
					requestLayout();
				}
			});
		} else if (scrolling) {
			// Schedules the next fling frame.
			post(new Runnable() {
				public void run() {
					requestLayout();
				}
			});
		}
	}
}
