/*
 * Image span that keeps a text string alongside its drawable, returned unchanged by getImageText.
 */
package com.android.infinit.weddingdressphone.ui.widget;

import android.content.Context;
import android.text.style.ImageSpan;

public class CImageSpan extends  ImageSpan{
	private String imageText;
	public String getImageText() {
		return imageText;
	}

	public CImageSpan(Context context, int resourceId,String text) {
		super(context, resourceId);
		this.imageText=text;
	}

}
