/*
 * Runs a registration form that takes a phone number, password, sex and optional email, and
 * requires the first two to be non-empty before it sends a registration request through User.
 * onCreate also asks User for a registration description. Both results come back through
 * dataUpdate, which tells them apart by their bean type. On a result of "0", the new user's
 * session fields go into DataStore and the phone, user id and save flag go into the "login_info"
 * preferences. The activity then finishes with RESULT_OK. The same preferences are read at start
 * to restore the phone, password and remember choice.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.domain.RegisterMsg;
import com.ixrivik.tatsujin.user.User;
import com.ixrivik.tatsujin.user.jsonbean.RegDescribeBean;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.util.MD5Encryption;

public class RegisterActivity extends Activity implements DataUpdateAction,
		OnClickListener {
	private EditText registeractivity_telelphonenumber,
			registeractivity_edpasswold, registeractivity_email;
	private CheckBox registeractivity_isckpasswd, registeractivity_rempassword;
	private RadioButton registeractivity_male;
	private Button registeractivity_register, back;
	private RegisterMsg mRegisterMsg;
	private String loginPhone = "";
	private String loginPassword = "";
	private String userid = "";
	private boolean isSave = false;
	private boolean isShowResult=true;

	/**
	 * Returns true only when both fields hold text. The phone is checked first, so the password
	 * error appears only once the phone is filled in.
	 */
	private boolean isLogin() {
		boolean isTrue = false;
		if (registeractivity_telelphonenumber.getText() == null
				|| registeractivity_telelphonenumber.getText().toString()
						.equals("")) {
			registeractivity_telelphonenumber
					.setError(getText(R.string.telephoneisnull));
		} else {
			if (registeractivity_edpasswold.getText() == null
					|| registeractivity_edpasswold.getText().toString()
							.equals("")) {
				registeractivity_edpasswold
						.setError(getText(R.string.passwoldnull));
			} else {
				isTrue = true;
			}
		}
		return isTrue;
	}
	

	public boolean isShowResult() {
		return isShowResult;
	}

	public void setShowResult(boolean isShowResult) {
		this.isShowResult = isShowResult;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.registeractivity);
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// showRegister uses the views that initRegister binds, so this order must hold;
		// showRegister then blanks the phone and password text that initRegister may have
		// restored.
		initRegister();
		showRegister();
		// 注册提示说明
		User mUser = new User();
		// The description request reports back to dataUpdate as a RegDescribeBean.
		mUser.setNotifyObj(this, this);
		mUser.getRegDescribe();
	}

	public void onClick(View v) {
	}

	private void initRegister() {

		registeractivity_telelphonenumber = (EditText) findViewById(R.id.registeractivity_telelphonenumber);
		registeractivity_edpasswold = (EditText) findViewById(R.id.registeractivity_edpasswold);
		registeractivity_isckpasswd = (CheckBox) findViewById(R.id.registeractivity_isckpasswd);
		registeractivity_rempassword = (CheckBox) findViewById(R.id.registeractivity_rempassword);
		registeractivity_male = (RadioButton) findViewById(R.id.registeractivity_male);
		registeractivity_email = (EditText) findViewById(R.id.registeractivity_email);
		registeractivity_register = (Button) findViewById(R.id.registeractivity_register);
		// Checking the box locks the masked password and enables registering
		registeractivity_isckpasswd.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if (registeractivity_isckpasswd.isChecked() == true) {
					registeractivity_edpasswold
							.setTransformationMethod(new PasswordTransformationMethod());
					registeractivity_edpasswold.setTextColor(Color.WHITE);
					// Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 16sp.
					registeractivity_edpasswold.setTextSize(2, 16);
					registeractivity_edpasswold.setEnabled(false);
					registeractivity_register.setEnabled(true);
				} else {
					registeractivity_edpasswold.setEnabled(true);
					registeractivity_edpasswold
							.setTransformationMethod(null);
					registeractivity_register.setEnabled(false);
					registeractivity_edpasswold.setTextColor(Color.BLACK);
				}
			}
		});
		registeractivity_rempassword
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Only toggles isSave; nothing is written until setSavePassword runs after
						// a successful registration.
						if (isChecked) {
							isSave = true;
						} else {
							isSave = false;
						}
					}
				});
		registeractivity_register.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (isLogin() == true) {
					User mUser = new User();
					
					// Spaces are stripped, so "12 34" becomes "1234". loginPhone keeps this value
					// for saving to preferences after success.
					loginPhone = registeractivity_telelphonenumber.getText()
							.toString().replace(" ", "");
					mUser.setPhoneNum(registeractivity_telelphonenumber.getText().toString().replace(" ", ""));
					// The checked male button sends sex "0"; any other state sends "1".
					if (registeractivity_male.isChecked()) {
						mUser.setSex("0");
					} else {
						mUser.setSex("1");
					}
					// loginPassword keeps the typed text for setSavePassword, while the request
					// carries only its MD5 hash.
					loginPassword = registeractivity_edpasswold.getText()
							.toString().replace(" ", "");
					mUser.setPassword(MD5Encryption.encode(
							registeractivity_edpasswold.getText().toString()
									.replace(" ", "")));
					// The email is optional; an empty field is sent as an empty string.
					if (registeractivity_email.getText() != null) {
						mUser.setEmail(registeractivity_email.getText()
								.toString().replace(" ", ""));
					}
					mUser.setNotifyObj(RegisterActivity.this,
							RegisterActivity.this);
					mUser.register();
				}
			}
		});
		// Besides returning the flag, this call loads loginPhone, loginPassword and isSave from
		// preferences.
		getSavedLoginInfo(RegisterActivity.this);
		if (loginPhone != null && !loginPhone.equals("")) {
			setInfo();
		}

	}

	private void setInfo() {
		// Reads preferences again. Flag "save" restores the password and ticks the remember box,
		// which fires its listener and sets isSave; otherwise only the phone is restored.
		if (getSavedLoginInfo(RegisterActivity.this).equals("save")) {
			registeractivity_telelphonenumber.setText(loginPhone);
			
			registeractivity_edpasswold.setText(loginPassword);
			registeractivity_rempassword.setChecked(true);
		} else {
			registeractivity_telelphonenumber.setText(loginPhone);
			registeractivity_rempassword.setChecked(false);
		}
	}

	/**
	 * Returns the stored flag, "unsave" when none was written. It sets isSave to true on "save"
	 * but never back to false, so a value already true stays true.
	 */
	private String getSavedLoginInfo(Context myContext) {
		SharedPreferences myLoginInfo = myContext.getSharedPreferences(
				"login_info", Activity.MODE_PRIVATE);
		loginPhone = myLoginInfo.getString("PHONE","");
		String saveflag = myLoginInfo.getString("FLAG", "unsave");
		if (saveflag.equals("save")) {
			isSave = true;
			try {
				loginPassword = myLoginInfo.getString("PASSWORD","");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			loginPassword = "";
		}
		return saveflag;
	}

	/**
	 * setChecked does not trigger the lock box's click listener, so the password field and
	 * register button keep whatever enabled state they already have.
	 */
	private void showRegister() {
		registeractivity_edpasswold.setTransformationMethod(null);
		registeractivity_telelphonenumber.setText("");
		registeractivity_telelphonenumber.setInputType(InputType.TYPE_CLASS_PHONE);
		registeractivity_edpasswold.setText("");
		registeractivity_isckpasswd.setChecked(false);
		registeractivity_telelphonenumber.setError(null);
		registeractivity_edpasswold.setError(null);
	}

	/**
	 * A non-null errorMsg only shows a toast and leaves the form as it is. Otherwise the bean type
	 * selects the registration or description branch.
	 */
	public void dataUpdate(final String errorMsg, NetworkData mNetworkData) {
		if (errorMsg != null) {
					Toast.makeText(RegisterActivity.this, errorMsg, Toast.LENGTH_LONG) .show();
		} else {
			if (mNetworkData instanceof RegisterMsg) {
				mRegisterMsg = (RegisterMsg) mNetworkData;

						Toast.makeText(RegisterActivity.this, mRegisterMsg.getDesc(),Toast.LENGTH_SHORT).show();
				// The server description is shown whatever the result; only "0" counts as success.
				if (mRegisterMsg.getResult().toString().equals("0")) {
					
					userid = mRegisterMsg.getUserid();
					DataStore.getInstance().setUserid(userid);
					DataStore.getInstance().setRoles("user");
					DataStore.getInstance().setIslogin(true);
					DataStore.getInstance().setUserCredits(mRegisterMsg.getUsercredits());
					DataStore.getInstance().setUserLevel(mRegisterMsg.getUserlevel());
					DataStore.getInstance().setLevelName(mRegisterMsg.getLevelname());
					// Called with true, so the saved flag and password depend on isSave from the
					// remember box.
					setSavePassword(true);
					DataStore.getInstance().setLogintype("normal");
					
					Toast.makeText(RegisterActivity.this, "注册成功",Toast.LENGTH_LONG).show();
					// Set before finish so the calling activity receives RESULT_OK.
					setResult(Activity.RESULT_OK);
					finish();

				} else {
					// A failed registration clears the kept password so a later save cannot write
					// it.
					loginPassword = "";
				}
			}
			else if(mNetworkData instanceof RegDescribeBean){
				RegDescribeBean mRegDescribeBean =(RegDescribeBean)mNetworkData;
				if(mRegDescribeBean.getResult().toString().equals("0")){
					// Shows only the first item's text and assumes the list has at least one
					// entry.
					Toast.makeText(RegisterActivity.this, mRegDescribeBean.getGetInfo().get(0).getITEM_TEXT_CN(), Toast.LENGTH_LONG).show();
				}
			}
		}

	}

	/**
	 * false always clears the password and turns auto-login off. true saves the password and
	 * enables auto-login only when isSave is set. PHONE and userid are written in both cases, and
	 * commit writes synchronously.
	 */
	private void setSavePassword(boolean isSavePassword) {
		SharedPreferences myLoginInfo = getSharedPreferences("login_info",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor myEditor = myLoginInfo.edit();
		if (!isSavePassword) {
			myEditor.putString("PASSWORD", "");
			myEditor.putString("FLAG", "unsave");
			myEditor.putBoolean("AutoLogin", false);
		} else {
			try {
				if (isSave) {
					myEditor.putString("FLAG", "save");
					myEditor.putBoolean("AutoLogin", true);
				} else {
					myEditor.putString("FLAG", "unsave");
					myEditor.putBoolean("AutoLogin", false);
				}

				myEditor.putString("PASSWORD", isSave ? loginPassword : "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		myEditor.putString("PHONE", loginPhone);
		myEditor.putString("userid", userid);
		myEditor.commit();
	}
}
