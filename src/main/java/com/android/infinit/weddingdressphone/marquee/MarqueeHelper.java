/*
 * Fetches the marquee list as JSON and turns it into an InfMarqueeList for the caller.
 * handleInputStream reads the whole response into a string and parses it into a MarqueeJsonBean.
 * onUpdateData then copies that bean's header fields and each of its messages into domain objects,
 * and publishes the result through the inherited currentData field. setNetworkRequestMsg supplies
 * a fixed GET request with no parameters.
 */
package com.android.infinit.weddingdressphone.marquee;

import android.content.Context;

import com.android.infinit.weddingdressphone.marquee.jsonbean.MarqueeJsonBean;
import com.android.infinit.weddingdressphone.marquee.jsonbean.MarqueeMsgJsonBean;
import com.ixrivik.tatsujin.domain.InfMarqueeList;
import com.ixrivik.tatsujin.domain.InfMarqueeMsg;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.util.InputStreamTools;

public class MarqueeHelper extends NetworkDataAdapter {
	/**
	 * Rebuilt from scratch on every successful update, so it never mixes entries from two
	 * responses; currentData refers to this same object.
	 */
	private InfMarqueeList mInfMarqueeList;

	public MarqueeHelper(Context context, DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		NetworkRequestMsg mNetworkRequestMsg = new NetworkRequestMsg(
				"http://www.weddingservice.example/Hunsha/Interface/GpadInf.aspx?serviceid=marquee&dataType=json", "GET", null, false,
				"10.0.0.172", 80, null);
		return mNetworkRequestMsg;
	}

	@Override
	public void onUpdateData(NetworkData data) {
		// Anything other than a MarqueeJsonBean, including a null left by a failed parse, leaves
		// currentData untouched.
		if (data instanceof MarqueeJsonBean) {
			MarqueeJsonBean item = (MarqueeJsonBean)data;
			mInfMarqueeList = new InfMarqueeList();
			mInfMarqueeList.setServiceid(item.getServiceid());
			mInfMarqueeList.setResult(item.getResult());
			mInfMarqueeList.setDesc(item.getDesc());
			// The marquee array must be non-null here, because the enhanced for loop throws on
			// null; an empty array yields a list with only the header fields set.
			for (MarqueeMsgJsonBean marquee : item.getMarquee()) {
				InfMarqueeMsg mInfMarqueeMsg = new InfMarqueeMsg();
				mInfMarqueeMsg.setMARQUEE_ID(marquee.getMARQUEE_ID());
				mInfMarqueeMsg.setMARQUEE_NAME(marquee.getMARQUEE_NAME());
				mInfMarqueeMsg.setMARQUEE_ORDER(marquee.getMARQUEE_ORDER());
				mInfMarqueeMsg.setMARQUEE_ISHIT(marquee.getMARQUEE_ISHIT());
				mInfMarqueeMsg.setMARQUEE_HIT_VALUE(marquee
						.getMARQUEE_HIT_VALUE());
				mInfMarqueeList.add(mInfMarqueeMsg);
			} 
			currentData = mInfMarqueeList; 
		}
	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		MarqueeJsonBean mMarqueeBean = null;
		try {
			String jsondata = InputStreamTools.Stream2String(inputStream);
			// Only BizException is caught, so a failed parse returns null while any other
			// unchecked exception still propagates to the caller.
			mMarqueeBean = HttpJsonAdapter.getInstance().get(
					jsondata.toString(), MarqueeJsonBean.class);
		} catch (BizException e) {
			e.printStackTrace();
		}
		return mMarqueeBean;
	}
}
