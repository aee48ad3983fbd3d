/*
 * Online booking form for a single shop. onCreate builds the form, then asks the user service for
 * the logged-in user's profile to prefill phone, name and sex. The submit handler depends on the
 * intent: with a PreferenceMsgJsonBean the booking takes shop and voucher data from it and voucher
 * flag "1", otherwise the shopID and shopName extras with flag "0". Either way the filled
 * OrderGoodsParam goes into a ConfirmOrderDialog together with an InfGoodsManager that reports to
 * this activity. dataUpdate handles both the profile reply and the order result.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.goods.InfGoodsManager;
import com.android.infinit.weddingdressphone.goods.OrderGoodsParam;
import com.android.infinit.weddingdressphone.goods.jsonbean.OrderGoodsResultJsonbean;
import com.android.infinit.weddingdressphone.personpoint.PersonPointManager;
import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceMsgJsonBean;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ConfirmOrderDialog;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.user.User;
import com.ixrivik.tatsujin.user.UserFilter;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

/**
 * 页面-在线预约（单店）
 *
 */
public class OrderActivity extends Activity implements DataUpdateAction {

	private Button submitbt;
	private EditText telelphonenumber, use_name;
	private RadioGroup rgSex, type;
	private TableRow rowshop;
	private LinearLayout rowsale;
	private TextView tvshopName, tvsaledetail;
	private Button back;
	private Spinner mPriceSpinner;
	/**
	 * shopID and shopName start empty and are read from the extras only in the non-promotion path.
	 */
	private String shopID = "";
	private String shopName = "";
	private String flag = "";
	/**
	 * Price text sent with the booking; it starts as price_1 so a submit before any spinner change
	 * still carries a price.
	 */
	private String mSelectPrice;
	private ConfirmOrderDialog mConfirmOrderDialog = null;
	private String flag1 = "flag1";// 标记活动中的“在线预约”
	/**
	 * Set when the intent carries a promotion; it decides which submit handler is installed.
	 */
	private PreferenceMsgJsonBean mPreferenceMsgJsonBean;

	public String getShopID() {
		return shopID;
	}

	public void setShopID(String shopID) {
		this.shopID = shopID;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init runs first so the form views exist when the profile reply fills them.
		init();
		ajxGetUserData();
	}

	private void init() {
		// requestWindowFeature has to precede setContentView or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.order_activity);
		// 初始化默认套价格
		mSelectPrice = getResources().getString(R.string.price_1);

		telelphonenumber = (EditText) findViewById(R.id.telelphonenumber);
		use_name = (EditText) findViewById(R.id.use_name);
		rgSex = (RadioGroup) findViewById(R.id.rgSex);
		type = (RadioGroup) findViewById(R.id.rgType);
		submitbt = (Button) findViewById(R.id.submitbt);
		rowshop = (TableRow) findViewById(R.id.rowshop);
		rowsale = (LinearLayout) findViewById(R.id.rowsale);
		tvshopName = (TextView) findViewById(R.id.tvshopName);
		tvsaledetail = (TextView) findViewById(R.id.tvsaledetail);
		// The stored user name is a first guess; a non-empty real name from the profile reply
		// replaces it.
		use_name.setText(DataStore.getInstance().getUsername());
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				OrderActivity.this.finish();
			}
		});
		// With the int extra "flag1" equal to 1 the shopName extra is shown; the promotion branch
		// below overwrites this text with the promotion's shop name.
		if (getIntent().getExtras().getInt("flag1") == 1) {
			tvshopName
					.setText(getIntent().getExtras().getString("shopName"));
		}
		if (getIntent() != null) {
			mPreferenceMsgJsonBean = (PreferenceMsgJsonBean) getIntent()
					.getSerializableExtra("PreferenceMsgJsonBean");
			// Promotion branch: the sale row becomes visible with the promotion title, and
			// submissions book against the promotion's shop.
			if (mPreferenceMsgJsonBean != null) {
				rowsale.setVisibility(View.VISIBLE);
				tvshopName.setText(mPreferenceMsgJsonBean.getSHOP_NAME());
				tvsaledetail.setText(mPreferenceMsgJsonBean.getNEWS_TITLE());
				submitbt.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						InfGoodsManager mInfGoodsManager = new InfGoodsManager();
						mInfGoodsManager.setNotifyObj(OrderActivity.this,
								OrderActivity.this);
						OrderGoodsParam mCollectGoodsParam = new OrderGoodsParam();
						// An unchecked sex group hits the default case and leaves the sex unset;
						// the type group below works the same way for the remark.
						switch (rgSex.getCheckedRadioButtonId()) {
						case R.id.rbrgMale:
							mCollectGoodsParam.setResSex("男");
							break;
						case R.id.rbrgFemale:
							mCollectGoodsParam.setResSex("女");
							break;
						default:
							break;
						}
						switch (OrderActivity.this.type
								.getCheckedRadioButtonId()) {
						case R.id.rbrgType1:
							mCollectGoodsParam.setRemark("婚纱");
							break;
						case R.id.rbrgType2:
							mCollectGoodsParam.setRemark("写真");
							break;
						default:
							break;
						}

						mCollectGoodsParam.setResPrice(mSelectPrice);

						// The phone is checked before the name, so with both empty only the phone
						// field shows an error; no dialog opens until both are filled.
						if (telelphonenumber.getText().toString() == null
								|| "".equals(telelphonenumber.getText()
										.toString())) {
							telelphonenumber.setError("手机号不能为空");
						} else {
							if (use_name.getText().toString() == null
									|| "".equals(use_name.getText().toString())) {
								use_name.setError("真实姓名不能为空");
							} else {
								mCollectGoodsParam
										.setUserid(DataStore.getInstance()
												.getUserid(OrderActivity.this));
								mCollectGoodsParam.setResName(use_name.getText()
										.toString());
								mCollectGoodsParam
										.setResTel(telelphonenumber.getText()
												.toString());

								// Voucher fields come from the promotion: its shop id and name,
								// its news id as voucher id and its news title as voucher name.
								mCollectGoodsParam
										.setShopid(mPreferenceMsgJsonBean
												.getSHOP_ID());
								mCollectGoodsParam
										.setShopName(mPreferenceMsgJsonBean
												.getSHOP_NAME());
								mCollectGoodsParam
										.setVoucherid(mPreferenceMsgJsonBean
												.getNEWS_ID());
								mCollectGoodsParam
										.setVouchername(mPreferenceMsgJsonBean
												.getNEWS_TITLE());
								mCollectGoodsParam.setVoucherflag("1");

								// The manager passed in notifies this activity, so any order reply
								// produced through the dialog lands in dataUpdate as an
								// OrderGoodsResultJsonbean.
								mConfirmOrderDialog = new ConfirmOrderDialog(
										OrderActivity.this,
										R.style.favdeleteDialog,
										mInfGoodsManager, mCollectGoodsParam);
								mConfirmOrderDialog.show();
							}
						}

					}
				});
			} else {
				// Non-promotion branch: same validation and fields, but the shop comes from the
				// extras and no voucher id or name is set.
				Bundle data = getIntent().getExtras();
				shopID = data.getString("shopID");
				shopName = data.getString("shopName");
				submitbt.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						InfGoodsManager mInfGoodsManager = new InfGoodsManager();
						mInfGoodsManager.setNotifyObj(OrderActivity.this,
								OrderActivity.this);
						OrderGoodsParam mCollectGoodsParam = new OrderGoodsParam();
						switch (rgSex.getCheckedRadioButtonId()) {
						case R.id.rbrgMale:
							mCollectGoodsParam.setResSex("男");
							break;
						case R.id.rbrgFemale:
							mCollectGoodsParam.setResSex("女");
							break;
						default:
							break;
						}
						switch (OrderActivity.this.type
								.getCheckedRadioButtonId()) {
						case R.id.rbrgType1:
							mCollectGoodsParam.setRemark("婚纱");
							break;
						case R.id.rbrgType2:
							mCollectGoodsParam.setRemark("写真");
							break;
						default:
							break;
						}

						mCollectGoodsParam.setResPrice(mSelectPrice);

						if (telelphonenumber.getText().toString() == null
								|| "".equals(telelphonenumber.getText()
										.toString())) {
							telelphonenumber.setError("手机号不能为空");
						} else {
							if (use_name.getText().toString() == null
									|| "".equals(use_name.getText().toString())) {
								use_name.setError("真实姓名不能为空");
							} else {
								mCollectGoodsParam
										.setUserid(DataStore.getInstance()
												.getUserid(OrderActivity.this));
								mCollectGoodsParam.setResName(use_name.getText()
										.toString());
								mCollectGoodsParam
										.setResTel(telelphonenumber.getText()
												.toString());
								mCollectGoodsParam.setShopid(shopID);
								mCollectGoodsParam.setShopName(shopName);
								mCollectGoodsParam.setVoucherflag("0");

								mConfirmOrderDialog = new ConfirmOrderDialog(
										OrderActivity.this,
										R.style.favdeleteDialog,
										mInfGoodsManager, mCollectGoodsParam);
								mConfirmOrderDialog.show();
							}
						}
					}
				});
			}

		}
		mPriceSpinner = (Spinner) findViewById(R.id.price_spinner);
		// Entries come from R.array.price, but the listener maps positions to the price_1 to
		// price_4 strings, so the array and those strings have to stay in the same order.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(this, R.array.price,
						android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mPriceSpinner.setAdapter(adapter);
		mPriceSpinner
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Android also calls this for the initial selection, which sets position
						// 0, price_1.
						mSelectPrice = getPriceByPos(position);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}

					private String getPriceByPos(int pos) {
						String price = "";
						switch (pos) {
						case 0:
							price = getResources().getString(R.string.price_1);
							break;
						case 1:
							price = getResources().getString(R.string.price_2);
							break;
						case 2:
							price = getResources().getString(R.string.price_3);
							break;
						case 3:
							price = getResources().getString(R.string.price_4);
							break;
						// Any position past 3 falls back to price_1, e.g. a fifth array entry
						// would still send price_1.
						default:
							price = getResources().getString(R.string.price_1);
							break;
						}
						return price;
					}
				});
	}

	private void ajxGetUserData() {
		User mUser = new User();
		UserFilter mUserFilter = new UserFilter();
		// The user id comes from the login_info preferences, "0" when none is stored.
		SharedPreferences cityCodePre = getSharedPreferences("login_info", 0);
		String loginuserid = cityCodePre.getString("userid", "0");
		mUserFilter.setUserid(loginuserid);
		// The service id selects the profile lookup; the reply comes back to dataUpdate as a User.
		mUserFilter.setServiceid("getUserMsg");
		mUser.setNotifyObj(this, this);
		mUser.getUserMessage(mUserFilter);
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// Profile and order replies share this callback; an error from either only shows a toast
		// and leaves the form as it is.
		if (errorMsg != null) {
			Toast.makeText(OrderActivity.this, errorMsg, Toast.LENGTH_LONG)
					.show();
		} else {
			if (mNetworkData instanceof User) {
				User mUser = (User) mNetworkData;
				// Only non-empty profile values overwrite the form, so an empty phone keeps
				// whatever the user typed.
				if (mUser.getPhoneNum() != null
						&& !mUser.getPhoneNum().equals("")) {
					telelphonenumber.setText(mUser.getPhoneNum());
				}
				if (mUser.getRealname() != null
						&& !mUser.getRealname().equals("")) {
					use_name.setText(mUser.getRealname());
				}
				if (mUser.getSex() != null && !mUser.getSex().equals("")) {
					// Any non-empty sex value other than the male label checks the female button.
					if (mUser.getSex().equals("男")) {
						RadioButton sexMale = (RadioButton) findViewById(R.id.rbrgMale);
						RadioButton sexFemale = (RadioButton) findViewById(R.id.rbrgFemale);
						sexMale.setChecked(true);
						sexFemale.setChecked(false);
					} else {
						RadioButton sexMale = (RadioButton) findViewById(R.id.rbrgMale);
						RadioButton sexFemale = (RadioButton) findViewById(R.id.rbrgFemale);
						sexMale.setChecked(false);
						sexFemale.setChecked(true);
					}
				}
			} else if (mNetworkData instanceof OrderGoodsResultJsonbean) {
				OrderGoodsResultJsonbean item = (OrderGoodsResultJsonbean) mNetworkData;
				// Result "0" with flag "1" only shows the description and keeps the form open;
				// result "0" otherwise awards points, shows it and closes; any other result only
				// shows it.
				if (item.getResult().equals("0")) {
					if (item.getFalg() != null && item.getFalg().equals("1")) {
						Toast.makeText(OrderActivity.this, item.getDesc(),
								Toast.LENGTH_SHORT).show();
					} else {
						// 添加积分
						PersonPointManager manager = new PersonPointManager();
						// 获取context对象
						manager.setNotifyObj(getApplicationContext(), this);
						manager.addPoint(DataStore.getInstance().getUserid(this),
								"GW007");
						Toast.makeText(OrderActivity.this, item.getDesc(),
								Toast.LENGTH_SHORT).show();
						OrderActivity.this.finish();
					}
				} else {
					Toast.makeText(OrderActivity.this, item.getDesc(),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
