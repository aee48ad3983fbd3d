/*
 * Shows the photos just picked for an event group in a grid and lets the user either upload the
 * selected ones or send them by mail. Plain registration hands each selected file to
 * UploadManager, and the progress comes back through doiCall. Once every upload in the batch has
 * succeeded, a points award is requested. Mail registration first asks AlbumAndPhotoManager for
 * the target address; the reply arrives in dataUpdate, which builds an intent with several
 * attachments. The adapter's selectedappids list is the shared state: uploads remove entries as
 * they succeed, and the mail path clears it after starting the chooser.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.personphotos.AlbumAndPhotoManager;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.UpPhotoMailAddressBean;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.UpPhotoMailBean;
import com.android.infinit.weddingdressphone.personpoint.PersonPointManager;
import com.android.infinit.weddingdressphone.ui.PersonCenter;
import com.android.infinit.weddingdressphone.ui.adapter.ZLocalImglistAdapter;
import com.android.infinit.weddingdressphone.upload.UploadManager;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.io.File;
import java.util.ArrayList;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

/**
 * Serves as the callback for both the network managers (dataUpdate) and the uploader (doiCall), so
 * replies from several separate requests all land in these two methods.
 */
public class Upload2PhotoDialog extends Dialog implements DataUpdateAction,
		UploadManager.UICallBack {
	private ArrayList<File> newpicslist = new ArrayList<File>();
	/**
	 * Index removed from the selection on each successful upload; nothing in this class changes
	 * it, so each success drops the first remaining entry.
	 */
	private int postion = 0;
	private Activity mActivity;
	private GridView mGridView;
	private Button btn_join; // 我要参加
	private Button btn_photo; // 继续添加照片
	private Button dengji_bt; // 普通登记
	private Button mail_bt; // 邮件发送
	private TextView loading_tv;
	private ProgressBar ProgressBar;
	private TextView txtInfo;
	/**
	 * Format arguments are, in order, the user level, the level name and the credit count.
	 */
	private static final String INFO_STRING = "您的等级：%1$s（%2$s），经验值：%3$s";

	private ZLocalImglistAdapter mZLocalFilelistAdapter; // 本地图片列表

	private String mGrpID = "";

	/**
	 * The context must be an Activity, since it is cast and then used for window metrics, starting
	 * activities and posting work to the UI thread.
	 */
	public Upload2PhotoDialog(Context context,
			ArrayList<File> _newpicslist, int theme, String grpID) {
		super(context, theme);
		mActivity = (Activity) context;
		newpicslist = _newpicslist;
		mGrpID = grpID;
		initView();
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Window mWindow = getWindow();
		WindowManager.LayoutParams wl = mWindow.getAttributes();
		// Orientation value 2 is landscape, and only then is the window resized: a 1920x1080
		// screen gives 1920*4/6 = 1280 by 1080*5/6 = 900. In portrait the layout's own size is
		// kept.
		if (mActivity.getResources().getConfiguration().orientation == 2) {
			wl.width = dm.widthPixels * 4 / 6;
			wl.height = dm.heightPixels * 5 / 6;
		}
		wl.gravity = Gravity.CENTER;
		mWindow.setAttributes(wl);
	}

	private void initView() {
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.upload2_photo_dialog);
		mGridView = (GridView) findViewById(R.id.mGridView2);
		mZLocalFilelistAdapter = new ZLocalImglistAdapter(mActivity);
		mZLocalFilelistAdapter.setMyWaresBeans(newpicslist);
		mGridView.setAdapter(mZLocalFilelistAdapter);
		btn_join = (Button) findViewById(R.id.btn_join);
		btn_photo = (Button) findViewById(R.id.btn_photo);
		ProgressBar = (ProgressBar) findViewById(R.id.ProgressBar);
		loading_tv = (TextView) findViewById(R.id.loading_tv);
		btn_join.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(mActivity, PersonCenter.class);
				mActivity.startActivity(mIntent);
				mActivity.overridePendingTransition(R.anim.activity_zoomfade_open_in,
						R.anim.activity_zoomfade_open_out);
			}
		});
		btn_photo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens a LocalPhotoDialog for the same group and dismisses this one.
				LocalPhotoDialog dialog = new LocalPhotoDialog(mActivity,
						R.style.Theme_IntroDialog, mGrpID);
				dialog.show();
				dismiss();
			}
		});

		dengji_bt = (Button) findViewById(R.id.dengji_bt);
		mail_bt = (Button) findViewById(R.id.mail_bt);
		loading_tv = (TextView) findViewById(R.id.loading_tv);
		dengji_bt.setOnClickListener(new View.OnClickListener() {// 普通登记

					@Override
					public void onClick(View v) {
						// Counters are reset for each batch so that doiCall compares its successes
						// against this batch's size.
						loadCount = 0;
						mSelectedPicCount = mZLocalFilelistAdapter.selectedappids
								.size();
						if (0 != mSelectedPicCount) {
							for (int i = 0; i < mZLocalFilelistAdapter.selectedappids
									.size(); i++) {
								ProgressBar.setVisibility(View.VISIBLE);
								loading_tv.setText("正在上传中");
								String userid = DataStore.getInstance()
										.getUserid(mActivity);
								String path = mZLocalFilelistAdapter.selectedappids
										.get(i).getPath();
								// Takes the extension after the last dot and lowercases it, so
								// "/sdcard/a.JPG" gives "jpg". A path with no dot yields the whole
								// path lowercased, since lastIndexOf returns -1.
								String type = path.substring(path.lastIndexOf(".") + 1,
										path.length()).toLowerCase();
								// Uploads are started one per selected file without waiting for
								// each other, and each result comes back through doiCall with this
								// dialog as the callback.
								UploadManager.getInstance().uploadFile(mActivity,
										Upload2PhotoDialog.this, path, type, userid,
										mGrpID);
							}
						} else {
							Toast.makeText(mActivity, "您还未选择图片，请选择图片后再操作",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
		mail_bt.setOnClickListener(new View.OnClickListener() {// 邮件登记

					@Override
					public void onClick(View v) {// 获取邮件地址信息
						AlbumAndPhotoManager manager = new AlbumAndPhotoManager();
						// The manager reports to dataUpdate, which sends the mail once the address
						// is known.
						manager.setNotifyObj(mActivity, Upload2PhotoDialog.this);
						manager.getUploadEMialAddress();
					}
				});

		txtInfo = (TextView) findViewById(R.id.txt_i);
		// Filled only once, at creation, so level or credit changes made while the dialog is open
		// are not shown.
		txtInfo.setText(String.format(INFO_STRING, DataStore.getInstance().getUserLevel(), DataStore.getInstance().getLevelName(), DataStore.getInstance().getUserCredits()));
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		String address = "";
		if (errorMsg != null) {
			Toast.makeText(mActivity, errorMsg, Toast.LENGTH_LONG).show();
		} else {
			if (mNetworkData instanceof UpPhotoMailBean) {
				UpPhotoMailBean bean = (UpPhotoMailBean) mNetworkData;
				if (bean.getResult().equals("0") && !"".equals(((UpPhotoMailAddressBean) bean.getGetInfo().get(0))
						.getITEM_TEXT_CN())) {
					address = ((UpPhotoMailAddressBean) bean.getGetInfo().get(0)).getITEM_TEXT_CN();
				}
			}
		}
		if (!"".equals(address)) {
			ArrayList<Parcelable> photoList = new ArrayList<Parcelable>();

			for (int i = 0; i < mZLocalFilelistAdapter.selectedappids.size(); i++) {
				// Each selected file becomes a file Uri attachment.
				photoList.add(Uri.fromFile(new File(
						mZLocalFilelistAdapter.selectedappids.get(i).getPath())));
			}
			if (null != photoList && 0 != photoList.size()) {
				Intent i = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
				i.setType("application/octet-stream");
				i.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
				i.putExtra(Intent.EXTRA_SUBJECT, "【婚纱·写真达人】我要晒照片");
				i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, photoList);
				i.putExtra(
						Intent.EXTRA_TEXT,
						"我的UserID："
								+ DataStore.getInstance().getUserid(mActivity)
								+ "\n我要参加活动："
								+ DataStore.getInstance().getEventname()
								+ "\n我要晒的照片：（一次最多5张照片）");

				mActivity.startActivity(Intent.createChooser(i,
						"Select email application."));
				// The selection is cleared once the chooser starts, so another tap shows the
				// empty-selection toast until photos are picked again.
				mZLocalFilelistAdapter.selectedappids.clear();
				mZLocalFilelistAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(mActivity, "您还未选择图片，请选择图片后再操作",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	private int mSelectedPicCount = 0;
	private int loadCount;

	@Override
	public void doiCall(short type, Object data) {
		switch (type) {
		case 1: {
			final String desc = (String) data;
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					ProgressBar.setVisibility(View.INVISIBLE);
					// Only the exact status "成功" counts as a success; any other text is shown as a
					// toast and does not advance the counter.
					if (desc.equals("成功")) {
						loadCount++;
						// After the second of three successes, for example, the label reads
						// "上传：2/3成功".
						loading_tv.setText("上传：" + loadCount + "/"
								+ mSelectedPicCount + desc);
						mZLocalFilelistAdapter.selectedappids.remove(postion);
						mZLocalFilelistAdapter.notifyDataSetChanged();
						// When the last upload of the batch succeeds, a points award is requested
						// with the code "GW017", and its reply reaches dataUpdate.
						if (loadCount == mSelectedPicCount) {
							Toast.makeText(mActivity, "上传成功，将尽快为您审核发布！",
									Toast.LENGTH_LONG).show();
							PersonPointManager manager = new PersonPointManager();
							manager.setNotifyObj(mActivity,
									Upload2PhotoDialog.this);
							manager.addPoint(
									DataStore.getInstance().getUserid(mActivity),
									"GW017");
						}
					} else {
						Toast.makeText(mActivity, desc, Toast.LENGTH_LONG).show();
					}
				}
			});

		}
			break;
		default:
			break;
		}

	}
}
