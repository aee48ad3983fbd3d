/*
 * Shows the picture folders found under a fixed storage path as a grid and hands the chosen
 * folder's pictures on to LocalPhotoSelectActivity. onCreate scans and de-duplicates the folders
 * through the FileUtil singleton. A tap on a folder stores that folder's picture list in the same
 * singleton, where LocalPhotoSelectActivity reads it, and only then starts that screen. A
 * RESULT_OK from it is passed straight back to this activity's caller with its Intent, and this
 * screen closes.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.ui.adapter.LocalFilelistAdapter;
import com.android.infinit.weddingdressphone.util.FileUtil;

import java.io.File;
import java.util.ArrayList;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

/**
 * 本地照相
 *
 */
public class LocalPhotoActivity extends Activity implements DataUpdateAction {
	private GridView mGridView;
	private Button mOKButton,back;
	private ProgressBar progressbar;
	//---------get local file start---------
	private String pa = "/sdcard/";
	private ArrayList<File> picdirlist = new ArrayList<File>();
	private ArrayList<File> newpicdirlist = new ArrayList<File>();
	private ArrayList<File> newpicslist = new ArrayList<File>();
	//---------get local file end---------
	
	private LocalFilelistAdapter mLocalFilelistAdapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.local_photo_activity);
		progressbar=(ProgressBar)findViewById(R.id.progressbar);
		mGridView = (GridView) findViewById(R.id.mGridView);
				
			
		picdirlist=FileUtil.instance().getPicDirList(pa);
		// The cast needs removeDuplicateWithOrder to return an ArrayList at runtime; otherwise it
		// throws ClassCastException.
		newpicdirlist=(ArrayList<File>) FileUtil.instance().removeDuplicateWithOrder(picdirlist);
		// The progress bar is hidden only when at least one folder was found; with none it stays
		// visible over the empty grid.
		if(newpicdirlist.size()>0){
			progressbar.setVisibility(View.GONE);
		}
		mLocalFilelistAdapter = new LocalFilelistAdapter(this);
		mLocalFilelistAdapter.setMyWaresBeans(newpicdirlist);
		mGridView.setAdapter(mLocalFilelistAdapter);
		mGridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				File f = (File) newpicdirlist.get(position);
				// Plain files in the list are ignored on tap.
				if (f.isDirectory()) {
					newpicslist=FileUtil.instance().getPicsList(f.getPath());
					// Must come before startActivityForResult, because the next screen reads this
					// list when it builds its grid.
					FileUtil.instance().setGetpicslist(newpicslist);
					Intent mIntent =new Intent();
					mIntent.setClass(LocalPhotoActivity.this,LocalPhotoSelectActivity.class);
    				LocalPhotoActivity.this.startActivityForResult(mIntent, 200);
				
				}
				

				
			}
		});
	
	    mOKButton=(Button)findViewById(R.id.select_ok_button);
	    // This layout is shared with LocalPhotoSelectActivity; its OK button has no use on this
	    // screen.
	    mOKButton.setVisibility(View.GONE);
	    back=(Button)this.findViewById(R.id.back);
	    back.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				finish();
				
			}
		});
		initMyView();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked, so any OK result is forwarded; a cancel leaves this screen
		// open for another folder choice.
		if (resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK, data);
			finish();

	}
	}

	private void initMyView() {

	}

	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
