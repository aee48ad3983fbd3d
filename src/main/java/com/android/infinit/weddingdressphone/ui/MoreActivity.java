/*
 * Menu screen that opens the personal center, help, about, feedback, share settings and shop
 * joining, checks for a new version through a service, shares a recommendation and logs out.
 * onCreate routes every button to onClick, which tells them apart by view id. The login label
 * comes from the shared DataStore login state. It is refreshed in onResume and again right after
 * logout. When nobody is logged in, the personal-center button starts login through the parent
 * activity, so the result goes there and not here.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.ui.service.UpdateForService;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ZExitDialog;
import com.android.infinit.weddingdressphone.util.DataStore;

/**
 * 更多：个人中心、帮助、关于、意见反馈、分享设置、版本检查、推荐、商家加盟、注销
 */
public class MoreActivity extends Activity implements OnClickListener {
	/** 从 MainActivityGroup 打开登录，登录成功后由它显示个人中心 */
	private static final int LOGIN = 5;
	/**
	 * Shows the user name when logged in, otherwise the not-logged-in label; showLogin rewrites it
	 * on every resume and after logout.
	 */
	private TextView txtperson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.moreactivity);
		txtperson = (TextView) findViewById(R.id.txtperson);
		// Every id in this array is handled by onClick through its view id, so an id added here
		// needs a matching case there.
		int[] buttons = { R.id.bt_person, R.id.bt_help, R.id.bt_about, R.id.bt_feedback, R.id.share_setting_layout,
				R.id.bt_version, R.id.recommend, R.id.shopJoin, R.id.bt_logout };
		for (int id : buttons) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing here picks up a login finished elsewhere, because the login result is
		// delivered to the parent, not to this activity.
		showLogin();
	}

	private void showLogin() {
		if (DataStore.getInstance().isIslogin()) {
			txtperson.setText(DataStore.getInstance().getUsername());
		} else {
			txtperson.setText("未登录");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_person:
			if (DataStore.getInstance().isIslogin()) {
				UIcommon.setCurrentActivity(this, ActivityManageHelp.PERSONCENTER);
			} else {
				// 结果回到 MainActivityGroup.onActivityResult，RESULT_OK 时显示个人中心
				getParent().startActivityForResult(new Intent(this, LoginActivity.class), LOGIN);
			}
			break;
		case R.id.bt_help:
			startActivity(new Intent(this, UserGuideActivity.class));
			break;
		case R.id.bt_about:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.bt_feedback:
			startActivity(new Intent(this, FeedBackActivity.class));
			break;
		case R.id.share_setting_layout:
			startActivity(new Intent(this, ShareSetActivity.class));
			break;
		case R.id.bt_version:
			// 有新版本时 UpdateForService 打开升级对话框
			Toast.makeText(this, "正在检查新版本…", Toast.LENGTH_SHORT).show();
			startService(new Intent(this, UpdateForService.class));
			break;
		case R.id.recommend:
			// Sends a plain-text recommendation containing the app name through the system
			// chooser, so the user picks the app that shares it.
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, "我在用" + getString(R.string.app_name) + "找婚纱影楼，推荐你也试试！");
			startActivity(Intent.createChooser(send, getString(R.string.recommend)));
			break;
		case R.id.shopJoin:
			startActivity(new Intent(this, ShopJoinActivity.class));
			break;
		case R.id.bt_logout:
			if (DataStore.getInstance().isIslogin()) {
				// Logout clears the in-memory flag and writes AutoLogin false to the private
				// login_info preferences; commit writes synchronously before the toast and label
				// refresh.
				DataStore.getInstance().setIslogin(false);
				SharedPreferences.Editor myLoginInfo = getSharedPreferences("login_info", Context.MODE_PRIVATE).edit();
				myLoginInfo.putBoolean("AutoLogin", false);
				myLoginInfo.commit();
				Toast.makeText(this, "注销成功！", Toast.LENGTH_SHORT).show();
				showLogin();
			} else {
				Toast.makeText(this, "您还没有登录！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back opens the exit dialog instead of finishing; returning true consumes the key, so
			// the default back handling never runs.
			new ZExitDialog(this, R.style.forDialog).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
