/*
 * Shows the signed-in user's profile and lets them edit and resend it. onCreate binds the views,
 * fills the age spinner from the agerange array and sends a "getUserMsg" request through User,
 * with this activity as the notify object. dataUpdate handles every reply: a User fills the form
 * and caches some values in DataStore, an InfModifyMsg has its description toasted, and any
 * non-null message string is toasted instead. The submit button builds a User from the form and
 * sends it under "changeUserMsg". Both requests share the userid read once in onCreate.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.ui.widget.dialog.AboutCreditDialog;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.domain.InfModifyMsg;
import com.ixrivik.tatsujin.user.User;
import com.ixrivik.tatsujin.user.UserFilter;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

/**
 * 个人信息界面
 * 
 */
public class PersonMessageActivity extends Activity implements DataUpdateAction {
	private Button back;
	private Button submit;
	private EditText nickname, realname, name, etEmail, etQQ, etMsn,
			oftenLocal, etAdress;
	private Spinner spAge;
	private AboutCreditDialog mAboutCreditDialog;
	private RadioButton rbMale, rbFemale;
	private TextView phoneNumber, aboutpoint, totalpoint;
	private String themePic, aboucreditPic;
	private LinearLayout personmessageLayout;
	private ProgressBar progressbar;
	private TableRow tabloginname, tabphone;
	/**
	 * Holds "" only until onCreate replaces it with the stored id, before either request is built.
	 */
	private String userid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.personmessage);
		userid = DataStore.getInstance().getUserid(this);
		progressbar = (ProgressBar) this.findViewById(R.id.progressbar);
		personmessageLayout = (LinearLayout) this
				.findViewById(R.id.personmessageLayout);
		phoneNumber = (TextView) this.findViewById(R.id.phoneNumber);
		name = (EditText) this.findViewById(R.id.name);
		etEmail = (EditText) this.findViewById(R.id.etEmail);
		etQQ = (EditText) this.findViewById(R.id.etQQ);
		etMsn = (EditText) this.findViewById(R.id.etMsn);
		rbMale = (RadioButton) this.findViewById(R.id.rbMale);
		rbFemale = (RadioButton) this.findViewById(R.id.rbFemale);
		spAge = (Spinner) this.findViewById(R.id.spAge);
		oftenLocal = (EditText) this.findViewById(R.id.oftenLocal);
		etAdress = (EditText) this.findViewById(R.id.etAdress);
		realname = (EditText) this.findViewById(R.id.realname);
		nickname = (EditText) this.findViewById(R.id.nickname);
		submit = (Button) this.findViewById(R.id.submit);
		back = (Button) this.findViewById(R.id.back);
		tabloginname = (TableRow) this.findViewById(R.id.tabloginname);
		tabphone = (TableRow) this.findViewById(R.id.tabphone);

		// With the constant first, a null login type takes the else branch and hides both rows
		// instead of throwing.
		if ("normal".equals(DataStore.getInstance().getLogintype())) {
			// 非快登
			tabloginname.setVisibility(View.VISIBLE);
			tabphone.setVisibility(View.VISIBLE);
		} else {
			// 快登
			tabloginname.setVisibility(View.GONE);
			tabphone.setVisibility(View.GONE);
		}

		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

		ArrayAdapter<String> mArrayAdapter;
		// dataUpdate maps the stored age back to a position in this same agerange array, so the
		// two must stay on one resource.
		mArrayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, getResources()
				.getStringArray(R.array.agerange));
		mArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spAge.setAdapter(mArrayAdapter);
		submit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				User mUser = new User();
				// Every text field is trimmed, and a null text is sent as an empty string, so the
				// User never carries null for these values.
				if (phoneNumber.getText() != null) {
					mUser.setPhoneNum(phoneNumber.getText().toString().trim());
				} else {
					mUser.setPhoneNum("");
				}
				if (nickname.getText() != null) {
					mUser.setNickname(nickname.getText().toString().trim());
				} else {
					mUser.setNickname("");
				}
				if (name.getText() != null) {
					mUser.setName(name.getText().toString().trim());
				} else {
					mUser.setName("");
				}
				// When neither radio button is checked, the value still falls back to 女.
				if (rbMale.isChecked()) {
					mUser.setSex("男");
				} else if (rbFemale.isChecked()) {
					mUser.setSex("女");
				} else {
					mUser.setSex("女");
				}
				if (etEmail.getText() != null) {
					mUser.setEmail(etEmail.getText().toString().trim());
				} else {
					mUser.setEmail("");
				}
				// Sends the visible text of the selected age entry, which is the form dataUpdate
				// later looks up.
				mUser.setAge(spAge.getSelectedItem().toString().trim());
				if (etQQ.getText() != null) {
					mUser.setQq(etQQ.getText().toString().trim());
				} else {
					mUser.setQq("");
				}
				if (etMsn.getText() != null) {
					mUser.setMsn(etMsn.getText().toString().trim());
				} else {
					mUser.setMsn("");
				}
				if (oftenLocal.getText() != null) {
					mUser.setInhabit(oftenLocal.getText().toString().trim());
				} else {
					mUser.setInhabit("");
				}

				if (etAdress.getText() != null) {
					mUser.setAddress(etAdress.getText().toString().trim());
				} else {
					mUser.setAddress("");
				}
				if (realname.getText() != null) {
					mUser.setRealname(realname.getText().toString().trim());
				} else {
					mUser.setRealname("");
				}
				// The userid and service id on the filter travel with the request. The filled-in
				// User carries the field values.
				UserFilter mUserFilter = new UserFilter();
				mUserFilter.setUserid(userid);
				mUserFilter.setServiceid("changeUserMsg");
				// The activity implements DataUpdateAction and is registered here, so the
				// InfModifyMsg reply can reach dataUpdate.
				mUser.setNotifyObj(PersonMessageActivity.this,
						PersonMessageActivity.this);
				mUser.modifyMsg(mUserFilter);
			}
		});
		// Loads the current profile on open. The progress bar stays visible and the form stays
		// hidden until a User arrives in dataUpdate.
		User mUser = new User();
		UserFilter mUserFilter = new UserFilter();
		mUserFilter.setUserid(userid);
		mUserFilter.setServiceid("getUserMsg");
		mUser.setNotifyObj(this, this);
		mUser.getUserMessage(mUserFilter);
	}

	/**
	 * arg0 is a message and arg1 the returned data. A non-null arg0 takes priority, and arg1 is
	 * then ignored.
	 */
	public void dataUpdate(String arg0, NetworkData arg1) {
		// On a message the progress bar is left as it is, so a failed load keeps the form hidden.
		if (arg0 != null) {
			Toast.makeText(PersonMessageActivity.this, arg0, Toast.LENGTH_LONG)
					.show();
		} else {
			if (arg1 instanceof User) {
				progressbar.setVisibility(View.GONE);
				personmessageLayout.setVisibility(View.VISIBLE);
				User mUser = (User) arg1;
				// Only non-empty values overwrite a view, so fields the server leaves blank keep
				// what the layout already shows.
				if (mUser.getPhoneNum() != null
						&& !mUser.getPhoneNum().equals("")) {
					phoneNumber.setText(mUser.getPhoneNum());
				}
				// A name already on record is shown read-only in white. Submit still reads it back
				// and sends it unchanged.
				if (mUser.getName() != null && !mUser.getName().equals("")) {
					name.setText(mUser.getName());
					name.setEnabled(false);
					name.setTextColor(Color.WHITE);
				}

				// Any non-empty value other than 男 checks the female button.
				if (mUser.getSex() != null && !mUser.getSex().equals("")) {
					if (mUser.getSex().equals("男")) {
						rbMale.setChecked(true);
					} else {
						rbFemale.setChecked(true);
					}
				}
				if (mUser.getEmail() != null && !mUser.getEmail().equals("")) {
					etEmail.setText(mUser.getEmail());
				}
				// Finds the first entry equal to the stored age; for example, a match with the
				// third entry selects index 2. With no match, the spinner keeps its current
				// selection.
				if (mUser.getAge() != null && !mUser.getAge().equals("")) {
					String[] agerange = getResources().getStringArray(
							R.array.agerange);
					for (int i = 0; i < agerange.length; i++) {
						if (agerange[i].equals(mUser.getAge())) {
							spAge.setSelection(i);
							break;
						}
					}
				}
				if (mUser.getQq() != null && !mUser.getQq().equals("")) {
					etQQ.setText(mUser.getQq());
				}
				if (mUser.getMsn() != null && !mUser.getMsn().equals("")) {
					etMsn.setText(mUser.getMsn());
				}
				if (mUser.getAddress() != null
						&& !mUser.getAddress().equals("")) {
					etAdress.setText(mUser.getAddress());
				}
				if (mUser.getInhabit() != null
						&& !mUser.getInhabit().equals("")) {
					oftenLocal.setText(mUser.getInhabit());
				}
				if (mUser.getRealname() != null
						&& !mUser.getRealname().equals("")) {
					realname.setText(mUser.getRealname());
				}
				if (mUser.getNickname() != null
						&& !mUser.getNickname().equals("")) {
					nickname.setText(mUser.getNickname());
				}
				// Caches the returned email and phone as they are, even empty or null, unlike the
				// view updates above. It also sets the person-message flag.
				DataStore.getInstance().setEmail(mUser.getEmail());
				DataStore.getInstance().setTelenumber(mUser.getPhoneNum());
				DataStore.getInstance().setPersonMessage(true);
			} else if (arg1 instanceof InfModifyMsg) {
				Toast.makeText(PersonMessageActivity.this,
						((InfModifyMsg) arg1).getDesc(), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

}
