/*
 * A share chooser shown as an activity: it reads the shop logo URL and name from its extras. The
 * email, Sina and Tencent buttons each open ShareManagerActivity with a channel label and a "from"
 * key, then close the chooser. The other four buttons have empty handlers. Setup also sends an
 * invite-code request built from the shop id and user id held in DataStore, and dataUpdate leaves
 * the response unused. Touches that fall outside the license_chg view close the window with a
 * zoom-fade animation.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.user.User;
import com.ixrivik.tatsujin.user.UserFilter;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

public class RecommendDialog extends Activity implements DataUpdateAction {
	private Button email;
	private Button sinaImage;
	private Button qqImage;
	private Button qqSpace;
	private Button renren;
	private Button weixin;
	private Button message;
	private String shopname;
	private String shoplogourl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recommenddialog);
		init();
	}

	private void init() {
		email = (Button) this.findViewById(R.id.email);
		sinaImage = (Button) this.findViewById(R.id.sinaImage);
		qqImage = (Button) this.findViewById(R.id.qqImage);
		qqSpace = (Button) this.findViewById(R.id.qqSpace);
		renren = (Button) this.findViewById(R.id.renren);
		weixin = (Button) this.findViewById(R.id.weixin);
		message = (Button) this.findViewById(R.id.message);
		Bundle mBundle = this.getIntent().getExtras();
		// With no extras both fields stay null and are passed on to ShareManagerActivity as null.
		if (mBundle != null) {
			shoplogourl = mBundle.getString("shoplogourl");
			shopname = mBundle.getString("shopName");
		}
		email.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(RecommendDialog.this,
						ShareManagerActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putString("weiboname", "分享到邮件");
				mBundle.putString("weibocontent", "");
				// The "from" value tells ShareManagerActivity which channel was picked:
				// shareShopMail, shareShopSina or shareShopQQ.
				mBundle.putString("from", "shareShopMail");
				mBundle.putString("shoplogourl", shoplogourl);
				mBundle.putString("shopname", shopname);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
				// The chooser finishes right after launching the share screen, so going back does
				// not return to it.
				RecommendDialog.this.finish();
			}
		});
		sinaImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(RecommendDialog.this,
						ShareManagerActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putString("weiboname", "分享到新浪微博");
				mBundle.putString("weibocontent", "");
				mBundle.putString("from", "shareShopSina");
				mBundle.putString("shoplogourl", shoplogourl);
				mBundle.putString("shopname", shopname);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
				RecommendDialog.this.finish();
			}
		});
		qqImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(RecommendDialog.this,
						ShareManagerActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putString("weiboname", "分享到腾讯微博");
				mBundle.putString("weibocontent", "");
				mBundle.putString("from", "shareShopQQ");
				mBundle.putString("shoplogourl", shoplogourl);
				mBundle.putString("shopname", shopname);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
				RecommendDialog.this.finish();
			}
		});
		qqSpace.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		renren.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		weixin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		message.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		User mUser = new User();
		// Registers this activity as the target whose dataUpdate receives the response.
		mUser.setNotifyObj(this, this);// 设置回调函数类和回调函数
		UserFilter userFilter = new UserFilter();
		userFilter.setShopId(DataStore.getInstance().getShopid());
		userFilter.setUserid(DataStore.getInstance().getUserid(this));
		mUser.getinviteCode(userFilter);// 提交请求。
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
	}

	/**
	 * Any touch event outside the content box, even a move, closes the window and returns false
	 * without passing the event on to the views.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {

		if (!contain(event)) {
			UIcommon.closeWindow(RecommendDialog.this,
					R.anim.activity_zoomfade_close_in,
					R.anim.activity_zoomfade_close_out);
			return false;
		}

		return super.dispatchTouchEvent(event);
	}

	/**
	 * Compares the touch's raw screen coordinates with the on-screen bounds of license_chg, edges
	 * included; e.g. a view at (100,200) that is 300 wide and 400 high accepts x from 100 to 400
	 * and y from 200 to 600.
	 */
	private boolean contain(MotionEvent ev) {

		float x = ev.getRawX();
		float y = ev.getRawY();
		int[] location = new int[2];
		findViewById(R.id.license_chg).getLocationOnScreen(location);
		int right = location[0] + findViewById(R.id.license_chg).getWidth();
		int bottom = location[1] + findViewById(R.id.license_chg).getHeight();
		if (x > right || x < location[0] || y < location[1] || y > bottom) {
			return false;
		}
		return true;
	}
}
