/*
 * Shows a city picker built from WeddingConfig.mInfAreasList and hands the chosen city back to the
 * caller as an activity result. Two index-aligned lists are built: display names, which carry a
 * shop count such as 北京(8) when the intent has isFromShop, and bare names. The first entry is
 * taken out of both lists and shown in globalTv as the whole-country choice. The rest are sorted
 * by pinyin and shown by ZCityAdapter under letter headers. A list tap, an exact-name search, the
 * all-city button, the country entry or the located city each end in returnOK, which sets result
 * code 2 with areaname and areaid and then finishes.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.WeddingConfig;
import com.android.infinit.weddingdressphone.util.ChinesePinyinCollator;
import com.android.infinit.weddingdressphone.util.CompareChinese;
import com.android.infinit.weddingdressphone.util.HanziToPinyin;
import com.ixrivik.tatsujin.domain.InfAreasMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 城市列表
 */

public class ZCitySelectActivity  extends Activity {
	
	private ListView listview;
	private ZCityAdapter myAdapter;
	private AutoCompleteTextView Txtsearch;
	private Button back;
	private Button clrsearch;
	private Button btnsearch;
	private Button btnAllCity;
	private TextView globalTv;
	private TextView gpsTv;
	private String allcity;
	private List<String> citynamelist;
	/**
	 * After sorting this is the same list object as citynamelist, because compositorByPinYing
	 * sorts its argument in place and returns it.
	 */
	private List<String> citynamelist2;
	private List<String> citynametemplist;
	/**
	 * 按作者排序 
	 */
	private final static byte BY_AUTHOR = 0;
	/** 按拼音比较汉字的比较器 */
	private CompareChinese collator;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zcityselectactivity);
		listview = (ListView) findViewById(R.id.listview);
		Txtsearch = (AutoCompleteTextView) findViewById(R.id.Txtsearch);
		myAdapter = new ZCityAdapter(this);
		listview.setAdapter(myAdapter);
		
		back = (Button) findViewById(R.id.back);
		globalTv =(TextView)findViewById(R.id.global_tv);
		clrsearch = (Button) findViewById(R.id.clrsearch);
		btnsearch = (Button) findViewById(R.id.btnsearch);
		btnAllCity= (Button) findViewById(R.id.btnAllCity);
		
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZCitySelectActivity.this.finish();
			}
		});
		// Both lists grow in step, so index i in each refers to the same city, for example 北京(8)
		// and 北京.
		citynamelist = new ArrayList<String>();
		citynametemplist = new ArrayList<String>();
		
		for(InfAreasMsg item : WeddingConfig.mInfAreasList.getArealist()){
			for(int i =0;i <item.getCityNameList().size();i++)
			{
				// Assumes each area's shop-number list is at least as long as its city-name list.
				citynamelist.add(item.getCityNameList().get(i).trim()+"("+item.getShopNumList().get(i).trim()+")");
				citynametemplist.add(item.getCityNameList().get(i).trim());
			}		
		}
		
		
		Intent intent = getIntent();
		// 来自店铺界面时显示带店铺数的城市名，如北京(8)，否则只显示城市名
		boolean isFromShop = intent.getBooleanExtra("isFromShop",false);
		
		if (!isFromShop) {
			// Without isFromShop, the display list becomes a copy of the bare names, so both lists
			// hold identical strings.
			citynamelist = new ArrayList<String>(citynametemplist);
		}
		// Treats the first entry as the whole-country choice and removes it from both lists so
		// they stay aligned. An empty area list makes get(0) throw IndexOutOfBoundsException.
		allcity = citynamelist.get(0);
		citynamelist.remove(0);
		citynametemplist.remove(0);
		
		///对城市拼音排序
		citynamelist2 = compositorByPinYing(citynamelist,BY_AUTHOR);
		// Each list is sorted on its own; the list-tap handler reads both at the same position, so
		// it relies on both sorts placing each city at the same index.
		citynametemplist =compositorByPinYing(citynametemplist,BY_AUTHOR);
		
		myAdapter.setMyWaresBeans(citynamelist2);
		
		
		//清空
		clrsearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Txtsearch.setText("");
			}
		});
        
		//搜索
		btnsearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String searchCity = Txtsearch.getText().toString();
				// Searches only the bare names with an exact match: 北京 is found, but 北京(8) or 北 is
				// not.
				int i = citynametemplist.indexOf(searchCity);
				if (searchCity.length() == 0) {
					Toast.makeText(ZCitySelectActivity.this, "请输入城市名！", Toast.LENGTH_LONG).show();
				}else if (i==-1) {
					Toast.makeText(ZCitySelectActivity.this, "找不到该城市，请重新搜索", Toast.LENGTH_LONG).show();
				}
				else {
					returnOK(searchCity);
				}
			}
			
		});

		//全部城市
		btnAllCity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty area name makes getAreaIdbyName return "", so the caller gets blank
				// values for both areaname and areaid.
				returnOK("");
			}
		});
		
		//全国
		globalTv.setText(allcity);
		globalTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					returnOK("");
			}
		});
				
		//当前定位城市
		gpsTv = (TextView)findViewById(R.id.gps_tv);
		String apnCity = WeddingConfig.getApnCityname(this);
		// A located name of 全国 or 中国 counts as no location, so no click listener is attached and
		// tapping the text does nothing.
		if ("全国".equals(apnCity) || "中国".equals(apnCity) ){
			gpsTv.setText("无法定位当前城市，请在列表中选择");
		} else {
			gpsTv.setText(apnCity);
			
			gpsTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passing true skips the id lookup and sends areaid "-1" with the located
					// name.
					returnOK(gpsTv.getText().toString(),true);
				}
			});
		}
		
		//设置Txtsearch的联想词
		setLatestSearch();
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String areaname = "";
				// Tests the display string; if it is 全国 or 中国, areaname stays "" and the result
				// behaves like the all-city choice.
				if(!citynamelist.get(position).trim().equals("全国") && !citynamelist.get(position).trim().equals("中国"))
				{
					areaname = citynametemplist.get(position);
				}
				returnOK(areaname);

			}
		});
	}
	
	//设置Txtserach的联想词，利用 setAdapter(ArrayAdapter<String> 参数)
	private void setLatestSearch() {
		// Suggestions use the sorted bare names, so a picked suggestion matches the exact-name
		// search.
		String[] strsSearch = new String[citynametemplist.size()];

		for (int i = 0; i < strsSearch.length; i++) {
			strsSearch[i] = citynametemplist.get(i).toString();
		}
		final ArrayAdapter<String>adapter = new ArrayAdapter<String>(this,R.layout.simple_spinner_item, strsSearch);
		Txtsearch.setAdapter(adapter);
	}

	/**
	 * The caller receives result code 2 with the string extras areaname and areaid.
	 */
	private void returnOK(String areaname,Boolean isLocate) {
		Intent mIntent = new Intent();
		Bundle mBundle = new Bundle();
		mBundle.putString("areaname", areaname);
		if (isLocate){
			mBundle.putString("areaid","-1");
		} else {
			mBundle.putString("areaid",getAreaIdbyName(areaname));
		}
		mIntent.putExtras(mBundle);
		// 设置结果，并进行传送
		setResult(2, mIntent);
		finish();
	}
	
	private void returnOK(String areaname) {
		returnOK(areaname,false);
	}
	
	/**
	 * 根据cityname得到cityid
	 */
	private String getAreaIdbyName(String areaName) {
		// Returns the id of the first city, in area order, whose trimmed name appears inside
		// areaName. For example, 北京(8) matches 北京. An empty name skips the scan and returns "".
		if (!"".equals(areaName)) {
			for (InfAreasMsg item : WeddingConfig.mInfAreasList.getArealist()) {
				for (int i = 0; i < item.getCityNameList().size(); i++) {
					if (areaName.contains(item.getCityNameList().get(i).trim())) {
						return item.getCityidList().get(i).trim();
					}
				}
			}
		}
		return "";
	}
	
	/**
	 * 按照拼音排序列表 
	 */
	private List<String> compositorByPinYing(List<String> _list, byte bByType) {
		// The collator is kept in a field and is replaced on every call; the sort changes the
		// passed list itself.
		collator = ChinesePinyinCollator.getInstance(getResources(), bByType);
		Collections.sort(_list,collator);
		return _list;
	}
	
	
 class ZCityAdapter extends BaseAdapter {
		Activity context;	
		LayoutInflater inflater;
		private List<String> myWaresBeans;
		
		public List<String> getMyWaresBeans() {
			return myWaresBeans;
		}

		public void setMyWaresBeans(List<String> myWaresBeans) {
			this.myWaresBeans = myWaresBeans;
		}
		
		public ZCityAdapter(Activity context){
			this.context=context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Reports no rows until setMyWaresBeans has supplied a list.
			return myWaresBeans != null?myWaresBeans.size():0;
			}

		@Override
		public Object getItem(int position) {
			return myWaresBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a fresh row on every call and ignores convertView.
			View view = inflater.inflate(R.layout.zcityselect_item, null);

			TextView text_first_char_hint = (TextView) view.findViewById(R.id.text_first_char_hint);
			TextView city_name = (TextView) view.findViewById(R.id.city_name);
			
			char preview_first_char = ' ';
			char first_char = ' ';

			// For row 0 the previous letter stays ' ', so the first row always shows a header.
			if (position - 1 >= 0) {
				preview_first_char = Character.toUpperCase(HanziToPinyin.hanziToPinyin(myWaresBeans.get(position - 1))
						.charAt(0));
			}

			// 首字母与上一项不同时显示字母分组标题
			first_char = Character.toUpperCase(HanziToPinyin.hanziToPinyin(myWaresBeans.get(position)).charAt(0));
			// For 北京, 保定, 成都 this shows B above row 0, nothing above row 1 and C above row 2. It
			// relies on hanziToPinyin returning a non-empty string for charAt(0).
			if (first_char != preview_first_char) {
				text_first_char_hint.setVisibility(View.VISIBLE);
				text_first_char_hint.setText(String.valueOf(first_char));
			} else {
				text_first_char_hint.setVisibility(View.GONE);
			}

			city_name.setText(myWaresBeans.get(position));
			
			return view;
		}
	}

}
