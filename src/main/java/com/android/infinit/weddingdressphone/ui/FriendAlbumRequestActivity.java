/*
 * Lets the user enter a friend's invite code and opens that friend's albums. onCreate prefills a
 * remembered code from DataStore, and the OK button sends the code through FriendAlbumManager,
 * with this activity as the callback. dataUpdate shows the server's description. On result "0" it
 * saves the remember choice and code, reads the first invite entry's user id and name, and opens
 * FriendAlbumActivity unless that id is the current user's.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.personalbum.FriendAlbumManager;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.FriendInviteCodeJsonBean;
import com.android.infinit.weddingdressphone.util.DataStore;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.Parameter;

/**
 * 好友相册申请界面
 */
public class FriendAlbumRequestActivity extends Activity implements DataUpdateAction{
	
	private Button back,btnInvite;
	private ProgressBar progressbar;
	private EditText mInviteCode;
	private CheckBox mMember;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.friend_album_request);
		
		back = (Button) findViewById(R.id.back);
		btnInvite = (Button) findViewById(R.id.btn_ok);
		progressbar= (ProgressBar) findViewById(R.id.progressbar);
		mInviteCode = (EditText) findViewById(R.id.txt_inviteCode);
		mMember = (CheckBox) findViewById(R.id.chk_member);
		// 判断是否已经保存了邀请码 
		if(DataStore.getInstance().getIsMemberInviteCode(FriendAlbumRequestActivity.this)){
			mInviteCode.setText(DataStore.getInstance().getMemberedInviteCode(FriendAlbumRequestActivity.this));
		}else{
			// 没有保存邀请码
			mMember.setChecked(false);
		}
		
		//returns
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
						finish();
			}
		});
		
		 //检查邀请码是否正确
		btnInvite.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String inviteCode = mInviteCode.getText().toString();
				// Empty input only shows a toast; no request is sent and the progress bar stays
				// hidden.
				if(inviteCode!=null&&!"".equals(inviteCode)){
					progressbar.setVisibility(View.VISIBLE);
					Parameter param = new Parameter();
					try {
						// NetworkCore URL-encodes the code as UTF-8.
						param.addParam("invCode", inviteCode);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					FriendAlbumManager friendAlbumManager = new FriendAlbumManager();
					friendAlbumManager.setNotifyObj(FriendAlbumRequestActivity.this, FriendAlbumRequestActivity.this);
					friendAlbumManager.checkFriendInviteCode(param);
				}else{
					Toast.makeText(FriendAlbumRequestActivity.this, "请输入好友邀请码", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	public void dataUpdate(String arg0, NetworkData arg1) {
		// The bar is hidden first, so it clears on both the error path and the success path.
		progressbar.setVisibility(View.GONE);
		if(arg0 != null) {
			//连接失败
			Toast.makeText(this,arg0,Toast.LENGTH_LONG).show();
		}else {
			if(arg1 instanceof FriendInviteCodeJsonBean) {
				FriendInviteCodeJsonBean friendAlbumJsonBean=(FriendInviteCodeJsonBean)arg1;
				Toast.makeText(this,friendAlbumJsonBean.getDesc(),Toast.LENGTH_LONG).show();
				if("0".equals(friendAlbumJsonBean.getResult())){
					
					// The flag is rewritten on every successful check, so unchecking the box stops
					// the next prefill even though the old code stays stored.
					DataStore.getInstance().setIsMemberInviteCode(this, mMember.isChecked());
					if(mMember.isChecked()){
						DataStore.getInstance().setMemberedInviteCode(this, mInviteCode.getText().toString());
					}
					// 获得好友的userid 
					String friendId =friendAlbumJsonBean.getInvCodeInfo().get(0).getUSER_ID();
					String friendName = friendAlbumJsonBean.getInvCodeInfo().get(0).getUsername();
					
					// A code that resolves to the signed-in user only produces a warning and opens
					// nothing.
					if(DataStore.getInstance().getUserid(FriendAlbumRequestActivity.this).equals(friendId)){
						Toast.makeText(FriendAlbumRequestActivity.this, "请不要输入您自己的邀请码！", Toast.LENGTH_SHORT).show();
					}else{
						Intent intent = new Intent();
						intent.setClass(FriendAlbumRequestActivity.this, 
								FriendAlbumActivity.class);
					
						intent.putExtra("friendId", friendId);
						intent.putExtra("friendName", friendName);
						startActivity(intent);
					}
				}
			}
		}
    	
	}

}
