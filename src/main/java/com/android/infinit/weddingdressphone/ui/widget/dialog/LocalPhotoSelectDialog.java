/*
 * Lets the user pick local photos to upload to one group, capped by a count the server reports.
 * The constructor builds the views, sizes the window and asks AlbumAndPhotoManager for the allowed
 * upload count. The reply arrives in dataUpdate, which fills the grid from FileUtil's picture list
 * through a LocalImglistAdapter. The adapter reports selection changes back through doiCall, which
 * updates the title. The sure button passes the selection to Upload2PhotoDialog, and the back key
 * returns to LocalPhotoDialog; both close this dialog.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.personphotos.AlbumAndPhotoManager;
import com.android.infinit.weddingdressphone.personphotos.PhotoFilter;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.CanUpPhotoBean;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.CanUpPhotoCountBean;
import com.android.infinit.weddingdressphone.ui.adapter.LocalImglistAdapter;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.android.infinit.weddingdressphone.util.FileUtil;

import java.io.File;
import java.util.ArrayList;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

public class LocalPhotoSelectDialog extends Dialog implements DataUpdateAction,
		FileUtil.FlashCallBack {
	private GridView mGridView;
	private TextView title;
	private Button sure;
	private ArrayList<File> newpicslist = new ArrayList<File>();
	private LocalImglistAdapter mLocalFilelistAdapter;
	/**
	 * Last selection count the adapter reported through doiCall.
	 */
	private int selectCount = 0;
	private LinearLayout loading_indicator;
	private Activity mActivity;
	/**
	 * Group id put into the count filter and handed on to both follow-up dialogs.
	 */
	private String mGrpID;

	public LocalPhotoSelectDialog(Context context, int theme, String grpID) {
		super(context, theme);
		mActivity = (Activity) context;
		mGrpID = grpID;
		initView();
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Window mWindow = getWindow();
		WindowManager.LayoutParams wl = mWindow.getAttributes();
		// Only landscape gets an explicit size; on a 1920x1080 screen this gives 1280x900, while
		// portrait keeps the theme's size.
		if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			wl.width = dm.widthPixels * 4 / 6;
			wl.height = dm.heightPixels * 5 / 6;
		}

		wl.gravity = Gravity.CENTER;
		mWindow.setAttributes(wl);
		AlbumAndPhotoManager manager = new AlbumAndPhotoManager();
		PhotoFilter filter = new PhotoFilter(DataStore.getInstance()
				.getUserid(mActivity), mGrpID, "");
		manager.setNotifyObj(mActivity, this);
		// The answer comes back through dataUpdate, because this dialog was registered as the
		// notify object just above.
		manager.getCanUploadCount(filter);

	}

	private void initView() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.localphotodialog);
		loading_indicator = (LinearLayout) findViewById(R.id.loading_indicator);
		mGridView = (GridView) findViewById(R.id.mGridView);
		title = (TextView) findViewById(R.id.title);
		sure = (Button) findViewById(R.id.sure);
		sure.setVisibility(View.VISIBLE);
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The adapter is created only in dataUpdate, so a tap before the count has arrived
				// does nothing.
				if (mLocalFilelistAdapter == null) {
					return;
				}
				Upload2PhotoDialog dialog = new Upload2PhotoDialog(
						mActivity,mLocalFilelistAdapter.selectedappids,
						R.style.Theme_IntroDialog, mGrpID);
				dialog.show();
				// The next dialog is shown before this one is dismissed.
				dismiss();

			}
		});
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// Fallback cap used on error, on another reply type, on a result other than "0", or on an
		// empty count.
		int maxUpCount = 5;
		if (errorMsg != null) {
			Toast.makeText(mActivity, errorMsg, Toast.LENGTH_LONG).show();
		} else if (mNetworkData instanceof CanUpPhotoBean) {
			CanUpPhotoBean bean = (CanUpPhotoBean) mNetworkData;
			// Only the first entry of the count list is read, and only when the result is "0".
			if (bean.getResult().equals("0")) {
				if (!"".equals(((CanUpPhotoCountBean) bean.getCanUpPhotoCount().get(0))
						.getCanUploadCount())) {
					maxUpCount = Integer.parseInt(((CanUpPhotoCountBean) bean
							.getCanUpPhotoCount().get(0)).getCanUploadCount());
				}
			}
		}
		// Reached on error as well as success, so the grid is still built on error, with the
		// fallback cap of 5.
		loading_indicator.setVisibility(View.GONE);
		newpicslist = FileUtil.instance().getGetpicslist();
		mLocalFilelistAdapter = new LocalImglistAdapter(mActivity, this,
				maxUpCount);
		mLocalFilelistAdapter.setMyWaresBeans(newpicslist);

		mGridView.setAdapter(mLocalFilelistAdapter);

	}

	@Override
	public void doiCall(short type, Object data) {
		switch (type) {
		case 1:
			// The count arrives as an Object and is parsed from its text, so 3 sets the title to
			// show 3 selected pictures.
			selectCount = Integer.parseInt(data + "");
			if (selectCount > 0) {
				title.setText("本地相册(已选中" + selectCount + "张图片)");
			} else {
				title.setText("本地相册");
			}

			break;

		default:

			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back replaces this dialog with LocalPhotoDialog for the same group; every key, back
		// included, returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LocalPhotoDialog dialog = new LocalPhotoDialog(mActivity,
					R.style.Theme_IntroDialog, mGrpID);
			dialog.show();
			this.dismiss();
		}
		return false;
	}
}
