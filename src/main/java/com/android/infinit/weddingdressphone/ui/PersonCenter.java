package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.message.MessageFilter;
import com.android.infinit.weddingdressphone.message.MessageManager;
import com.android.infinit.weddingdressphone.message.jsonbean.GetInboxMessageJsonBean;
import com.android.infinit.weddingdressphone.message.jsonbean.MessageListJsonBean;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

/***
 * 个人行囊 主页面
 */
public class PersonCenter extends Activity implements View.OnClickListener,
		DataUpdateAction {

	private Button back;
	private RelativeLayout personLogin, personLogo, myAlbum, friendAlbum;

	private RelativeLayout mPersonInfoLayout;
	private RelativeLayout mPasswordLayout;
	private RelativeLayout mCollectLayout;
	private RelativeLayout mShareSettingLayout;
	private RelativeLayout mMessageLayout; //我的预约
	private RelativeLayout mInviteCodeLayout;
    private RelativeLayout mGiftTicketLayout;
	    
	private final int PERSONMESSAGE = 1; // 个人信息
	private final int PERSONPASSWORD = 2; // 修改密码
	private final int PERSONCOLLECT = 3; // 我的收藏
	private final int MYALBUM = 4; // 我的相册
	private final int MYALBUM_RETURN = 98;
	
	private final int FRIEND_ALBUM = 5; // 朋友相册

	private final int INVITECODE = 6; // 邀请码管理
	private final int MESSAGE = 7; // 我的预约
	
	private final int GIFTTICKET = 8;  //礼券管理

	private List<MessageListJsonBean> getMessageList;
	private LinearLayout layoutMsgCount;
	private TextView txtMsgCount;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_center);

		back = (Button) this.findViewById(R.id.back);
		layoutMsgCount = (LinearLayout) findViewById(R.id.layoutMsgCount);
		txtMsgCount = (TextView) findViewById(R.id.txtMsgCount);
		this.personLogin = (RelativeLayout) findViewById(R.id.person_login);
		this.personLogo = (RelativeLayout) findViewById(R.id.person_logo);
		myAlbum = (RelativeLayout) findViewById(R.id.myAlbum);
		friendAlbum = (RelativeLayout) findViewById(R.id.friendAlbum);
		mPersonInfoLayout = (RelativeLayout) findViewById(R.id.person_info_layout);
		mPasswordLayout = (RelativeLayout) findViewById(R.id.psw_info_layout);
		mCollectLayout = (RelativeLayout) findViewById(R.id.collect_info_layout);
		mMessageLayout = (RelativeLayout) findViewById(R.id.message_layout);
		mShareSettingLayout = (RelativeLayout) findViewById(R.id.share_setting_layout);
		mInviteCodeLayout = (RelativeLayout) findViewById(R.id.invite_code_layout);
		mGiftTicketLayout = (RelativeLayout) findViewById(R.id.gift_ticket_layout);
		
		back.setOnClickListener(this);
		this.personLogin.setOnClickListener(this);
		this.personLogo.setOnClickListener(this);
		this.myAlbum.setOnClickListener(this);
		this.friendAlbum.setOnClickListener(this);
		this.mPersonInfoLayout.setOnClickListener(this);
		this.mPasswordLayout.setOnClickListener(this);
		this.mCollectLayout.setOnClickListener(this);
		this.mMessageLayout.setOnClickListener(this);
		this.mShareSettingLayout.setOnClickListener(this);
		this.mInviteCodeLayout.setOnClickListener(this);
		this.mGiftTicketLayout.setOnClickListener(this);

		if ("normal".equals(DataStore.getInstance().getLogintype())) {
			this.mPasswordLayout.setVisibility(View.VISIBLE);
		} else {
			this.mPasswordLayout.setVisibility(View.GONE);
		}
		//如果登录了，先获取用户消息情况
		if (DataStore.getInstance().isIslogin()) {
			MessageFilter mMessageFilter = new MessageFilter();
			mMessageFilter.setUserid(DataStore.getInstance().getUserid(this));
			MessageManager mMessageManager = new MessageManager();
			mMessageManager.setNotifyObj(this, this);
			mMessageManager.getMessage(mMessageFilter);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (DataStore.getInstance().isIslogin()) {
			MessageFilter mMessageFilter = new MessageFilter();
			mMessageFilter.setUserid(DataStore.getInstance().getUserid(this));
			MessageManager mMessageManager = new MessageManager();
			mMessageManager.setNotifyObj(this, this);
			mMessageManager.getMessage(mMessageFilter);
		}

	}

	public void onIntent(Class<?> targetClass, int requestCode) {
		if (DataStore.getInstance().isIslogin()) {
			Intent intent = new Intent(this, targetClass);
			startActivity(intent);
		} else {

			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, requestCode);
		}
	}

	public void onIntent(Class<?> targetClass) {
		Intent intent = new Intent(this, targetClass);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.person_logo:
			if (DataStore.getInstance().isIslogin()) {
				Toast.makeText(PersonCenter.this, "注销成功！", Toast.LENGTH_SHORT)
						.show();
				DataStore.getInstance().setIslogin(false);
				SharedPreferences mSharedPreferences = this
						.getSharedPreferences("login_info",
								Context.MODE_PRIVATE);
				SharedPreferences.Editor myLoginInfo = mSharedPreferences.edit();
				myLoginInfo.putBoolean("AutoLogin", false);
				myLoginInfo.commit();

			} else {
				Toast.makeText(PersonCenter.this, "您还没有登录！", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.person_login:
			if (DataStore.getInstance().isIslogin()) {
				Toast.makeText(PersonCenter.this, "已登录！", Toast.LENGTH_SHORT)
						.show();
			} else {
				Intent intent = new Intent(PersonCenter.this,
						LoginActivity.class);
				startActivity(intent);
			}

			break;
		case R.id.myAlbum: {
			if (DataStore.getInstance().isIslogin()) {
				Intent in = new Intent(this, MyAlbumActivity.class);
				this.startActivityForResult(in, MYALBUM_RETURN);
			} else {
				Intent intent = new Intent(PersonCenter.this,
						LoginActivity.class);
				startActivityForResult(intent, MYALBUM);
			}
		}
			break;
		case R.id.friendAlbum:
			onIntent(FriendAlbumRequestActivity.class, FRIEND_ALBUM);
			break;
		case R.id.person_info_layout:
			onIntent(PersonMessageActivity.class, PERSONMESSAGE);
			break;
		case R.id.psw_info_layout:
			onIntent(ModifyPasswoldActivity.class, PERSONPASSWORD);
			break;
		case R.id.collect_info_layout:
			onIntent(CollectionListActivity.class, PERSONCOLLECT);
			break;
		case R.id.share_setting_layout:
			{
			    Intent intent = new Intent(PersonCenter.this, ShareSetActivity.class);
	            startActivity(intent);
			}
			break; 
		case R.id.invite_code_layout: 
			onIntent(LicenseMaintainActivity.class, INVITECODE);
			break;
		case R.id.message_layout :
			onIntent(ReserveListActivity.class, MESSAGE);
			break;
		case R.id.gift_ticket_layout:
			onIntent(LotteryManageActivity.class, GIFTTICKET);
			break;
		default:
			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == PERSONMESSAGE && resultCode == Activity.RESULT_OK) {
			onIntent(PersonMessageActivity.class);
		}
		if (requestCode == PERSONPASSWORD && resultCode == Activity.RESULT_OK) {
			onIntent(ModifyPasswoldActivity.class);
		}
		if (requestCode == PERSONCOLLECT && resultCode == Activity.RESULT_OK) {
			onIntent(CollectionListActivity.class);
		}
		if (requestCode == INVITECODE && resultCode == Activity.RESULT_OK) {
			onIntent(LicenseMaintainActivity.class);
		}
		if (requestCode == MESSAGE && resultCode == Activity.RESULT_OK) {
			onIntent(ReserveListActivity.class);
		}
		if (requestCode == this.GIFTTICKET && resultCode == Activity.RESULT_OK) {
			onIntent(LotteryManageActivity.class);
		}
		if (requestCode == this.MYALBUM && resultCode == Activity.RESULT_OK) {
			Intent in = new Intent(this, MyAlbumActivity.class);
			this.startActivityForResult(in, MYALBUM_RETURN);
		}
		if (requestCode == this.FRIEND_ALBUM && resultCode == Activity.RESULT_OK) {
			this.onIntent(FriendAlbumRequestActivity.class);
		}
		if (requestCode == MYALBUM_RETURN && resultCode == Activity.RESULT_OK){
			this.setResult(Activity.RESULT_OK);
			this.finish();			
		}
	}

	public void setCurrentActivity(String _activityName, int requestCode)
			throws Exception {
		if (_activityName == null || "".equals(_activityName)) {
			throw new Exception("参数为空");
		}
		if (!ActivityManageHelp.getInstance().contains(_activityName)) {
			throw new Exception("尚未注册此Activity");
		}

		Intent intent = new Intent(this, ActivityManageHelp.getInstance()
				.getActivityClass(_activityName))
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivityForResult(intent, requestCode);
	}

	public void dataUpdate(String arg0, NetworkData arg1) {
		if (arg0 != null) {
			Toast.makeText(this, arg0, Toast.LENGTH_LONG).show();
		} else {

			if (arg1 instanceof GetInboxMessageJsonBean) {
				GetInboxMessageJsonBean mGetInboxMessageJsonBean = (GetInboxMessageJsonBean) arg1;

				if (mGetInboxMessageJsonBean.getResult().equals("0")) {
					// 有系统消息时展示
					getMessageList = mGetInboxMessageJsonBean
							.getGetMessageList();
					
					SharedPreferences msgCount = getSharedPreferences(
							"localMsgCount", Context.MODE_PRIVATE);
					
					//从SharedPreferences中读取上次阅读过的消息总数
					int localMsgCount = msgCount.getInt("msgCount", 1);
					//获取未阅读的消息数量
					int msgCount1 = getMessageList.size() - localMsgCount ;
					
					if (getMessageList.size() > localMsgCount) {
						
						layoutMsgCount.setVisibility(View.VISIBLE);
						
						txtMsgCount.setText(msgCount1+"");
						
					}else{
						
						layoutMsgCount.setVisibility(View.GONE);
						
					}
				}
			}

		}
	}
}
