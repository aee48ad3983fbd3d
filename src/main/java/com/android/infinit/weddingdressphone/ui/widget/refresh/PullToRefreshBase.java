/*
 * A vertical LinearLayout that stacks a header hint, a scrollable view supplied by the subclass
 * and a footer hint, with negative padding that hides both hints outside its bounds.
 * onInterceptTouchEvent and onTouchEvent share the drag state. Once a move passes the touch slop
 * while the subclass reports the top edge (pull down), or the bottom edge when not on the last
 * page (pull up), the layout scrolls itself by half the finger distance. Dragging past the header
 * height switches the hint to release; lifting the finger then enters the refreshing state, keeps
 * the hint in view and calls the listener. Every touch is consumed until onRefreshComplete resets
 * both hints and scrolls back.
 */
package com.android.infinit.weddingdressphone.ui.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.R;

/**
 * 下拉刷新、上拉加载下一页的容器：顶部和底部各一个提示头，平时藏在边界外，拖过提示头的高度后松开即刷新。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** 下拉：重新加载；上拉：加载下一页 */
	public interface OnRefreshListener {
		void onRefresh();

		void onRefreshBottom();
	}

	/**
	 * The scroll is the finger distance divided by this, so a 300 px pull scrolls the layout 150
	 * px.
	 */
	private static final float FRICTION = 2.0f;
	/**
	 * Hint states: pulling but not yet past the header height, past it, and waiting for
	 * onRefreshComplete.
	 */
	private static final int PULL_TO_REFRESH = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;

	private final T refreshableView;
	private final View header, footer;
	private final int touchSlop;
	/**
	 * Measured once in the constructor and also used for the footer's offset, since both hints
	 * inflate the same layout.
	 */
	private int headerHeight;
	private int state = PULL_TO_REFRESH;
	/**
	 * Which hint the current drag moves: true for the header (pull down), false for the footer
	 * (pull up).
	 */
	private boolean fromTop = true;
	private boolean last = false;// 已到最后一页：不能再上拉
	private boolean beingDragged = false;
	/**
	 * initialY is the press point and the origin for the scroll distance; lastY is the baseline
	 * for the slop test and then the latest finger position.
	 */
	private float initialY, lastY;
	private OnRefreshListener onRefreshListener;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		LayoutInflater inflater = LayoutInflater.from(context);
		header = inflater.inflate(R.layout.pull_to_refresh_header, this, false);
		footer = inflater.inflate(R.layout.pull_to_refresh_header, this, false);
		((ImageView) footer.findViewById(R.id.pull_to_refresh_image))
				.setImageResource(R.drawable.pulltorefresh_up_arrow);
		refreshableView = createRefreshableView(context, attrs);
		addView(header);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		addView(footer);
		// 两个提示头都藏到边界外
		header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = header.getMeasuredHeight();
		// Negative top and bottom padding place the header and footer just outside the visible
		// area; scrolling by minus or plus headerHeight brings one of them fully into view.
		setPadding(0, -headerHeight, 0, -headerHeight);
		// reset puts both hints into the idle pull state: pull label, arrow shown, progress
		// hidden.
		reset();
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullDown();

	protected abstract boolean isReadyForPullUp();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	/** true：已是最后一页，上拉不再加载 */
	public final void setLast(boolean last) {
		this.last = last;
	}

	/**
	 * Acts only after a drag has left the idle state; in PULL_TO_REFRESH the layout is already
	 * scrolled back, so nothing is done.
	 */
	public final void onRefreshComplete() {
		if (state != PULL_TO_REFRESH) {
			reset();
			scrollTo(0, 0);
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		// While refreshing, every event is intercepted and consumed, so the child cannot scroll
		// until onRefreshComplete.
		if (state == REFRESHING) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			initialY = lastY = event.getY();
			beingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			startDrag(event);
			break;
		}
		// Returning true takes the rest of the gesture away from the child and sends it to
		// onTouchEvent.
		return beingDragged;
	}

	/** 移动超过触摸阈值时：列表在顶部向下拉、或在底部（未到最后一页）向上拉，就开始拖动 */
	private void startDrag(MotionEvent event) {
		// lastY stays at the press point until the slop is passed, so small moves add up: with
		// slop 8, a finger at +5 and then +10 px gives dy 5 (ignored) and then dy 10 (checked).
		float dy = event.getY() - lastY;
		if (Math.abs(dy) > touchSlop) {
			if (dy > 0 && isReadyForPullDown()) {
				fromTop = true;
				beingDragged = true;
			} else if (dy < 0 && !last && isReadyForPullUp()) {
				fromTop = false;
				beingDragged = true;
			}
			// The baseline moves once the slop is passed even if neither edge qualifies, so the
			// next test measures from here.
			lastY = event.getY();
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (state == REFRESHING) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 列表没接住的按下（如空白处）
			initialY = lastY = event.getY();
			beingDragged = false;
			// The press is claimed only when a pull could start from an edge; otherwise it goes
			// back to the parent.
			return isReadyForPullDown() || (!last && isReadyForPullUp());
		case MotionEvent.ACTION_MOVE:
			if (!beingDragged) {
				startDrag(event);
			} else {
				// pullEvent measures from initialY, so the scroll follows the whole distance since
				// the press, slop included.
				lastY = event.getY();
				pullEvent();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (beingDragged) {
				beingDragged = false;
				// Releasing past the header height starts a refresh; otherwise the layout springs
				// back and hides the hint.
				if (state == RELEASE_TO_REFRESH) {
					setRefreshing();
				} else {
					scrollTo(0, 0);
				}
				return true;
			}
			break;
		}
		return false;
	}

	private void pullEvent() {
		float pulled = initialY - lastY;
		// The clamp keeps the scroll one-way: a top drag never scrolls positive and a bottom drag
		// never scrolls negative. For example, pressing at 100 and moving to 340 from the top
		// gives pulled -240 and scroll -120; with headerHeight 100 that passes the threshold and
		// becomes RELEASE_TO_REFRESH.
		int scroll = Math.round((fromTop ? Math.min(pulled, 0) : Math.max(pulled, 0)) / FRICTION);
		scrollTo(0, scroll);
		int newState = Math.abs(scroll) > headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
		// Labels are rewritten only when the state changes, not on every move.
		if (newState != state) {
			state = newState;
			label(fromTop ? header : footer, state == RELEASE_TO_REFRESH
					? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_pull_label);
		}
	}

	private void setRefreshing() {
		state = REFRESHING;
		View head = fromTop ? header : footer;
		label(head, R.string.pull_to_refresh_refreshing_label);
		head.findViewById(R.id.pull_to_refresh_image).setVisibility(View.GONE);
		head.findViewById(R.id.pull_to_refresh_progress).setVisibility(View.VISIBLE);
		// Scrolls exactly one hint height, so the active hint stays fully visible while the
		// listener works.
		scrollTo(0, fromTop ? -headerHeight : headerHeight);
		// With no listener, the layout still stays in REFRESHING until onRefreshComplete is
		// called.
		if (onRefreshListener != null) {
			if (fromTop) {
				onRefreshListener.onRefresh();
			} else {
				onRefreshListener.onRefreshBottom();
			}
		}
	}

	private void reset() {
		state = PULL_TO_REFRESH;
		// Both hints are reset, since either one may have been used by the last drag.
		for (View head : new View[] { header, footer }) {
			label(head, R.string.pull_to_refresh_pull_label);
			head.findViewById(R.id.pull_to_refresh_image).setVisibility(View.VISIBLE);
			head.findViewById(R.id.pull_to_refresh_progress).setVisibility(View.GONE);
		}
	}

	private static void label(View head, int resId) {
		((TextView) head.findViewById(R.id.pull_to_refresh_text)).setText(resId);
	}
}
