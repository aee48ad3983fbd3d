/*
 * Shows the tips home screen. On creation it reads the stored read list, requests the tip lists
 * through TipsManager with this activity as the callback, and shows a progress bar until
 * dataUpdate runs. A successful response supplies two lists. Fixed tips go into a horizontal image
 * strip. Variable tips are flagged as read when their ID is in the stored list, then split across
 * three KeywordsFlow views. Tapping either kind opens TipsInfoActivity with the whole response,
 * the tapped index and a flag naming the list that index belongs to.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.tips.TipsFilter;
import com.android.infinit.weddingdressphone.tips.TipsManager;
import com.android.infinit.weddingdressphone.tips.jsonbean.TipsMainjson;
import com.android.infinit.weddingdressphone.tips.jsonbean.TipsMainjson.TipsMainMsgjson;
import com.android.infinit.weddingdressphone.ui.widget.HorizontalListView;
import com.android.infinit.weddingdressphone.ui.widget.KeywordsFlow;
import com.android.infinit.weddingdressphone.ui.widget.MyLayout;
import com.android.infinit.weddingdressphone.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.network.NetworkData;

public class TipsHomeActivity extends Activity implements DataUpdateAction,
OnClickListener{

	private KeywordsFlow keywordsFlow1,keywordsFlow2,keywordsFlow3;
	private HorizontalListView toplist1;
	private HListPhotoAdapter horadapter;
	/**
	 * Set from every TipsMainjson response, before its result code is checked; both click paths
	 * hand it whole to TipsInfoActivity, and it is null until the first response arrives.
	 */
	private TipsMainjson mTipsMainjson;
	/**
	 * Read tip IDs stored as one "@"-joined string under "tips_info"; rflag holds the split IDs
	 * and is filled once, in onCreate.
	 */
	private String readlist;
	private String [] rflag;
	private ArrayList<TipsMainMsgjson> variableList = new ArrayList<TipsMainMsgjson>();
	private ArrayList<TipsMainMsgjson> fixedList = new ArrayList<TipsMainMsgjson>();
	/**
	 * Per-flow slices of variableList, rebuilt by initdate, which clears them before refilling.
	 */
	private ArrayList<TipsMainMsgjson> vartemp1 = new ArrayList<TipsMainMsgjson>();
	private ArrayList<TipsMainMsgjson> vartemp2 = new ArrayList<TipsMainMsgjson>();
	private ArrayList<TipsMainMsgjson> vartemp3 = new ArrayList<TipsMainMsgjson>();
	private ProgressBar progressbar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tipshomeactivity);
	
		//初始化控件
		toplist1=(HorizontalListView) findViewById(R.id.toplist1);
		// The strip's adapter is backed by fixedList, so the clicked position is an index into the
		// fixed tip list.
		toplist1.setOnItemClickListener(new OnItemClickListener() {  
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) { 
            	Intent mIntent = new Intent();
				Bundle mBundle = new Bundle();	
				mBundle.putInt("pos", position);
				// "fixed" makes TipsInfoActivity index getFixedTipList with pos.
				mBundle.putString("flag", "fixed");
				mBundle.putSerializable("mTipsMainJsonBean", mTipsMainjson);
				mIntent.putExtras(mBundle);
				mIntent.setClass(TipsHomeActivity.this, TipsInfoActivity.class);
				startActivity(mIntent);
            }  
	    });  
		keywordsFlow1 = (KeywordsFlow) findViewById(R.id.frameLayout1);
		keywordsFlow2 = (KeywordsFlow) findViewById(R.id.frameLayout2);
		keywordsFlow3 = (KeywordsFlow) findViewById(R.id.frameLayout3);
		keywordsFlow1.setDuration(800l);
		keywordsFlow2.setDuration(800l);
		keywordsFlow3.setDuration(800l);
		// One listener serves all three flows; onClick finds the tapped tip by matching its text
		// against variable tip IDs.
		keywordsFlow1.setOnItemClickListener(this);
		keywordsFlow2.setOnItemClickListener(this);
		keywordsFlow3.setOnItemClickListener(this);
		progressbar=(ProgressBar) findViewById(R.id.progressbar);
		SharedPreferences prefs = getSharedPreferences("tips_info", MODE_PRIVATE);
		// With no stored list the default "" splits into a one-element array, so the read-flag
		// loop in dataUpdate still runs safely.
		readlist = prefs.getString("readlist", "");
		rflag = readlist.split("@");
		// The request starts last, after every view the callback and initdate touch has been
		// bound.
		requestlist();
	}
	/**
	 * Adds keywords in list order; the flow's own display is started separately by go2Show.
	 */
	private static void feedKeywordsFlow(KeywordsFlow keywordsFlow,ArrayList<TipsMainMsgjson> arr) {
		for (int i = 0; i < arr.size(); i++) {
			keywordsFlow.feedKeyword(arr.get(i));
		}
	}

	private void requestlist()
	{
		TipsManager mTipsManager=new TipsManager();
		// This activity receives the result through dataUpdate; the filter is left at its defaults
		// for the main list.
		mTipsManager.setNotifyObj(this, this);
		TipsFilter mTipsFilter=new TipsFilter();
		mTipsManager.getTipsMainList(mTipsFilter);
		// Hidden again in dataUpdate on both the error and the success path.
		progressbar.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Flow 3 gets item 0 only when there is at least one variable tip.
	 */
	private void initdate()
	{
		horadapter=new HListPhotoAdapter(this);
		horadapter.setDatas(fixedList);
		toplist1.setAdapter(horadapter);
		vartemp1.clear();
		vartemp2.clear();
		vartemp3.clear();
		// Example with 5 variable tips: flow 3 gets [0], flow 2 gets items 1..len/2 = [1,2], flow
		// 1 gets the rest, [3,4]; with 1 or 2 tips, flow 1 stays empty.
		int len=variableList.size();
		if(len>0)
		{
			vartemp3.add(0, variableList.get(0));
		}
		for(int i=0;i<len/2;i++)
		{
			vartemp2.add(i, variableList.get(i+1));
		}
		for(int j=0;j<len-len/2-1;j++)
		{
			vartemp1.add(j, variableList.get(len/2+1+j));
		}
		feedKeywordsFlow(keywordsFlow1, vartemp1);
		feedKeywordsFlow(keywordsFlow2, vartemp2);
		feedKeywordsFlow(keywordsFlow3, vartemp3);
		keywordsFlow1.go2Show(1);
		keywordsFlow2.go2Show(1);
		keywordsFlow3.go2Show(1);
	}
	class HListPhotoAdapter extends BaseAdapter
	{
		/**
		 * May be null before setDatas; getCount then reports 0.
		 */
		private List<TipsMainMsgjson> datas;
		private Activity activity;
		private LayoutInflater inflater;
		public List<TipsMainMsgjson> getDatas() {
			return datas;
		}

		public void setDatas(List<TipsMainMsgjson> datas) {
			this.datas = datas;
			notifyDataSetChanged();
		}

		public HListPhotoAdapter(Activity _activity) {
			this.activity = _activity;
			this.inflater = LayoutInflater.from(_activity);
		}
		@Override
		public int getCount() {
			return (datas != null ? datas.size() : 0);
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when the list supplies one, inflating only when needed.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.nrow_horitem1,
						parent, false);
			}
			ImageView imagebig = (ImageView) convertView
					.findViewById(R.id.imagebig);
			TextView imagetitle = (TextView) convertView
					.findViewById(R.id.modelname);
			// The image path from the tip is appended to a fixed server prefix; the text after the
			// last dot is passed along as the image type, and the image is requested at 100 by
			// 100.
			String img1Url = "http://www.app-server.example/Hunsha/"+datas.get(position).getTIP_IMG();
			if (!img1Url.equals("")) {
				ImageUtil.setsImage(imagebig, new NetworkImage(
						img1Url, img1Url.substring(img1Url.lastIndexOf(".") + 1)), 100,100,TipsHomeActivity.this);
			}
			imagetitle.setText(datas.get(position).getTIP_NAME());
			return convertView;
		}
		
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) 
	{
		progressbar.setVisibility(View.GONE);
		// A network error is toasted; any other non-TipsMainjson result is ignored.
		if(errorMsg != null)
		{
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
		}
		else if(mNetworkData instanceof TipsMainjson)
		{
			mTipsMainjson=(TipsMainjson) mNetworkData;
			// Result "0" means success; any other code shows the server's description.
			if ("0".equals(mTipsMainjson.getResult())) 
			{
				// Both lists are replaced by the response's lists, not merged with earlier ones.
				variableList=(ArrayList<TipsMainMsgjson>) mTipsMainjson.getVariableTipList();
				fixedList=(ArrayList<TipsMainMsgjson>) mTipsMainjson.getFixedTipList();
               // Each variable tip whose ID appears anywhere in rflag gets read flag "1" before it
               // is handed to the flows.
               for(int i=0;i<variableList.size();i++)
               {
            	   for(int j=0;j<rflag.length;j++)
            	   {
            		   if(variableList.get(i).getID().equals(rflag[j]))
            		   {
            			   variableList.get(i).setReadflag("1");
            		   }
            	   }
               }
				// Runs only after the read flags are set, so the flows receive already-flagged
				// tips.
				initdate();
			}
			else
			{
				Toast.makeText(this, mTipsMainjson.getDesc(), Toast.LENGTH_SHORT).show();
			}
		}

	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onClick(View v) {
		// Only taps on MyLayout items are handled; other views are ignored.
		if (v instanceof MyLayout) {
			String keyword = ((MyLayout) v).getTextView();	
			int vpossition = 0;
			// The last tip whose ID equals the tapped text wins; if none matches, pos stays 0 and
			// the first variable tip opens.
			for (int i = 0;i < variableList.size(); i++) 
			{
				if (keyword.equals(variableList.get(i).getID()))
				{
					vpossition=i;
				}	
			}
			Intent mIntent = new Intent();
			Bundle mBundle = new Bundle();
			mBundle.putInt("pos", vpossition);
			// "variable" makes TipsInfoActivity index getVariableTipList with pos.
			mBundle.putString("flag", "variable");
			mBundle.putSerializable("mTipsMainJsonBean", mTipsMainjson);
			mIntent.putExtras(mBundle);
			mIntent.setClass(this, TipsInfoActivity.class);
			startActivity(mIntent);
			Log.e("Search",keyword);
		}
	}
}
