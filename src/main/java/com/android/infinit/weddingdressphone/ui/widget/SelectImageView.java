/*
 * A grid cell inflated from select_imageview with a photo and two overlay images, a check mark and
 * a joined mark. setCheck and setJoined show or hide the overlays. Only the joined flag is stored;
 * checked status exists only as overlay visibility, so callers must keep track of it themselves.
 */
package com.android.infinit.weddingdressphone.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.infinit.weddingdressphone.R;

/**
 * 照片选择格：照片、选中标记和已晒标记。
 */
public class SelectImageView extends RelativeLayout {
	private ImageView mImageView;
	private ImageView mCheckView;
	private ImageView mJoinedView;
	/**
	 * Empty until setImgId is called; the id is kept only for the caller to read back.
	 */
	private String mImgId = "";
	private boolean mJoined = false;

	public SelectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.select_imageview, this, true);
		mImageView = (ImageView) findViewById(R.id.ImageView01);
		mCheckView = (ImageView) findViewById(R.id.ImageView011);
		mJoinedView = (ImageView) findViewById(R.id.ImageView012);
	}

	public ImageView getImageView() {
		return mImageView;
	}

	public String getImgId() {
		return mImgId;
	}

	public void setImgId(String imgId) {
		mImgId = imgId;
	}

	public boolean isJoined() {
		return mJoined;
	}

	public void setJoined(boolean joined) {
		mJoined = joined;
		// Keeps the stored flag and the overlay in step.
		mJoinedView.setVisibility(joined ? View.VISIBLE : View.GONE);
	}

	public void setCheck(boolean check) {
		mCheckView.setVisibility(check ? View.VISIBLE : View.GONE);
	}
}
