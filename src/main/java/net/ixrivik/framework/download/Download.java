/*
 * Downloads one URL into a file, resuming from the byte count already written by sending an HTTP
 * Range header. resume starts a fresh worker thread that executes run, while pause and cancel only
 * change status, so the copy loop stops at its next check. Getters read fields the worker updates,
 * and status, size and downloaded are volatile.
 */
package net.ixrivik.framework.download;

import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 一个文件的下载，保存到 DownloadService.getDownloadPath()，可暂停与继续（断点续传）
 */
public class Download implements Runnable {

	public static final int DOWNLOADING = 0;
	public static final int PAUSED = 1;
	public static final int COMPLETE = 2;
	public static final int CANCELLED = 3;
	public static final int ERROR = 4;

	private final URL url;
	private final int position;
	private volatile int status = PAUSED;
	/**
	 * Stays -1 until a Content-Length is known; meanwhile progress reports 0 and remaining time
	 * shows dashes.
	 */
	private volatile long size = -1;
	private volatile long downloaded;
	private long launchTime;
	private long startTime;
	private long startBytes;
	private volatile Thread worker;

	public Download(URL url, int position) {
		this.url = url;
		this.position = position;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * 百分比，大小未知时为 0
	 */
	public float getProgress() {
		return size > 0 ? (float) downloaded / size * 100 : 0;
	}

	/**
	 * 本次下载的速度，KB/s
	 */
	public float getSpeed() {
		long ms = System.currentTimeMillis() - startTime;
		// Counts only bytes since the last resume: 204800 new bytes over 2000 ms gives
		// 204800*1000/1024/2000 = 100 KB/s.
		return ms > 0 ? (downloaded - startBytes) * 1000f / 1024 / ms : 0;
	}

	public long getLaunchTime() {
		return launchTime;
	}

	public String getFileName() {
		String file = url.getFile();
		return new File(DownloadService.getDownloadPath(), file.substring(file.lastIndexOf('/') + 1))
				.getPath();
	}

	public String getEllapsedTime() {
		return formatTime(startTime == 0 ? 0 : System.currentTimeMillis() - startTime);
	}

	public String getRemainingTime() {
		float speed = getSpeed();
		if (size <= 0 || speed <= 0)
			return "--:--:--";
		// Example: 1024000 bytes left at 100 KB/s gives 1000 / 100 * 1000 = 10000 ms, shown as
		// 00:00:10.
		return formatTime((long) ((size - downloaded) / 1024f / speed * 1000));
	}

	public void pause() {
		if (status == DOWNLOADING)
			status = PAUSED;
	}

	/**
	 * 开始或继续下载
	 */
	public void resume() {
		if (status == DOWNLOADING || status == COMPLETE)
			return;
		status = DOWNLOADING;
		startTime = System.currentTimeMillis();
		if (launchTime == 0)
			launchTime = startTime;
		startBytes = downloaded;
		worker = new Thread(this);
		worker.start();
	}

	public void cancel() {
		status = CANCELLED;
	}

	/**
	 * Synchronized so that a thread started by a quick pause and resume waits until the previous
	 * run has closed its file and left.
	 */
	@Override
	public synchronized void run() {
		RandomAccessFile file = null;
		InputStream in = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("Range", "bytes=" + downloaded + "-");
			conn.connect();
			int code = conn.getResponseCode();
			if (code / 100 != 2) {
				status = ERROR;
				return;
			}
			// A plain 200 means the server ignored the range and is sending the whole file, so
			// writing restarts at offset 0.
			if (code == 200)
				downloaded = 0;
			long length = conn.getContentLength();
			if (length >= 0)
				size = downloaded + length;
			new File(DownloadService.getDownloadPath()).mkdirs();
			file = new RandomAccessFile(getFileName(), "rw");
			file.seek(downloaded);
			in = conn.getInputStream();
			byte[] buffer = new byte[8192];
			int len;
			while (status == DOWNLOADING && worker == Thread.currentThread()
					&& (len = in.read(buffer)) != -1) {
				file.write(buffer, 0, len);
				downloaded += len;
			}
			// The stream ended with no pause, cancel or newer worker, so the byte count becomes
			// the final size.
			if (status == DOWNLOADING && worker == Thread.currentThread()) {
				size = downloaded;
				status = COMPLETE;
			}
		} catch (Exception e) {
			Log.w("Download", "download failed: " + url + " (" + position + ")", e);
			if (worker == Thread.currentThread())
				status = ERROR;
		} finally {
			try {
				if (file != null)
					file.close();
				if (in != null)
					in.close();
			} catch (Exception e) {
			}
		}
	}

	private static String formatTime(long ms) {
		long s = ms / 1000;
		return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}
}
