/*
 * Hosts a five-tab bottom bar and shows one embedded child activity at a time inside a container
 * view, swapping it whenever a tab is tapped or a result comes back. mCurrentActivity holds the
 * selected tab (1 to 5), and setTabBar reads it to redraw the button highlights. At creation it
 * can log in automatically with credentials saved in the "login_info" preferences, and on each
 * resume a logged-in user's inbox is fetched. Both network requests report back through
 * dataUpdate, which fills the shared DataStore singleton and toggles the new-message dot.
 * onDestroy clears the login flags again.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.WeddingConfig;
import com.android.infinit.weddingdressphone.message.MessageFilter;
import com.android.infinit.weddingdressphone.message.MessageManager;
import com.android.infinit.weddingdressphone.message.jsonbean.GetInboxMessageJsonBean;
import com.android.infinit.weddingdressphone.message.jsonbean.MessageListJsonBean;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ZExitDialog;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.domain.InfAreasList;
import com.ixrivik.tatsujin.domain.InfMarqueeList;
import com.ixrivik.tatsujin.domain.LoginMsg;
import com.ixrivik.tatsujin.user.User;

import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.util.MD5Encryption;
import net.ixrivik.framework.util.PhoneInfoTools;

public class MainActivityGroup extends ActivityGroup implements OnClickListener,DataUpdateAction {
	/**
	 * Selected tab index, 1 to 5. It starts at 1 to match the ZMAINACTIVITY child loaded in
	 * onCreate, and onActivityResult also sets it (to 4).
	 */
	private int mCurrentActivity = 1;
	private LinearLayout container;
	private ImageButton btnModule1, btnModule2, btnModule3,btnModule4,btnModule5;
	private ImageView newpoint;
	
	
	 private LoginMsg mLoginMsg ;
	 private String userid = "";
	 SharedPreferences mySharedLoginInfo ;
	 private String loginPhone = "";
	 private String loginPassword = "";
	 private String saveflag; 
	 private Boolean autologin;
	 /**
	  * Most recent inbox list from a successful GetInboxMessageJsonBean response; its size is
	  * compared against the locally stored count.
	  */
	 private List<MessageListJsonBean> getMessageList;
	public int getmCurrentActivity() {
		return mCurrentActivity;
	}

	public void setmCurrentActivity(int mCurrentActivity) {
		this.mCurrentActivity = mCurrentActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_activity_group);
		// The container must be assigned before the first setCurrentActivity call, because that
		// method throws while it is null.
		container = (LinearLayout) findViewById(R.id.containerBody);
		newpoint = (ImageView) findViewById(R.id.newpoint);
		// A failure here is only printed, which leaves the container empty while the first tab
		// still shows as selected.
		try {
			setCurrentActivity(ActivityManageHelp.ZMAINACTIVITY, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		btnModule1 = (ImageButton) findViewById(R.id.btnModule1);
		btnModule1.setOnClickListener(this);
		btnModule2 = (ImageButton) findViewById(R.id.btnModule2);
		btnModule2.setOnClickListener(this);
		btnModule3 = (ImageButton) findViewById(R.id.btnModule3);
		btnModule3.setOnClickListener(this);
		btnModule4 = (ImageButton) findViewById(R.id.btnModule4);
		btnModule4.setOnClickListener(this);
		btnModule5 = (ImageButton) findViewById(R.id.btnModule5);
		btnModule5.setOnClickListener(this);
		// Must run after all five buttons are assigned, since setTabBar dereferences each of them.
		setTabBar();
		getSavedLoginInfo();
		// The login runs only when CheckInfo passes. Its LoginMsg answer arrives later through
		// dataUpdate, because this activity is registered as the notify object.
		if(CheckInfo())
		{
			User mUser = new User();
			// Spaces are stripped from both values, and only the MD5 hash of the password is sent.
			mUser.setPhoneNum(loginPhone.replace(" ", ""));
			mUser.setPassword(MD5Encryption.encode(loginPassword.replace(" ", "")));
			mUser.setNotifyObj(this, this);
			mUser.login();
		}
		
		SharedPreferences mySharedLoginInfo = getSharedPreferences("tip_config", MODE_PRIVATE);
		// The key includes the version code, so the guide appears once per installed version; for
		// example, version code 7 reads "tip_config_value_7".
		boolean add = mySharedLoginInfo.getBoolean("tip_config_value_"+PhoneInfoTools.getVersionCode(this), false);
		if(!add){// first launch of this version: show the user guide
			Handler mHandler = new Handler();
			// The Handler is created on the UI thread, so the runnable starts the guide there one
			// second later. The flag is written only once the guide has been started.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					startActivity(new Intent(MainActivityGroup.this,UserGuideActivity.class));
					SharedPreferences preference = getSharedPreferences("tip_config", MODE_PRIVATE);
					Editor edit = preference.edit();
					edit.putBoolean("tip_config_value_"+PhoneInfoTools.getVersionCode(MainActivityGroup.this), true);
					edit.commit();
				}
			}, 1000);
		}

	}

	/**
	 * Validates its arguments, clears the container and builds an intent for the class registered
	 * under _activityName. It then starts that activity through the LocalActivityManager under the
	 * same name as its id and embeds the child's window in the container. It throws a plain
	 * Exception if the container is missing, the name is null or empty, or the name is not
	 * registered.
	 */
	public void setCurrentActivity(String _activityName, Bundle data) throws Exception {

		if (container == null) {
			throw new Exception("内容VIEW尚未创建");
		}
		if (_activityName == null || "".equals(_activityName)) {
			throw new Exception("参数为空");
		}
		if (!ActivityManageHelp.getInstance().contains(_activityName)) {
			throw new Exception("尚未注册此Activity");
		}
		// Removing the old view first keeps exactly one child visible at a time.
		container.removeAllViews();
		Intent mIntent = new Intent(this, ActivityManageHelp.getInstance()
				.getActivityClass(_activityName))
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The "marquee" and "areas" extras are forwarded from this group's own launch intent to
		// every child. When the launch intent lacks them, they are forwarded as null.
		InfMarqueeList mInfMarqueeList = (InfMarqueeList) getIntent()
		.getSerializableExtra("marquee");
		InfAreasList mInfAreasList = (InfAreasList) getIntent()
		.getSerializableExtra("areas");
		mIntent.putExtra("marquee", mInfMarqueeList);
		mIntent.putExtra("areas", mInfAreasList);
		// The caller's bundle is merged last, so any "marquee" or "areas" key in it overrides the
		// forwarded values.
		if (data != null) {
			mIntent.putExtras(data);
		}
		container.addView(getLocalActivityManager().startActivity(
				_activityName, mIntent).getDecorView());

	}

	@Override
	public void onClick(View v) {
		// Every tab sets its index and loads its child. Tabs 2 to 5 also set WeddingConfig.flag to
		// true, while tab 1 leaves it unchanged. Any switch failure is printed and the tab bar is
		// still redrawn.
		switch (v.getId()) {
		case R.id.btnModule1:
			mCurrentActivity = 1;
			try {
				setCurrentActivity(ActivityManageHelp.ZMAINACTIVITY, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btnModule2:
			mCurrentActivity = 2;
			try {
				setCurrentActivity(ActivityManageHelp.PHOTOYARDACTIVITY,
						null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			WeddingConfig.flag = true;
			break;
		case R.id.btnModule3:
			mCurrentActivity = 3;
			try {
				setCurrentActivity(ActivityManageHelp.PREFERENCE, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			WeddingConfig.flag = true;
			break;
		case R.id.btnModule4:
			mCurrentActivity = 4;
			try {
				setCurrentActivity(ActivityManageHelp.TIPSACTIVITY,
						null);

			} catch (Exception e) {
				e.printStackTrace();
			}
			WeddingConfig.flag = true;
			break;

		case R.id.btnModule5:
			mCurrentActivity = 5;
			try {
				setCurrentActivity(ActivityManageHelp.MOREACTIVITY, null);
			} catch (Exception e) {

				e.printStackTrace();
			}
			WeddingConfig.flag = true;
			break;
			
		default:
			break;
		}
		setTabBar();
	}

	/**
	 * Resets all five buttons to their "_0" images, then gives only the selected tab its "_1"
	 * image. An index outside 1 to 5 leaves every button unhighlighted.
	 */
	public void setTabBar() {

		btnModule1.setBackgroundResource(R.drawable.btn_studio_0);
		btnModule2.setBackgroundResource(R.drawable.btn_photo_0);
		btnModule3.setBackgroundResource(R.drawable.btn_preference_0);
		btnModule4.setBackgroundResource(R.drawable.btn_tips_0);
		btnModule5.setBackgroundResource(R.drawable.btn_more_0);


		switch (mCurrentActivity) {
		case 1:
			btnModule1.setBackgroundResource(R.drawable.btn_studio_1);
			break;
		case 2:
			btnModule2.setBackgroundResource(R.drawable.btn_photo_1);
			break;
		case 3:
			btnModule3.setBackgroundResource(R.drawable.btn_preference_1);
			break;
		case 4:
			btnModule4.setBackgroundResource(R.drawable.btn_tips_1);
			break;
		case 5:
			btnModule5.setBackgroundResource(R.drawable.btn_more_1);
			break;
		default:
			break;
		}
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// The inbox is requested on every resume, but only while DataStore reports a logged-in
		// user. The reply is handled in dataUpdate.
		if(DataStore.getInstance().isIslogin()){	
			MessageFilter mMessageFilter=new MessageFilter();
			mMessageFilter.setUserid(DataStore.getInstance().getUserid(this));
			MessageManager mMessageManager = new MessageManager();
			mMessageManager.setNotifyObj(this, this);
			mMessageManager.getMessage(mMessageFilter);
		}
		
	
		
	}
	
	
	
	
	
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back shows the exit dialog and returns false without calling super, so the default
			// back handling never runs for this key.
			if(keyCode==KeyEvent.KEYCODE_BACK){
			ZExitDialog exitdialog=new ZExitDialog(MainActivityGroup.this,R.style.forDialog);
			exitdialog.show();
			return false;
			}
			return super.onKeyDown(keyCode, event);
		}
	 
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only resultCode is examined, so any RESULT_OK result, whatever the request, opens
		// PERSONCENTER and highlights tab 4.
		switch (resultCode) {

		case Activity.RESULT_OK:
			mCurrentActivity = 4;
			try {
				setCurrentActivity(ActivityManageHelp.PERSONCENTER,null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			setTabBar();
			break;
		default:
			break;
		}
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Login state lives in the singleton, so it is reset here and a later group starts logged
		// out.
		DataStore.getInstance().setIslogin(false);
		DataStore.getInstance().setPersonMessage(false);
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// An error message takes precedence. Otherwise the response is dispatched by type, and a
		// result of "0" is treated as success for both types.
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
			
		} else if (mNetworkData instanceof GetInboxMessageJsonBean) {
			GetInboxMessageJsonBean mGetInboxMessageJsonBean=(GetInboxMessageJsonBean) mNetworkData;
			if(mGetInboxMessageJsonBean.getResult().equals("0")){
				getMessageList = mGetInboxMessageJsonBean.getGetMessageList();
				SharedPreferences sp = getSharedPreferences("localMsgCount",
				Context.MODE_PRIVATE);
				// The stored count defaults to 1. With 3 messages against a stored count of 2, the
				// dot is shown and DataStore marks a new message; with nothing stored, a single
				// message does not count as new.
				int localMsgCount=sp.getInt("msgCount", 1);
				if(getMessageList.size()>localMsgCount){
					newpoint.setVisibility(View.VISIBLE);
					DataStore.getInstance().setNewMessage(true);
				}
				else{
					newpoint.setVisibility(View.GONE);	
					DataStore.getInstance().setNewMessage(false);
				}
			}
			
		}else if(mNetworkData instanceof LoginMsg){
			mLoginMsg = (LoginMsg) mNetworkData;
			// The server's description is shown whether or not the login succeeded, and only a "0"
			// result copies the user's details into DataStore.
			Toast.makeText(this, mLoginMsg.getDesc(), Toast.LENGTH_SHORT).show();
			if (mLoginMsg.getResult().toString().equals("0")) {
				userid = mLoginMsg.getUserid();
				DataStore.getInstance().setUserid(userid);
				DataStore.getInstance().setRoles(mLoginMsg.getRole());
				DataStore.getInstance().setIslogin(true);
				DataStore.getInstance().setUserCredits(mLoginMsg.getUsercredits());
				DataStore.getInstance().setUserLevel(mLoginMsg.getUserlevel());
				DataStore.getInstance().setLevelName(mLoginMsg.getLevelname());
				DataStore.getInstance().setShopid(mLoginMsg.getShopid());
				DataStore.getInstance().setUsername(mLoginMsg.getUsername());
				DataStore.getInstance().setAlbumshopname(mLoginMsg.getShopname());
			}
		}
		

	}
	/**
	 * Loads the saved phone, the save flag and the auto-login setting. The password is read only
	 * when FLAG equals "save" and is otherwise forced to empty.
	 */
	private void getSavedLoginInfo() {
		SharedPreferences mySharedLoginInfo = getSharedPreferences("login_info", MODE_PRIVATE);
		loginPhone=mySharedLoginInfo.getString("PHONE", "");
		saveflag = mySharedLoginInfo.getString("FLAG", "unsave");
		autologin = mySharedLoginInfo.getBoolean("AutoLogin", false);
		if (saveflag.equals("save")) {
			try {
				loginPassword=mySharedLoginInfo.getString("PASSWORD", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else {
			loginPassword="";
		}
		
	}
	
	private boolean CheckInfo()
	{

		// All conditions must hold: auto-login is on, the flag is not "unsave", and both phone and
		// password are non-blank after trimming. A flag other than "save" still yields false,
		// because getSavedLoginInfo then leaves the password empty.
		if(autologin == true&&!saveflag.equals("unsave")&&loginPhone != null&& !loginPhone.trim().equals("")&&loginPassword != null&& !loginPassword.trim().equals("")){
			return true;
		}else{
			return false;
		}
	}
}
