/*
 * Binder interface for a download service whose methods mostly address entries by list position.
 * Stub attaches itself as the local interface and does no transaction handling. For a binder from
 * another process, queryLocalInterface yields null, so asInterface returns null.
 */
package net.ixrivik.framework.download;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 下载服务的绑定接口（同一进程内直接调用）
 */
public interface DLInterface extends IInterface {

	void downloadFile(int position) throws RemoteException;

	void addFileDownloadlist(String url, int position) throws RemoteException;

	void clearDownloadlist() throws RemoteException;

	void pause() throws RemoteException;

	void resume() throws RemoteException;

	int getDownloadStatus(int position) throws RemoteException;

	int getDownloadProgress(int position) throws RemoteException;

	int getDownloadlistSize() throws RemoteException;

	String getDownloadFilename(int position) throws RemoteException;

	String getDownloadEllapsedTime(int position) throws RemoteException;

	String getDownloadRemainingTime(int position) throws RemoteException;

	float getDownloadSpeed(int position) throws RemoteException;

	long getDownloadLaunchTime(int position) throws RemoteException;

	public static abstract class Stub extends Binder implements DLInterface {

		/**
		 * Must be the same string in attachInterface and queryLocalInterface for the lookup to
		 * find the Stub.
		 */
		private static final String DESCRIPTOR = "net.ixrivik.framework.download.DLInterface";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static DLInterface asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			return (DLInterface) local;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
