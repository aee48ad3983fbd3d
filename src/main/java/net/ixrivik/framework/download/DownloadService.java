/*
 * Bound Android service that manages file downloads through two separate collections. Clients of
 * the DLInterface binder build a positional list with addFileDownloadlist, query entries by list
 * index, and control one entry at a time: downloadFile records the index in currentPosition, which
 * pause and resume then act on. Independently, onStart receives intents carrying a "key" and a
 * "url" and keeps the matching downloads in a keyed map capped at 20 entries, where
 * getDownloadByID reads them. The target folder and the last started instance are static, so they
 * are shared by every caller in the process.
 */
package net.ixrivik.framework.download;

import android.app.Service;
import android.content.Intent;
import android.os.DeadObjectException;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadService extends Service {
	
	/**
	 * Serializes onStart's read and write of the keyed map, because lookups in an access-ordered
	 * map also reorder it.
	 */
	private static final Object locked = new Object();
	/**
	 * Shared by downloadFile, pause and resume; it starts at 0, so pause or resume before any
	 * downloadFile acts on the first entry.
	 */
	private int currentPosition;
	// keeps at most 20 downloads, in access order
	private LinkedHashMap<Long,Download> download = new LinkedHashMap<Long,Download>(
			10, 1, true) {
		@Override
		protected boolean removeEldestEntry(
				Map.Entry eldest) {
			// Called after each put: when the 21st key is added, the least recently used entry is
			// dropped. Initial capacity 10, load factor 1, and the third argument true make order
			// follow access rather than insertion.
			return size() > 20;
		}
	};
	/**
	 * Each single call is synchronized, but iterating it needs a manual lock on the list, as in
	 * clearDownloadlist.
	 */
	private List<Download> downloads = Collections.synchronizedList(new ArrayList<Download>());
	/**
	 * Evaluated once at class load; setDownloadPath later replaces it for every caller.
	 */
	private static String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/hunshadaren";
	private static DownloadService instance;

	private final DLInterface.Stub mBinder = new DLInterface.Stub() {

		public void downloadFile(int position) throws DeadObjectException {
			try {

				// The index is stored even when it is out of range, so later pause and resume
				// calls silently do nothing until a valid position is chosen.
				currentPosition = position;
				Download download = downloads.get(currentPosition);
				download.resume();

			} catch (IndexOutOfBoundsException ioobe) {
				// no download at this position
			}
		}

		public void addFileDownloadlist(String url, int position)
				throws DeadObjectException {
			try {

				// The list index is the order of adding, not the position argument, which is only
				// passed to the Download. A malformed URL or any other exception drops the file
				// without notice.
				downloads.add(new Download(new URL(url), position));

			} catch (Exception e) {
				// just skip this file
			}
		}

		public void clearDownloadlist() throws DeadObjectException {
			// Cancels every download in the list, then forgets the whole list.
			synchronized (downloads) {
				for (Download download : downloads) {
					download.cancel();
				}
				downloads.clear();
			}
		}

		public void pause() throws DeadObjectException {
			try {

				Download download = downloads.get(currentPosition);
				download.pause();

			} catch (IndexOutOfBoundsException ioobe) {
				// no download at this position
			}
		}

		public void resume() throws DeadObjectException {
			try {
				Download download = downloads.get(currentPosition);
				download.resume();
			} catch (IndexOutOfBoundsException ioobe) {
				// no download at this position
			}
		}

		@Override
		public int getDownloadStatus(int position) throws RemoteException {
			// These getters do not catch out-of-range positions, unlike the control methods, so a
			// bad index throws to the caller.
			Download download = downloads.get(position);
			return download.getStatus();
		}

		@Override
		public int getDownloadProgress(int position) throws RemoteException {
			Download download = downloads.get(position);
			// Progress is truncated, for example 42.9 becomes 42.
			return (int) download.getProgress();
		}

		@Override
		public int getDownloadlistSize() throws RemoteException {
			return downloads.size();
		}

		@Override
		public String getDownloadFilename(int position) throws RemoteException {
			Download download = downloads.get(position);
			return download.getFileName();

		}

		@Override
		public String getDownloadEllapsedTime(int position)
				throws RemoteException {
			Download download = downloads.get(position);
			return download.getEllapsedTime();
		}

		@Override
		public String getDownloadRemainingTime(int position)
				throws RemoteException {
			Download download = downloads.get(position);
			return download.getRemainingTime();
		}

		@Override
		public float getDownloadSpeed(int position) throws RemoteException {
			Download download = downloads.get(position);
			return download.getSpeed();
		}

		@Override
		public long getDownloadLaunchTime(int position) throws RemoteException {
			Download download = downloads.get(position);
			return download.getLaunchTime();
		}

	};
	public static String getDownloadPath() {
		return downloadPath;
	}

	/**
	 * Points the path at a named subfolder and creates it; the result of mkdirs is ignored.
	 */
	public static void setDownloadPath(String photo_album_Name) {
		downloadPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()+"/hunshadaren/"+photo_album_Name;
		//create download folder
		new File(downloadPath).mkdirs();
	}


	@Override
	public IBinder onBind(Intent arg0) {
		// getInstance returns null until the service has been bound or started once.
		instance = this;
		//create download folder
		new File(getDownloadPath()).mkdirs();
		return mBinder;
	}

	public Download getDownloadByPosition(int pos)
	{
		return downloads.get(pos);
	}
	public static DownloadService getInstance() {
		return instance;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		instance = this;

		synchronized (locked) {
			if(intent!=null){
					// A missing key reads as -1, which the check below treats as "no request".
					long key = intent.getLongExtra("key", -1);
					String url =intent.getStringExtra("url");
					if(key!=-1&&url!=null&&!"".equals(url)){
						// The lookup marks the key as most recently used, protecting it from
						// eviction.
						Download mDownload=download.get(key);							
					if(mDownload==null){
						try {
							// Downloads started by intent are given position -1 because they are
							// not in the positional list. A malformed URL leaves mDownload null
							// and nothing is stored.
							mDownload = new Download(new URL(url),-1);
						}catch (MalformedURLException e) {
							e.printStackTrace();
						}
					}

					if(mDownload!=null){
						// status 0: resume is skipped
						if(mDownload.getStatus()!=0)
							mDownload.resume();
						// Putting an existing key refreshes its order; putting a new one may evict
						// the eldest entry.
						download.put(key, mDownload);
					}
					}
			}
		}
	}
	public Download getDownloadByID(long id)
	{
		// Unlike onStart, this lookup does not hold the lock, and it also updates access order.
		return download.get(id);
	}

}
