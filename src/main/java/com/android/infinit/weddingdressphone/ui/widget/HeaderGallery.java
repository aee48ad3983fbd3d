/*
 * Gallery that moves its own selection forward every five seconds and drags faster than a plain
 * Gallery. autoScroll starts a Timer whose task works out the next position off the UI thread and
 * sends it in a message to a Handler, which calls setSelection on the thread that built the view.
 * handlePosition lets the owner resync that counter after a manual change, and endScroll stops the
 * timer.
 */
package com.android.infinit.weddingdressphone.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.Timer;
import java.util.TimerTask;

public class HeaderGallery extends Gallery {
	final Handler autoGalleryHandler = new Handler() {
		public void handleMessage(Message message) {
			super.handleMessage(message);
			switch (message.what) {
			case 1:
				int picPosition = message.getData().getInt("pos");
				setSelection(picPosition);
				break;
			}
		}
	};
	public HeaderGallery(Context context) {
		super(context);
	}
	public HeaderGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HeaderGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	Timer autoGallery;
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Returning false skips the Gallery fling, so a swipe moves only as far as the finger
		// drags.
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Drag distance is scaled up: a 10 px drag scrolls 15 px.
		float f1 = 1.5F * distanceX;
		return super.onScroll(e1, e2, f1, distanceY);
	}
	int gallerypisition=0;
	public void handlePosition(int pos){
		gallerypisition=pos;
	}
	public void autoScroll() {
		// Any earlier timer is cancelled first so two tasks never advance at once; a cancelled
		// Timer cannot be rescheduled, so a new one is made.
		if(autoGallery!=null){
			autoGallery.cancel();
			autoGallery.purge();
		}
		autoGallery=new Timer();
		autoGallery.schedule(new TimerTask() {
			
				@Override
				public void run() {
					// Wraps to the start: with 3 items, position 2 becomes 0.
					if (gallerypisition < getCount() - 1) {
						gallerypisition++;
					} else {
						gallerypisition = 0;
					}
					Message msg = new Message();
					Bundle date = new Bundle();
					date.putInt("pos", gallerypisition);
					msg.setData(date);
					msg.what = 1;
					autoGalleryHandler.sendMessage(msg);
				}
				
			}, 5000,5000);
		
		
	}
	public void endScroll(){
		if(autoGallery!=null){
			autoGallery.cancel();
			autoGallery.purge();
		}
	}
}
