/*
 * Downloads network images into their cache files on background threads and merges concurrent
 * requests for the same address. The loading map is guarded by this object's monitor and holds one
 * callback list per address in flight. The first request for an address starts a thread, and later
 * requests only append their callback. When the thread ends, it removes the list under the lock
 * and posts each callback to the main looper, but only if the file was saved.
 */
package net.ixrivik.framework.image;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络图片下载：每个地址只下载一次，完成后在主线程执行登记的回调；下载失败不执行回调
 */
public class NetworkImageHelp {

	private static final NetworkImageHelp instance = new NetworkImageHelp();

	/**
	 * A key is present while a download thread runs for that address, and its list collects the
	 * callbacks to post when the thread ends.
	 */
	private final Map<String, List<Runnable>> loading = new HashMap<String, List<Runnable>>();

	public static NetworkImageHelp Instance() {
		return instance;
	}

	public synchronized boolean isCoverLoading(String url) {
		return loading.containsKey(url);
	}

	public synchronized void addCoverSynchronizationRunnable(String url, Runnable runnable) {
		List<Runnable> runnables = loading.get(url);
		// Does nothing when no download is in flight, so a callback added after the entry was
		// removed is never run.
		if (runnables != null)
			runnables.add(runnable);
	}

	public void performCoverSynchronization(final NetworkImage image, Runnable runnable) {
		synchronized (this) {
			// A second request for an address already loading joins the running download instead
			// of starting another one.
			if (loading.containsKey(image.Url)) {
				loading.get(image.Url).add(runnable);
				return;
			}
			List<Runnable> runnables = new ArrayList<Runnable>();
			runnables.add(runnable);
			loading.put(image.Url, runnables);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = download(image);
				final List<Runnable> runnables;
				synchronized (NetworkImageHelp.this) {
					// Removing the entry under the lock means any later request for this address
					// starts a fresh download instead of joining a list that has already been
					// handled.
					runnables = loading.remove(image.Url);
				}
				// On failure the callbacks are dropped and nobody is notified.
				if (ok)
					for (Runnable r : runnables)
						new Handler(Looper.getMainLooper()).post(r);
			}
		}).start();
	}

	/**
	 * 先写临时文件再改名，避免读到半个文件
	 */
	private static boolean download(NetworkImage image) {
		File file = new File(image.getFileName());
		File temp = new File(file.getPath() + ".tmp");
		// The result of mkdirs is ignored, and a failure shows up as an IOException when the temp
		// file is opened.
		file.getParentFile().mkdirs();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(image.Url).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(50000);
			// Any status other than 200 returns false before the temp file is created.
			if (conn.getResponseCode() != 200)
				return false;
			InputStream in = conn.getInputStream();
			OutputStream out = null;
			try {
				out = new FileOutputStream(temp);
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1)
					out.write(buffer, 0, len);
			} finally {
				if (out != null)
					out.close();
				in.close();
			}
			// A failed rename is reported as a failed download.
			return temp.renameTo(file);
		} catch (IOException e) {
			Log.w("NetworkImageHelp", "download failed: " + image.Url, e);
			temp.delete();
			return false;
		}
	}
}
