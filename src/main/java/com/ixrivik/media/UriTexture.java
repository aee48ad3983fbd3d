/*
 * Decodes an image from a content or file URI through the ContentResolver in two passes: the first
 * reads only the bounds, the second does the real decode at a power-of-two sample size that fits
 * within the limits.
 */
package com.ixrivik.media;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.conn.ClientConnectionManager;

/**
 * 从地址（content、file）读取图片。
 */
public class UriTexture {

	/**
	 * 读取图片，按 2 的倍数缩小到不超过 maxResolutionX × maxResolutionY。cacheId（缩略图缓存键）和
	 * connectionManager（网络连接）是本地地址用不到的。
	 */
	public static Bitmap createFromUri(Context context, String uri, int maxResolutionX,
			int maxResolutionY, long cacheId, ClientConnectionManager connectionManager)
			throws IOException, URISyntaxException {
		// The round trip through java.net.URI throws URISyntaxException for a malformed string
		// before any stream is opened.
		Uri address = Uri.parse(new URI(uri).toString());
		ContentResolver resolver = context.getContentResolver();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(resolver, address, options);
		int sample = 1;
		// For example, 1000×600 with 150×150 limits: samples 1, 2 and 4 leave the width above 150,
		// and sample 8 gives 125×75, so 8 is used. If the bounds pass fails, the sizes are -1 and
		// the loop leaves the sample at 1.
		while (options.outWidth / sample > maxResolutionX || options.outHeight / sample > maxResolutionY)
			sample *= 2;
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		// A new stream is opened because the first pass used up the previous one.
		return decode(resolver, address, options);
	}

	private static Bitmap decode(ContentResolver resolver, Uri uri, BitmapFactory.Options options)
			throws IOException {
		InputStream in = resolver.openInputStream(uri);
		// A null stream is turned into an IOException, so callers see one kind of failure.
		if (in == null)
			throw new IOException("no stream for " + uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}
