/*
 * Supplies a ListView as the refreshable child and decides its edges from the scroll position.
 * Pull down is allowed when the list is at its very top or has no items; pull up is allowed only
 * when the last item is fully shown.
 */
package com.android.infinit.weddingdressphone.ui.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉翻页的列表
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new ListView(context);
		list.setId(android.R.id.list);
		return list;
	}

	/** 列表为空或第一行完整可见 */
	@Override
	protected boolean isReadyForPullDown() {
		ListView list = getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		// getChildAt(0) is the first row on screen; a top of zero or more means that row is not
		// partly scrolled off.
		View first = list.getChildAt(0);
		return list.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0;
	}

	/** 最后一行完整可见 */
	@Override
	protected boolean isReadyForPullUp() {
		ListView list = getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			// An empty list or a missing adapter never allows pull up, although the same case
			// always allows pull down.
			return false;
		}
		View last = list.getChildAt(list.getChildCount() - 1);
		// Both conditions are needed: the last adapter position must be on screen, and its row's
		// bottom must lie within the list's height.
		return list.getLastVisiblePosition() == adapter.getCount() - 1 && last != null
				&& last.getBottom() <= list.getHeight();
	}
}
