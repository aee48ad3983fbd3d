/*
 * Gallery subclass whose only work is in initData, which scans "/sdcard/" for photos on a new
 * background thread; the other hooks are empty.
 */
package com.android.infinit.weddingdressphone.ui;

import android.widget.RelativeLayout;

import com.ixrivik.media.Gallery;

public class ImageSelector extends Gallery {

	@Override
	public void addChildView(RelativeLayout view) {
		
	}

	@Override
	public void initAllViews() {
		
	}

	@Override
	public void setActivityID() {
		
	}

	@Override
	public void initData() {
		new Thread() {
			@Override
			public void run() {
				synchronousPhotos("/sdcard/");
			}
		}.start();
	}
}
