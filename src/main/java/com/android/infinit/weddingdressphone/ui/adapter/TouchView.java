/*
 * An ImageView inside an AbsoluteLayout that moves under a one-finger drag and resizes under a
 * two-finger pinch by replacing its layout params. Each gesture start snapshots the pointer
 * position and the view bounds. Every move computes new bounds from that snapshot rather than
 * adding up small steps. place then clamps or centres the result against the screen size passed
 * in.
 */
package com.android.infinit.weddingdressphone.ui.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

/**
 * 可拖动、两指缩放的图片，放在 ViewScroll（AbsoluteLayout）里；不小于原大小，不大于原大小的 MAX_SCALE 倍，
 * 比屏幕大时不露出屏幕边，比屏幕小时居中
 */
public class TouchView extends ImageView {
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	private static final float MAX_SCALE = 4f;
	private int mode = NONE;
	private int screenW;
	private int screenH;
	/**
	 * Size at the first touch, used as the unzoomed size and as the lower limit of zoom.
	 */
	private int origW;
	private int origH;
	private float startX, startY, startDis;
	private int startL, startT, startW, startH;

	public TouchView(Context context, int screenW, int screenH) {
		super(context);
		this.screenW = screenW;
		this.screenH = screenH;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Read on the first touch because the width is still zero before layout.
		if (origW == 0) {
			origW = getWidth();
			origH = getHeight();
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mode = DRAG;
			start(event);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startDis = spacing(event);
			// Fingers closer than 10 pixels would give an unstable scale ratio, so zoom starts
			// only beyond that; otherwise the mode stays unchanged.
			if (startDis > 10f) {
				mode = ZOOM;
				start(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				// Raw screen coordinates are used because the view itself moves, so view-relative
				// coordinates would shift under the finger.
				place(startL + (int) (event.getRawX() - startX), startT + (int) (event.getRawY() - startY), startW, startH);
			} else if (mode == ZOOM && event.getPointerCount() > 1) {
				float scale = spacing(event) / startDis;
				// Example: origW 200 and startW 300; fingers spreading from 100 to 150 pixels give
				// scale 1.5 and w 450, which lies inside 200 to 800.
				int w = (int) Math.max(origW, Math.min(origW * MAX_SCALE, startW * scale));
				// Height follows width in the original aspect ratio.
				int h = origW == 0 ? startH : w * origH / origW;
				// 以缩放前的中心为中心
				place(startL + (startW - w) / 2, startT + (startH - h) / 2, w, h);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger ends the gesture; dragging resumes only at the next ACTION_DOWN.
			mode = NONE;
			break;
		}
		return true;
	}

	private void start(MotionEvent event) {
		startX = event.getRawX();
		startY = event.getRawY();
		startL = getLeft();
		startT = getTop();
		startW = getWidth();
		startH = getHeight();
	}

	private float spacing(MotionEvent event) {
		if (event.getPointerCount() < 2) {
			return 0f;
		}
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void place(int l, int t, int w, int h) {
		// When wider than the screen, left is kept between screenW - w and 0 so no edge shows;
		// otherwise the view is centred. With screenW 480 and w 600, l 50 becomes 0 and l -200
		// becomes -120.
		l = w > screenW ? Math.max(screenW - w, Math.min(0, l)) : (screenW - w) / 2;
		t = h > screenH ? Math.max(screenH - h, Math.min(0, t)) : (screenH - h) / 2;
		setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, l, t));
	}
}
