/*
 * Lets the user change their password. When OK is tapped, isOk checks that all three fields are
 * filled and the two new entries match. Then both the old and new passwords are MD5-hashed and
 * sent with the user id from the "login_info" preferences through User.modifyPassword. The
 * server's answer comes back through dataUpdate as a toast, and the back button simply finishes
 * the screen.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.ixrivik.tatsujin.domain.InfModifyMsg;
import com.ixrivik.tatsujin.user.User;
import com.ixrivik.tatsujin.user.UserFilter;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.util.MD5Encryption;

public class ModifyPasswoldActivity extends Activity implements DataUpdateAction{
	private Button btnOK;
	private Button back;
	
	private EditText oldPassword;
	private EditText newpassword;
	private EditText newpasswordConfirm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.modifypassword);
		 
		 oldPassword=(EditText)findViewById(R.id.oldPassword);
		 newpassword=(EditText)findViewById(R.id.newpassword);
		 newpasswordConfirm=(EditText)findViewById(R.id.newpasswordConfirm);
		 
		 back=(Button)findViewById(R.id.back);
		 back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		 btnOK=(Button)findViewById(R.id.btnOK);
		 btnOK.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Nothing is sent unless every field passes validation. isOk has already
					// flagged the problem on screen.
					if (isOk()) {
						
						UserFilter mUserFilter = new UserFilter();
						
						SharedPreferences mySharedLoginInfo = getSharedPreferences(
								"login_info", MODE_PRIVATE);
						User mUser = new User();
						// The user id comes from the "login_info" preferences and falls back to
						// "0" when none is stored.
						mUserFilter.setUserid(mySharedLoginInfo.getString("userid", "0"));
						mUserFilter.setServiceid("changeUserPassword");
						
						mUserFilter.setOldPassword(MD5Encryption.encode(oldPassword
								.getText().toString()));
						mUserFilter.setNewPassword(MD5Encryption.encode(newpassword
								.getText().toString()));
						// Registering this activity as the notify object routes the InfModifyMsg
						// response or error message into dataUpdate.
						mUser.setNotifyObj(ModifyPasswoldActivity.this, ModifyPasswoldActivity.this);
						mUser.modifyPassword(mUserFilter);
					}
					
					
					
				}
		 
	 });
	
	
	
	
	 }
	/**
	 * Fields are checked in order, and only the first empty one gets an inline error. For example,
	 * with the old password blank and both new fields blank, only oldPassword shows an error. A
	 * mismatch between the two new entries is reported by a toast instead.
	 */
	private boolean isOk() {
		boolean flag = true;

		if (oldPassword.getText() == null
				|| oldPassword.getText().toString().equals("")) {
			flag = false;
			oldPassword.setError("请输入旧密码");
		} else if (newpassword.getText() == null
				|| newpassword.getText().toString().equals("")) {
			flag = false;
			newpassword.setError("请输入新密码");
		} else if (newpasswordConfirm.getText() == null
				|| newpasswordConfirm.getText().toString().equals("")) {
			flag = false;
			newpasswordConfirm.setError("请再次输入密码");
		} else if (newpassword.getText() != null
				&& newpasswordConfirm.getText() != null) {
			if (!newpassword.getText().toString().equals(
					newpasswordConfirm.getText().toString())) {
				flag = false;
				Toast.makeText(this,
						"两次输入的密码不一致", Toast.LENGTH_SHORT)
						.show();
			}
		}

		return flag;
	}
	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// The activity stays open after either outcome. An error string is shown as a long toast,
		// while a server reply shows its description briefly.
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		} else if (mNetworkData instanceof InfModifyMsg ) {

			InfModifyMsg mInfModifyMsg = (InfModifyMsg) mNetworkData;
			Toast.makeText(this, mInfModifyMsg.getDesc(), Toast.LENGTH_SHORT).show();
			
		}
	}

}
