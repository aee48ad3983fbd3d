/*
 * Gallery that can hand out a state-dependent background built from three drawable resources.
 */
package com.android.infinit.weddingdressphone.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Gallery;

import com.android.infinit.weddingdressphone.R;

public class MicroImgGallery extends Gallery {
	public MicroImgGallery(Context context) {
		super(context);
	}

	public MicroImgGallery(Context context, AttributeSet attrs) {
		 super(context, attrs);
	}

	public MicroImgGallery(Context context, AttributeSet attrs, int defStyle) {
		 super(context, attrs, defStyle);
	}
	public StateListDrawable getDrawable(){
		// A StateListDrawable uses the first state set that matches, so selected wins over
		// pressed-and-focused, and the empty set added last catches every other state with the
		// normal image. Each call builds a new drawable.
		StateListDrawable bg = new StateListDrawable();
   	 Drawable normal = getResources().getDrawable(R.drawable.gallery_selected_default);
   	 Drawable selected = getResources().getDrawable(R.drawable.gallery_selected_focused);
   	 Drawable pressed = getResources().getDrawable(R.drawable.gallery_selected_pressed);
   	    bg.addState(View.SELECTED_STATE_SET, selected);
	    bg.addState(View.PRESSED_FOCUSED_STATE_SET, pressed);
	    bg.addState(View.ENABLED_STATE_SET, normal);
	    bg.addState(View.EMPTY_STATE_SET, normal);
		return bg;
	}
	
}
