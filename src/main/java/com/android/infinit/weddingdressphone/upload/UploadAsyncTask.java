/*
 * Uploads a local file in the background as an HTTP POST and reports the outcome to a UICallBack.
 * doInBackground unpacks its positional arguments, posts the file through uploadFile and parses
 * the JSON reply into a short result message. onPostExecute, which runs on the UI thread, passes
 * that message to the callback under the request id SELECTCOUNT_TYPE.
 */
package com.android.infinit.weddingdressphone.upload;

import android.app.Activity;
import android.os.AsyncTask;

import com.android.infinit.weddingdressphone.upload.bean.UploadJsonbean;
import com.android.infinit.weddingdressphone.upload.json.HttpJsonAdapter;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.ixrivik.framework.util.InputStreamTools;

public class UploadAsyncTask extends AsyncTask<Object, Integer, String> {
	private Activity mActivity;
	private UploadManager.UICallBack mUICallBack;
	private UploadJsonbean mUploadJsonbean;
	public static final short SELECTCOUNT_TYPE = 1;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Object... params) {
		// The argument order has to match the array built in UploadManager.uploadFile: path,
		// suffix, user id, gprid, activity, callback.
		String path = (String) params[0];
		String type = (String) params[1];
		String userid = (String) params[2];
		String gprid = (String) params[3];
		mActivity = (Activity) params[4];
		mUICallBack = (UploadManager.UICallBack) params[5];

		InputStream is = uploadFile(path, type, userid, gprid);
		if (is != null) {
			String jsondata = InputStreamTools.Stream2String(is);
			try {
				mUploadJsonbean = HttpJsonAdapter.getInstance().get(jsondata, UploadJsonbean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A null bean means the reply could not be parsed, which is reported as "upload
			// failed". A result code of "0" means success, and any other code returns the server's
			// own description.
			if (mUploadJsonbean == null)
				return "上传失败";
			if (mUploadJsonbean.getResult().equals("0"))
				return "上传成功";
			else
				return mUploadJsonbean.getDesc();
		} else {
			return "上传失败";
		}
	}

	private int index = 0;

	@Override
	protected void onPostExecute(String result) {
		// A success message reaches the callback shortened to "成功"; every other message is passed
		// on unchanged.
		if (result.equals("上传成功")) {
			mUICallBack.doiCall(SELECTCOUNT_TYPE, "成功");
		} else {
			mUICallBack.doiCall(SELECTCOUNT_TYPE, result);
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

	/**
	 * Returns the response stream of the first POST answered with HTTP 200, or null if no POST
	 * gets a 200 or any step throws.
	 */
	private InputStream uploadFile(String path, String type, String userid, String gprid) {
		String uploadUrl = "http://www.weddingapp.example/Hunsha/Interface/GpadInf.aspx?serviceid=uploadphotobyuser&dataType=json&";
		uploadUrl += "&userid=" + userid;
		uploadUrl += "&gprid=" + gprid;
		uploadUrl += "&suffix=" + type;
		int count;
		int cacheSize = 20240;
		InputStream is = null;
		FileInputStream fis = null;
		try {
			URL url = new URL(uploadUrl);
			HttpURLConnection httpURLConnection;
			File file = new File(path);
			fis = new FileInputStream(file);
			// The buffer is as large as the whole file, so the first read normally takes it all
			// and the next read returns -1.
			byte[] buffer = new byte[(int) file.length()];
			while ((count = fis.read(buffer)) != -1) {
				// Each chunk read gets its own connection. The body is sent in chunked streaming
				// mode with blocks of 20240 bytes.
				httpURLConnection = (HttpURLConnection) url.openConnection();
				httpURLConnection.setDoInput(true);
				httpURLConnection.setDoOutput(true);
				httpURLConnection.setUseCaches(false);
				httpURLConnection.setChunkedStreamingMode(cacheSize);
				httpURLConnection.setRequestMethod("POST");
				DataOutputStream dos = new DataOutputStream(httpURLConnection.getOutputStream());
				dos.write(buffer, 0, count);
				dos.flush();
				dos.close();
				// On success the connection is left open, because its input stream is handed back
				// to be read by the caller.
				if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					is = httpURLConnection.getInputStream();
					break;
				}
				httpURLConnection.disconnect();
				// For an empty file, read on a zero-length buffer returns 0 instead of -1. Without
				// this break the loop would keep posting empty bodies forever.
				if (buffer.length == 0)
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return is;
	}

}
