/*
 * Collects a shop's franchise application in a form and posts it through ShopJoinManager. Tapping
 * submit first checks the required fields, then the email and phone formats; an error is shown on
 * the first failing field only, and the request is built and sent only when both checks pass. The
 * reply comes back to dataUpdate, which closes the screen on result "0" and shows the server's
 * message either way.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.shopjoin.ShopJoinJsonbean;
import com.android.infinit.weddingdressphone.shopjoin.ShopJoinManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.Parameter;

/**
 * @ClassName: ShopJoinActivity
 * @Description: 商家加盟
 * 
 */
public class ShopJoinActivity extends Activity implements DataUpdateAction {
	private Button back;
	private Button txtJoin;
	private Button submit;
	private EditText company;
	private EditText address;
	private EditText province;
	private EditText city;
	private EditText contact;
	private EditText qq;
	private EditText phone;
	private EditText web;
	private EditText email;
	private EditText remark;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shopjoin);

		back = (Button) findViewById(R.id.back);
		txtJoin = (Button) findViewById(R.id.txtJoin);
		submit = (Button) findViewById(R.id.submit);
		company = (EditText) findViewById(R.id.company);
		address = (EditText) findViewById(R.id.address);
		province = (EditText) findViewById(R.id.province);
		city = (EditText) findViewById(R.id.city);
		contact = (EditText) findViewById(R.id.contact);
		qq = (EditText) findViewById(R.id.qq);
		phone = (EditText) findViewById(R.id.phone);
		web = (EditText) findViewById(R.id.web);
		email = (EditText) findViewById(R.id.email);
		remark = (EditText) findViewById(R.id.ramark);

		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ShopJoinActivity.this.finish();
			}
		});
		// Opens ShopJoinRuleActivity on top of the form; the form stays as it is underneath.
		txtJoin.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(ShopJoinActivity.this, ShopJoinRuleActivity.class);
				startActivity(intent);
			}
		});
		submit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Because && short-circuits, isFormat runs only after isEmpty passes, so at most
				// one field error is set per tap.
				if (isEmpty() && isFormat()) {
					Parameter param = new Parameter();
					// Values are added as typed: NetworkCore URL-encodes them as UTF-8.
					try {
						param.addParam("companyName", company.getText().toString());
						param.addParam("province", province.getText().toString());
						param.addParam("city", city.getText().toString());
						param.addParam("address", address.getText().toString());
						param.addParam("email", email.getText().toString());
						param.addParam("webSite", web.getText().toString());
						param.addParam("contact", contact.getText().toString());
						param.addParam("mobile", phone.getText().toString());
						param.addParam("qq", qq.getText().toString());
						param.addParam("reamrk", remark.getText().toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
					ShopJoinManager shopJoinManager = new ShopJoinManager();
					shopJoinManager.setNotifyObj(ShopJoinActivity.this, ShopJoinActivity.this);
					// This activity is registered as the notify object, so the reply reaches
					// dataUpdate.
					shopJoinManager.sendJoin(param);
				}
			}
		});
	}

	/**
	 * Returns true only when the phone is valid and the email is either empty or valid; when a
	 * non-empty email is invalid, only its error is set.
	 */
	private boolean isFormat() {
		boolean result = false;

		// An empty email is not checked. A non-empty email must match isEmail. In both cases
		// the phone must match isPhoneNumber.
		if (!"".equals(email.getText().toString())) {
			if (!isEmail(email.getText().toString())) {
				email.setError(getText(R.string.mailformat));
			} else {
				if (!isPhoneNumber(phone.getText().toString())) {
					phone.setError(getText(R.string.telephoneformat));
				} else {
					result = true;
				}
			}
		} else {
			if (!isPhoneNumber(phone.getText().toString())) {
				phone.setError(getText(R.string.telephoneformat));
			} else {
				result = true;
			}
		}

		return result;
	}

	/**
	 * The whole string must be exactly 11 digits starting with 1: "10000000000" passes, while ten
	 * digits or a leading "+" fail.
	 */
	private boolean isPhoneNumber(String phone) {
		String regex = "^(1)\\d{10}$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	/**
	 * Returns true only when company, province, city, address, contact, phone and qq are all
	 * non-empty, checked in that order. The first empty field gets its error and later fields are
	 * not checked. Whitespace counts as filled, and web, email and remark are optional.
	 */
	private boolean isEmpty() {
		boolean result = false;
		if (company.getText() == null || company.getText().toString().equals("")) {
			company.setError(getText(R.string.companynull));
		} else {
			if (province.getText() == null || province.getText().toString().equals("")) {
				province.setError(getText(R.string.provincenull));
			} else {
				if (city.getText() == null || city.getText().toString().equals("")) {
					city.setError(getText(R.string.citynull));
				} else {
					if (address.getText() == null || address.getText().toString().equals("")) {
						address.setError(getText(R.string.addressnull));
					} else {
						if (contact.getText() == null || contact.getText().toString().equals("")) {
							contact.setError(getText(R.string.contactnull));
						} else {
							if (phone.getText() == null || phone.getText().toString().equals("")) {
								phone.setError(getText(R.string.phonenull));
							} else {
								if (qq.getText() == null || qq.getText().toString().equals("")) {
									qq.setError(getText(R.string.qqnull));
								} else {
									result = true;
								}
							}
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * @Title: isEmail
	 * @Description: 检测邮箱地址是否合法
	 * @param @param email
	 * @return boolean
	 */
	private boolean isEmail(String email) {
		String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(email);
		return m.matches();
	}

	/**
	 * On result "0" the screen finishes; in every case the desc is shown in a long toast. Replies
	 * of other types are ignored.
	 */
	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		} else {
			if (mNetworkData instanceof ShopJoinJsonbean) {
				ShopJoinJsonbean shopJoin = (ShopJoinJsonbean) mNetworkData;
				if ("0".equals(shopJoin.getResult())) {
					finish();
				}
				Toast.makeText(this, shopJoin.getDesc(), Toast.LENGTH_LONG).show();
			}
		}
	}
}
