/*
 * Lets the user pick pictures from the list that LocalPhotoActivity stored in FileUtil and returns
 * the selection through the OK button. onCreate asks the server how many photos may be uploaded.
 * The grid and its adapter are built only when that reply reaches dataUpdate, with the reported
 * count or a default as the limit. Until then the OK button does nothing; afterwards it returns
 * the adapter's selectedappids under the extra "selectedList" with RESULT_OK.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.personphotos.AlbumAndPhotoManager;
import com.android.infinit.weddingdressphone.personphotos.PhotoFilter;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.CanUpPhotoBean;
import com.android.infinit.weddingdressphone.ui.adapter.LocalImglistAdapter;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.android.infinit.weddingdressphone.util.FileUtil;
import com.android.infinit.weddingdressphone.util.FileUtil.FlashCallBack;

import java.io.File;
import java.util.ArrayList;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

/**
 * 批量照相
 *
 */
public class LocalPhotoSelectActivity extends Activity implements DataUpdateAction,FlashCallBack {
	private GridView mGridView;
	private TextView  about_content;
	private Button mOKButton,back;
	private ProgressBar progressbar;
	//---------get local file start---------

	private String pa = "/sdcard/";
	private ArrayList<File> picdirlist = new ArrayList<File>();
	private ArrayList<File> newpicdirlist = new ArrayList<File>();
	private ArrayList<File> newpicslist = new ArrayList<File>();
	//---------get local file end---------
	
	private LocalImglistAdapter mLocalFilelistAdapter;
	 


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.local_photo_activity);
		about_content=(TextView)findViewById(R.id.about_content);
		progressbar=(ProgressBar)findViewById(R.id.progressbar);
		mGridView = (GridView) findViewById(R.id.mGridView);
				
		
		
	    mOKButton=(Button)findViewById(R.id.select_ok_button);
		mOKButton.setOnClickListener(new  View.OnClickListener() {
			
			public void onClick(View v) {
				// Covers the time before dataUpdate has built the adapter.
				if (mLocalFilelistAdapter == null) {
					return;
				}
				Intent resultData =new Intent();
				resultData.putExtra("selectedList", mLocalFilelistAdapter.selectedappids);	
				LocalPhotoSelectActivity.this.setResult(Activity.RESULT_OK, resultData);
				LocalPhotoSelectActivity.this.finish();
			
			}
		});
	    back=(Button)this.findViewById(R.id.back);
	    back.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				finish();
				
			}
		});
		initMyView();
		AlbumAndPhotoManager mAlbumAndPhotoManager = new AlbumAndPhotoManager();
		// Upload limit request for the stored user id; the grid appears only after its reply, or
		// an error, comes back through dataUpdate.
		PhotoFilter  mPhotoFilter=new PhotoFilter(DataStore.getInstance().getUserid(this),"","");
		mAlbumAndPhotoManager.setNotifyObj(this, this);
		mAlbumAndPhotoManager.getCanUploadCount(mPhotoFilter);
	}
	

	private void initMyView() {

	}



	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// Limit used when the request fails, the reply has another type, its result is not "0", or
		// its count is an empty string; a count of "12" replaces it with 12.
		int maxUpCount=5;
		if (errorMsg != null) {
			//设置默认可上传数量
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		} else {	
			if(mNetworkData instanceof CanUpPhotoBean ){
				CanUpPhotoBean mCanUpPhotoBean=(CanUpPhotoBean)mNetworkData;
				 if(mCanUpPhotoBean.getResult().equals("0")){
					 // Only the first entry of the count list is read, so a success reply must
					 // carry at least one; a non-numeric count makes parseInt throw
					 // NumberFormatException.
					 if(!"".equals(mCanUpPhotoBean.getCanUpPhotoCount().get(0).getCanUploadCount())){
						 maxUpCount=Integer.parseInt(mCanUpPhotoBean.getCanUpPhotoCount().get(0).getCanUploadCount());
					 }
				 }
			}
		}
		// Reached on every path, so the grid is built even after an error, using the limit of 5.
		progressbar.setVisibility(View.GONE);
		
		newpicslist = FileUtil.instance().getGetpicslist();
		// The activity is passed as both of the first two arguments, serving as an Activity and as
		// the FlashCallBack whose doiCall does nothing here.
		mLocalFilelistAdapter = new LocalImglistAdapter(this,this,maxUpCount);
		mLocalFilelistAdapter.setMyWaresBeans(newpicslist);
		mGridView.setAdapter(mLocalFilelistAdapter);
	}

	

	/**
	 * Empty, so FlashCallBack notifications have no effect on this screen.
	 */
	public void doiCall(short param, Object obj) {
	}

}
