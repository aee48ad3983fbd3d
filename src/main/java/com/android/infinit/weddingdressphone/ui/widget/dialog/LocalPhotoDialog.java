/*
 * Shows, in a grid, the folders under external storage that FileUtil reports as holding pictures.
 * Tapping a folder loads its picture list into FileUtil with setGetpicslist, opens
 * LocalPhotoSelectDialog with the same group id and closes this dialog. The pictures are not
 * passed to the new dialog's constructor; they reach it only through that FileUtil setter, which
 * must run before the dialog is built.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.ui.adapter.LocalFilelistAdapter;
import com.android.infinit.weddingdressphone.util.FileUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 本地相册：SD 卡上有图片的文件夹，点一个文件夹到 LocalPhotoSelectDialog 里选图片。
 */
public class LocalPhotoDialog extends Dialog {
	private Activity mActivity;
	private String mGrpID;
	private ArrayList<File> picdirlist = new ArrayList<File>();

	public LocalPhotoDialog(Context context, int theme, String grpID) {
		super(context, theme);
		// The context is cast to Activity, so a non-Activity context throws ClassCastException
		// during construction.
		mActivity = (Activity) context;
		mGrpID = grpID;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.localphotodialog);
		((TextView) findViewById(R.id.title)).setText("本地相册");
		findViewById(R.id.sure).setVisibility(View.GONE);
		File sdcard = Environment.getExternalStorageDirectory();
		// If external storage is not a directory, picdirlist stays the empty list it started as
		// and the grid shows no folders.
		if (sdcard.isDirectory()) {
			picdirlist = (ArrayList<File>) FileUtil.instance().removeDuplicateWithOrder(
					FileUtil.instance().getPicDirList(sdcard.getPath()));
		}
		// The folder scan above runs synchronously inside the constructor, so the loading
		// indicator can be hidden at once.
		findViewById(R.id.loading_indicator).setVisibility(View.GONE);
		LocalFilelistAdapter adapter = new LocalFilelistAdapter(mActivity);
		adapter.setMyWaresBeans(picdirlist);
		GridView grid = (GridView) findViewById(R.id.mGridView);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes picdirlist, which is the same list that was handed to the
				// adapter.
				File dir = picdirlist.get(position);
				FileUtil.instance().setGetpicslist(FileUtil.instance().getPicsList(dir.getPath()));
				new LocalPhotoSelectDialog(mActivity, R.style.Theme_IntroDialog, mGrpID).show();
				dismiss();
			}
		});
	}
}
