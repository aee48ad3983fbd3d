/*
 * Lets the user pick gallery images, shows them in a grid, and uploads the selected ones against a
 * per-user quota fetched from the server. onCreate reads gprid and asks for the quota, and
 * dataUpdate stores it in mCanuploadnum. The recommend button opens GalleryOriginal, and
 * onActivityResult turns the returned URIs into files for the grid adapter. The lbs button checks
 * the selection against the quota and starts one upload per selected image. doiCall then counts
 * the success and failure replies against mSelectedPicCount to decide when to close the progress
 * dialog and request points.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.about.jsonbean.AboutJsonbean;
import com.android.infinit.weddingdressphone.about.jsonbean.AboutValueJsonbean;
import com.android.infinit.weddingdressphone.personphotos.AlbumAndPhotoManager;
import com.android.infinit.weddingdressphone.personphotos.PhotoFilter;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.CanUpPhotoBean;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.CanUpPhotoCountBean;
import com.android.infinit.weddingdressphone.personpoint.PersonPointManager;
import com.android.infinit.weddingdressphone.ui.adapter.ZLocalImglistAdapter;
import com.android.infinit.weddingdressphone.ui.widget.dialog.LoadDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ProcessbarDialog;
import com.android.infinit.weddingdressphone.upload.UploadManager;
import com.android.infinit.weddingdressphone.upload.UploadManager.UICallBack;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.media.GalleryOriginal;

import java.io.File;
import java.util.ArrayList;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

public class UploadPhotoActivity extends Activity implements DataUpdateAction,OnClickListener,UICallBack{
	private ZLocalImglistAdapter mZLocalFilelistAdapter;
	/**
	 * Count the success and failure replies in the current upload round; the lbs button resets
	 * both to zero before the round starts.
	 */
	int loadCount = 0;
	int failCount = 0;
	/**
	 * Number of images selected when the round began; doiCall compares loadCount and failCount
	 * against it, so it must not change during a round.
	 */
	private int mSelectedPicCount = 0;
	LoadDialog mLoadDialog = null;
	private GridView mGridView;
	private Button back;
	/**
	 * Grows with each gallery return, and the whole list is handed to the adapter each time, so
	 * earlier picks stay in the grid.
	 */
	ArrayList<File> files = new ArrayList<File>();
	private ProcessbarDialog mProcessbarDialog;
	
	private TextView about_content;
	private RelativeLayout mRecommendBtn;
	private RelativeLayout mReserveBtn;
	private String gprid;
	private ProgressBar progressbar;
	
	/**
	 * 可以上传照片的数量
	 */
	private int mCanuploadnum;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.upload_photo_activity);
		// Used in every quota filter and upload call made by this screen.
		gprid = getIntent().getStringExtra("gprid");
		mRecommendBtn = (RelativeLayout) findViewById(R.id.btn_recommend);
		mReserveBtn = (RelativeLayout) findViewById(R.id.btn_lbs);
		mRecommendBtn.setOnClickListener(this);
		mReserveBtn.setOnClickListener(this);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		progressbar.setVisibility(View.GONE);
		  back = (Button)findViewById(R.id.back);
		  back.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				UploadPhotoActivity.this.finish();
			}
			  
		  });
		  mGridView = (GridView) findViewById(R.id.mGridView2);
		// Until a quota reply arrives, mCanuploadnum stays 0, and the lbs button refuses to
		// upload.
		requestCanUpCount();
	}
	
	private void initMyView() {
	}
	
	/**
	 * Builds a filter from the stored user id and gprid, with an empty third field, and registers
	 * this activity so the reply arrives in dataUpdate as a CanUpPhotoBean.
	 */
	private void requestCanUpCount() {
		AlbumAndPhotoManager mAlbumAndPhotoManager=new AlbumAndPhotoManager();
		PhotoFilter mPhotoFilter=new PhotoFilter(DataStore.getInstance().getUserid(this),gprid,"");
		mAlbumAndPhotoManager.setNotifyObj(this, this);
		mAlbumAndPhotoManager.getCanUploadCount(mPhotoFilter);
	}
	
	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
			if(errorMsg!=null){
				Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
			}else{
				if(mNetworkData instanceof AboutJsonbean){
					progressbar.setVisibility(View.GONE);
					if(((AboutJsonbean)mNetworkData).getResult().equals("0")){
						about_content.setText(((AboutValueJsonbean)((AboutJsonbean)mNetworkData).getGetInfo().get(0)).getITEM_TEXT_CN());
					}else{
					Toast.makeText(UploadPhotoActivity.this, ((AboutJsonbean)mNetworkData).getDesc(), Toast.LENGTH_SHORT).show();
				}
				}
				if (mNetworkData instanceof CanUpPhotoBean) {
					CanUpPhotoBean mCanUpPhotoBean = (CanUpPhotoBean) mNetworkData;
					// Only the first count entry is read, and only when result is "0" and the
					// count string is non-empty; for example "5" sets the quota to 5. Otherwise
					// the previous quota is kept.
					if (mCanUpPhotoBean.getResult().equals("0")&&!"".equals(((CanUpPhotoCountBean)mCanUpPhotoBean.getCanUpPhotoCount().get(0)).getCanUploadCount())) {
						mCanuploadnum = Integer.parseInt(((CanUpPhotoCountBean)mCanUpPhotoBean.getCanUpPhotoCount().get(0)).getCanUploadCount());
					}
				}
				
			}	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_recommend:
			Intent intent = new Intent(this, GalleryOriginal.class);
				// onActivityResult does not check this request code; it acts on any result whose
				// code is -1.
				startActivityForResult(intent, 100);
			break;
		
		case R.id.btn_lbs:
			loadCount=0;
			failCount=0;
			if (mZLocalFilelistAdapter != null) {
				mSelectedPicCount = mZLocalFilelistAdapter.selectedappids.size();
			}
			if (mZLocalFilelistAdapter == null||mSelectedPicCount == 0) {
				Toast.makeText(UploadPhotoActivity.this,"您还未选择图片，请选择图片后再操作", Toast.LENGTH_SHORT).show();
			} else {
				// The checks run in order: no selection, a zero quota, then a selection over the
				// quota (for example 6 chosen with a quota of 5). The upload starts only if all
				// three pass.
				if(mCanuploadnum==0){
					Toast.makeText(UploadPhotoActivity.this,"对不起，您现在不能上传照片了！", Toast.LENGTH_LONG).show();
				}else if(mZLocalFilelistAdapter.selectedappids.size()>mCanuploadnum){
					Toast.makeText(UploadPhotoActivity.this,"对不起，您现在最多能上传"+mCanuploadnum+"张，请重新选择！", Toast.LENGTH_LONG).show();
				}else{
					mProcessbarDialog = new ProcessbarDialog(UploadPhotoActivity.this, R.style.forDialog);
					mProcessbarDialog.show();
					for(int i=0;i<mZLocalFilelistAdapter.selectedappids.size();i++){
						String userid=DataStore.getInstance().getUserid(UploadPhotoActivity.this);
						String imgPath=mZLocalFilelistAdapter.selectedappids.get(i).getPath();
						// The type is the lowercased text after the last dot, so
						// "/sdcard/DCIM/a.JPG" gives "jpg".
						String type=imgPath.substring(imgPath.lastIndexOf(".")+1,imgPath.length()).toLowerCase();
						UploadManager.getInstance().uploadFile(UploadPhotoActivity.this,UploadPhotoActivity.this, imgPath, type, userid,gprid);
						// A quota request follows each upload, and its reply overwrites
						// mCanuploadnum through dataUpdate.
						requestCanUpCount();
					}
				}
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// -1 is RESULT_OK, so a cancelled pick leaves the file list and grid unchanged.
		if (-1 == resultCode) {
			boolean isMulti = data.getBooleanExtra("isMulti", false);
			if(isMulti){
				// In multi mode the picker returns a serializable list of URIs under
				// "selectedList"; otherwise it returns the single URI in the intent data.
				ArrayList<Uri> uris = (ArrayList<Uri>) data.getSerializableExtra("selectedList");
				for(Uri uri:uris){
					files.add(new File(getPath(uri)));
				}
			}else{
				Uri selectedImageUri = data.getData();//本地（相册）的uri
				files.add(new File(getPath(selectedImageUri)));
			}
				
			// The adapter is created lazily on the first successful pick; after that only its data
			// is replaced.
			if (mZLocalFilelistAdapter == null) {
				mZLocalFilelistAdapter = new ZLocalImglistAdapter(this);
				mZLocalFilelistAdapter.setMyWaresBeans(files);
				mGridView.setAdapter(mZLocalFilelistAdapter);
			} else {
				mZLocalFilelistAdapter.setMyWaresBeans(files);
			}
		}
	}

	private String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		// Asks the media provider for the DATA column and returns the first row's value as a
		// filesystem path; managedQuery ties the cursor to this activity's lifecycle.
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}
	
	@Override
	public void doiCall(short type, Object data) {
		switch (type) {
		case 1:
			// Type 1 carries a status string; the literal "成功" counts as success, and any other
			// text is shown to the user as an error.
			final String desc = (String) data;
			// UI changes and counters are updated inside runOnUiThread, so they run on the main
			// thread.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (desc.equals("成功")) {
						loadCount++;
						// Each success removes the first remaining selected entry, whichever file
						// the reply was for.
						mZLocalFilelistAdapter.selectedappids.remove(0);
						mZLocalFilelistAdapter.notifyDataSetChanged();
						// The dialog closes and the point request is sent only when every file in
						// the round has succeeded. Any failure leaves loadCount short of the
						// target, so no point request is sent, and the dialog closes once every
						// file has finished.
						if (loadCount == mSelectedPicCount) {
							if(mProcessbarDialog!=null)
							mProcessbarDialog.dismiss();
							Toast.makeText(UploadPhotoActivity.this, "上传成功，将尽快为您审核发布！", Toast.LENGTH_LONG).show();
							PersonPointManager mPersonPointManager=new PersonPointManager();
							mPersonPointManager.setNotifyObj(UploadPhotoActivity.this, UploadPhotoActivity.this);
							mPersonPointManager.addPoint(DataStore.getInstance().getUserid(UploadPhotoActivity.this), "GW017");
						}
					} else {
						Toast.makeText(UploadPhotoActivity.this, desc, Toast.LENGTH_LONG).show();
						failCount++;
					}
					// With 3 selected, 2 successes and 1 failure give 2 + 1 == 3, so the dialog
					// closes here; with 3 successes this test is skipped because failCount is 0.
					if (failCount > 0 && loadCount + failCount == mSelectedPicCount && mProcessbarDialog != null) {
						mProcessbarDialog.dismiss();
					}
				}
			});
			break;
		}
	}
}
