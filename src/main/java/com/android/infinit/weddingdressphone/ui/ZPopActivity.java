/*
 * Lets the user pick a city from two lists: regions on the left, from the InfAreasList extra, and
 * the chosen region's cities with shop counts on the right. mArea holds the region whose cities
 * are shown, so a city tap is resolved against it. Picking a city finishes the activity with a
 * result for the caller.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.WeddingConfig;
import com.ixrivik.tatsujin.domain.InfAreasList;
import com.ixrivik.tatsujin.domain.InfAreasMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择：左边大区，右边该区的城市(影楼数)。选中城市后保存为默认城市，
 * 以RESULT_OK返回choiceCityNameid、choiceCityName（该城市没有影楼时id为null）；选"全国"时以2返回空的areaname、areaid
 */
public class ZPopActivity extends Activity {

	private ListView areanamelist;
	private ListView citynamelist;
	private InfAreasList mInfAreasList;
	private InfAreasMsg mArea;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zpopactivity);
		mInfAreasList = (InfAreasList) getIntent().getSerializableExtra("areas");
		areanamelist = (ListView) findViewById(R.id.areanamelist);
		citynamelist = (ListView) findViewById(R.id.citynamelist);

		List<String> areas = new ArrayList<String>();
		for (InfAreasMsg item : mInfAreasList.getArealist()) {
			areas.add(item.getAREA_NAME());
		}
		areanamelist.setAdapter(new ArrayAdapter<String>(this, R.layout.area_item, R.id.areaid, areas));
		areanamelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showCities(position);
			}
		});
		citynamelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				returnCity(position);
			}
		});
		// Preselects the first region, so the city list is filled when the screen opens.
		showCities(0);
	}

	// 显示大区的城市
	private void showCities(int position) {
		mArea = mInfAreasList.getArealist().get(position);
		List<String> cities = new ArrayList<String>();
		for (int i = 0; i < mArea.getCityNameList().size(); i++) {
			// The city name, shop count and city id lists are read by the same index; e.g. name
			// "Beijing" with count "12" displays as "Beijing(12)".
			cities.add(mArea.getCityNameList().get(i).trim() + "(" + mArea.getShopNumList().get(i).trim() + ")");
		}
		citynamelist.setAdapter(new ArrayAdapter<String>(this, R.layout.area_item, R.id.areaid, cities));
	}

	private void returnCity(int position) {
		String name = mArea.getCityNameList().get(position).trim();
		Intent mIntent = new Intent();
		// Both nationwide names return result code 2 with empty area values instead of RESULT_OK.
		if ("全国".equals(name) || "中国".equals(name)) {
			mIntent.putExtra("areaname", "");
			mIntent.putExtra("areaid", "");
			setResult(2, mIntent);
		} else {
			String cityid = null;
			// A shop count of "0" leaves cityid null and skips saving the default city, but the
			// name is still returned.
			if (!"0".equals(mArea.getShopNumList().get(position).trim())) {
				cityid = mArea.getCityidList().get(position).trim();
				// 主界面按保存的城市取影楼
				WeddingConfig.saveCityname(this, name);
			}
			mIntent.putExtra("choiceCityNameid", cityid);
			mIntent.putExtra("choiceCityName", name);
			setResult(RESULT_OK, mIntent);
		}
		finish();
	}
}
