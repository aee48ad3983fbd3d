/*
 * Loads the list of areas, with their cities and shop counts, from the arealist service and
 * reshapes it into an InfAreasList. handleInputStream parses the reply into an AreasInfJsonbean.
 * onUpdateData then copies the status fields and converts each area entry, splitting its
 * comma-joined city ids, names and shop numbers into parallel lists. It publishes the result
 * through the inherited currentData field.
 */
package com.android.infinit.weddingdressphone.areas;

import android.content.Context;

import com.android.infinit.weddingdressphone.areas.jsonbean.AreasInfJsonbean;
import com.android.infinit.weddingdressphone.areas.jsonbean.AreasInfMsgJsonbean;
import com.ixrivik.tatsujin.domain.InfAreasList;
import com.ixrivik.tatsujin.domain.InfAreasMsg;

import java.io.InputStream;
import java.util.ArrayList;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

/**
 * 获取地区及地区下的店铺数
 * 
 */

public class InfAreasHelper extends NetworkDataAdapter {
	/**
	 * Rebuilt from scratch on each onUpdateData call that receives a parsed bean; otherwise the
	 * previous value, null at first, is what gets published.
	 */
	private InfAreasList mInfAreasList;

	public InfAreasHelper(Context context, DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		// The area list request takes no parameters, but an empty Parameter is still passed.
		Parameter param = new Parameter();

		NetworkRequestMsg networkMessage = new NetworkRequestMsg(
				"http://www.weddingdress.example/Hunsha/Interface/GpadInf.aspx?serviceid=arealist&dataType=json&", "GET",
				param, false, "10.0.0.172", 80, null);

		return networkMessage;
	}

	@Override
	public void onUpdateData(NetworkData currentData) {
		if (currentData instanceof AreasInfJsonbean) {
			AreasInfJsonbean item = (AreasInfJsonbean) currentData;
			this.mInfAreasList = new InfAreasList();
			mInfAreasList.setServiceid(item.getServiceid());
			mInfAreasList.setResult(item.getResult());
			mInfAreasList.setDesc(item.getDesc());
			for (AreasInfMsgJsonbean amj : item.getArealist()) {
				InfAreasMsg iam = new InfAreasMsg();
				iam.setAREA_ID(amj.getAREA_ID());
				iam.setAREA_NAME(amj.getAREA_NAME());
				iam.setTotalrows(amj.getTotalrows());
				// For example, ids "1,2,3", names "A,B,C" and shop numbers "4,0,7" give the lists
				// [1,2,3], [A,B,C] and [4,0,7], matched by position. All three loops run once per
				// id. String.split drops trailing empty strings, so "1,2," yields two ids.
				String[] strid = amj.getCityid().split(",");
				ArrayList<String> stridList = new ArrayList<String>();
				for (int i = 0; i < strid.length; i++) {
					stridList.add(strid[i]);
				}
				String[] strName = amj.getCityName().split(",");
				ArrayList<String> strNameList = new ArrayList<String>();
				for (int i = 0; i < strid.length; i++) {
					strNameList.add(strName[i]);
				}
				String[] strNum = amj.getShopNum().split(",");
				ArrayList<String> strNumList = new ArrayList<String>();
				for (int i = 0; i < strid.length; i++) {
					strNumList.add(strNum[i]);
				}
				iam.setShopNumList(strNumList);
				iam.setCityNameList(strNameList);
				iam.setCityidList(stridList);
				// The original comma-joined strings are stored as well, next to the split lists.
				iam.setShopNum(amj.getShopNum());
				iam.setCityid(amj.getCityid());
				iam.setCityName(amj.getCityName());
				this.mInfAreasList.add(iam);
			}
		}
		this.currentData = this.mInfAreasList;

	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		AreasInfJsonbean mAreasInfJsonbean = null;
		// Reading the stream happens outside the try; any exception during parsing is caught and
		// the method returns null.
		String jsondata = InputStreamTools.Stream2String(inputStream);
		try {
			mAreasInfJsonbean = HttpJsonAdapter.getInstance().get(jsondata,
					AreasInfJsonbean.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAreasInfJsonbean;
	}

}
