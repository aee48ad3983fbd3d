/*
 * Fills the picker with every image in the device media store, building each content URI from the
 * base prefix followed by its id.
 */
package com.ixrivik.media;

import android.net.Uri;

import com.ixrivik.cache.CacheService;
import com.ixrivik.cache.ImageList;

import java.util.ArrayList;

/**
 * 从设备媒体库里选图片。
 */
public class GalleryOriginal extends Gallery {

	@Override
	public void initData() {
		ImageList list = CacheService.getImageList(this);
		ArrayList<Uri> photos = new ArrayList<Uri>();
		// ids is null when the store returned no images, and then the grid is set to an empty
		// list.
		if (list.ids != null)
			for (long id : list.ids)
				photos.add(Uri.parse(CacheService.BASE_CONTENT_STRING_IMAGES + id));
		setPhotos(photos);
	}
}
