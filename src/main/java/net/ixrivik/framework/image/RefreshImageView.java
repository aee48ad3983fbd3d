/*
 * Runnable that loads a network image off the UI thread, stores its data in a shared cache keyed
 * by file name, then posts a bitmap to the ImageView inside a given view whose tag equals the URL.
 * Subclasses implement doBefore, which run calls on the loading thread before anything else.
 */
package net.ixrivik.framework.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.HashMap;

public abstract class RefreshImageView implements Runnable
{
	private String url;
	private View view;
	private HashMap<String, ZLAndroidImageData> cache;
	private Activity activity;
	private int width , height;
	public RefreshImageView(Activity activity,View view, String url, HashMap<String, ZLAndroidImageData> cache , int width , int height)
	{
		
		this.url = url;
		this.view = view;
		this.activity = activity;
		this.cache = cache;
		this.width = width;
		this.height = height;
	}

	// implemented in the subclass to settle some things before the image is loaded
	public abstract void doBefore();
	
	public void run()
	{
		doBefore();
		// The extension is the text after the last dot; with no dot, lastIndexOf gives -1 and the
		// whole URL is used.
		NetworkImage img = new NetworkImage(url, url.substring(url.lastIndexOf(".")+1));
		if(img.isSynchronized())
		{
			ZLAndroidImageData data = cache.get(img.getFileName());
			// Only a cache miss leads to loading and posting, so an image already in the cache is
			// not pushed to the view by this runnable.
			if (data == null)
			{
				ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
				data = mgr.getImageData(img);
				if (data != null)
				{
					cache.put(img.getFileName(),data);
					// Decodes at twice the requested width and height.
					final Bitmap bmp = data.getBitmap(width*2,height*2);
					if(activity != null)
					activity.runOnUiThread(new Runnable(){

						@Override
						public void run() {
							if(view != null){
								// Looking the view up by its URL tag means a recycled list row
								// that now shows another URL is not found, so it is left
								// unchanged.
								ImageView imgView = (ImageView)view.findViewWithTag(url);
								if(view instanceof ListView)
									Log.d("RefreshImage","ListView");
								if(imgView != null && bmp != null){
									imgView.setBackgroundDrawable(null);
									imgView.setImageBitmap(bmp);;
								}
								}
							
						}
						
					});
				}
			}

		}
	
	}
	
}
