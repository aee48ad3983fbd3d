/*
 * Lists preferential offers for a city, loaded from the server, and lets the user pick the city or
 * open an offer's detail screen. initData starts a request whose reply reaches dataUpdate; a
 * result code other than "0" hides the list and shows SetDefaultSportDialog, which calls back
 * through refreshData. Choosing a city in ZCitySelectActivity returns through onActivityResult,
 * which updates the city button and reloads the list.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.preference.PreferenceFilter;
import com.android.infinit.weddingdressphone.preference.PreferenceManager;
import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceJsonBean;
import com.android.infinit.weddingdressphone.preference.jsonbean.PreferenceMsgJsonBean;
import com.android.infinit.weddingdressphone.ui.widget.dialog.SetDefaultSportDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ZExitDialog;

import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

public class PreferenceActivity extends Activity implements
		DataUpdateAction,SetDefaultSportDialog.FlashShopsListener {

	private Button cityname;
	private ListView mListView;
	PreferenceListAdapter adapter;
	private ProgressBar progressbar;
	/**
	 * Request code for ZCitySelectActivity; the city is only applied when that screen returns
	 * result code 2.
	 */
	private static final int REQUEST_CITY_CHG = 8;
	/**
	 * Last city chosen in the selector; passed to SetDefaultSportDialog when a query returns no
	 * results.
	 */
	private String choiceCityName="";
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case REQUEST_CITY_CHG:
			switch (resultCode) {
			case 2:
				// An empty area name means no city, so the button falls back to the generic "城市"
				// label and the query is sent with an empty city.
				choiceCityName = data.getExtras().getString("areaname");
				if (choiceCityName.equals("")) {
					cityname.setText("城市");
				} else
					cityname.setText(choiceCityName);

				initData(choiceCityName);
				break;
			}
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.preference_activity);

		cityname=(Button)findViewById(R.id.cityname);
		
		mListView = (ListView) findViewById(R.id.activity_list);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		// The adapter is attached before any data arrives; getCount returns 0 until setmList is
		// called.
		adapter = new PreferenceListAdapter(PreferenceActivity.this);
		mListView.setAdapter(adapter);
		initData("");
		
		cityname.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent mIntent = new Intent();
				mIntent.setClass(PreferenceActivity.this,
						ZCitySelectActivity.class);
				startActivityForResult(mIntent, REQUEST_CITY_CHG);

			}
		});

	}
	
	/**
	 * Shows the progress bar and sends the offer request for the given city; the reply arrives in
	 * dataUpdate, which hides the bar again.
	 */
	private void initData(String choiceCityName) {
		
		progressbar.setVisibility(View.VISIBLE);
		PreferenceManager manager = new PreferenceManager();
		manager.setNotifyObj(PreferenceActivity.this, this);
		PreferenceFilter mPreferenceFilter = new PreferenceFilter();
		mPreferenceFilter.setCity(choiceCityName);
		manager.getPreference(mPreferenceFilter);
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// Hidden first so the spinner stops on both the error path and the success path.
		progressbar.setVisibility(View.GONE);
		if (errorMsg != null) {
			Toast.makeText(PreferenceActivity.this, errorMsg,
					Toast.LENGTH_LONG).show();
		} else {
			if (mNetworkData instanceof PreferenceJsonBean) {
				PreferenceJsonBean bean = (PreferenceJsonBean) mNetworkData;
				// Result "0" means offers were found; any other result hides the list and shows
				// the dialog with the current city, which reports back through refreshData.
				if (bean.getResult().equals("0")) {
					mListView.setVisibility(View.VISIBLE);
					List<PreferenceMsgJsonBean> PreferenceList = bean
							.getVoucherlist();
					adapter.setmList(PreferenceList);
				} else {
					mListView.setVisibility(View.GONE);
					SetDefaultSportDialog mSetDefaultSportDialog = new SetDefaultSportDialog(
							PreferenceActivity.this, R.style.forDialog,choiceCityName,PreferenceActivity.this);
					mSetDefaultSportDialog.show();

				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ZExitDialog mExitDialog = new ZExitDialog(PreferenceActivity.this,
					R.style.forDialog);
			mExitDialog.show();
			return true;

		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
	
	private class PreferenceListAdapter extends BaseAdapter {

		private Context context;

		private List<PreferenceMsgJsonBean> mList;

		private LayoutInflater mInflater;// 该对象能把xml文件转变成相应的view组件

		public List<PreferenceMsgJsonBean> getmList() {
			return mList;
		}

		/**
		 * Replaces the list and tells the ListView to redraw; passing null leaves an empty list
		 * because getCount checks for null.
		 */
		public void setmList(List<PreferenceMsgJsonBean> mList) {
			this.mList = mList;
			notifyDataSetChanged();
		}

		PreferenceListAdapter(Context _context) {

			context = _context;
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public int getCount() {
			return mList != null ? mList.size() : 0;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.preference_info_item, parent, false);
			}
			final PreferenceMsgJsonBean bean = mList.get(position);
			LinearLayout mLayout = (LinearLayout) convertView
					.findViewById(R.id.RelativeLayout01);
			TextView title = (TextView) convertView.findViewById(R.id.title);
			TextView time = (TextView) convertView.findViewById(R.id.time);
			TextView caption = (TextView) convertView.findViewById(R.id.caption);
			TextView number = (TextView) convertView.findViewById(R.id.number);
			TextView city = (TextView) convertView.findViewById(R.id.city);
			ImageView flagimg=(ImageView) convertView.findViewById(R.id.flagimg);
			
			time.setText(bean.getSTART_DATE() +"~"+bean.getEND_DATE());
			title.setText(bean.getNEWS_TITLE());
			caption.setText(Html.fromHtml(bean.getNEWS_INTRO()));
			number.setText(bean.getHITS());
			city.setText("所在城市："+bean.getAREA_NAME());
			// ISOVERTIME "0" shows the shot badge; any other value, including an unexpected one,
			// shows the sover badge. A null value would throw here.
			if(bean.getISOVERTIME().equals("0")){
				flagimg.setBackgroundResource(R.drawable.shot);
			}else{
				flagimg.setBackgroundResource(R.drawable.sover);
			}

			mLayout.setTag(position);
			mLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent mIntent = new Intent();
					Bundle mBundle = new Bundle();
					// The detail screen receives the whole bean as a Serializable plus howtogo set
					// to 1.
					mBundle.putSerializable("PreferenceMsgJsonBean", bean);
					mBundle.putInt("howtogo", 1);
					mIntent.putExtras(mBundle);
					mIntent.setClass(PreferenceActivity.this,
							PreferenceInfoActivity.class);
					startActivity(mIntent);
				}
			});

			return convertView;
		}
	}

	/**
	 * Callback from SetDefaultSportDialog: "全国" or an empty flag reloads with no city filter and
	 * resets the button label, while any other value just keeps the list hidden.
	 */
	@Override
	public void refreshData(String flag) {
		if(flag.equals("全国")||flag.equals("")){
			initData("");
			cityname.setText("城市");
		}else{
			mListView.setVisibility(View.GONE);
		}		
	}
}
