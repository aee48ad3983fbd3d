/*
 * Shows the content images of one tip and lets the user swipe to the neighbouring tips of the same
 * list. It takes the list response, start index and list flag from the launching intent, draws one
 * indicator dot per tip, and requests the current tip's content through TipsManager. A horizontal
 * fling moves the index by one within 0..maxBottomIndex, rotates among three ListViews in a
 * ViewFlipper and starts a new request. Only the response for the still-current index reaches
 * dataUpdate, which fills the list matching currentBottomView. Viewing a variable tip adds its ID
 * to the "@"-joined read list in the "tips_info" preferences, the same list TipsHomeActivity uses
 * to flag read tips.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.tips.TipsFilter;
import com.android.infinit.weddingdressphone.tips.TipsManager;
import com.android.infinit.weddingdressphone.tips.jsonbean.TipsInfojson;
import com.android.infinit.weddingdressphone.tips.jsonbean.TipsInfojson.TipsInfoMsgjson;
import com.android.infinit.weddingdressphone.tips.jsonbean.TipsMainjson;
import com.android.infinit.weddingdressphone.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.util.PhoneInfoTools;

public class TipsInfoActivity extends Activity implements DataUpdateAction,OnClickListener
{
	private Button btn_back;
	private ImageView mTopIcon;
	private ListView bottmlist1;
	private ListView bottmlist2;
	private ListView bottmlist3;
	private String [] rflag;
	private String readlist;
	private String tipid;
	private String type;
	/**
	 * From the "tipshow" preference, default true; the hint image stays visible until it is tapped
	 * once.
	 */
	private boolean isnotice;
	private ImageView tipsimage;
	private ProgressBar progressbar;
	private LinearLayout mPointbottom;
	private ViewFlipper flipper2;
	private Animation slideLeftIn;
	private Animation slideLeftOut;
	private Animation slideRightIn;
	private Animation slideRightOut;
	private String flag;
	private int pos;

	public List<TipsInfoMsgjson> mTipsInfoMsgJson = new ArrayList<TipsInfoMsgjson>();
	private TipsMainjson mTipsMainJson;
	private ListPhotoAdapter gridadapter;
	/**
	 * Last valid index of the chosen tip list, set in onCreate before any use; with 5 tips it is
	 * 4.
	 */
	private int maxBottomIndex = 2;
	/**
	 * Index of the shown tip within the chosen list; responses for any other index are dropped.
	 */
	private int currentBottomIndex = 0;
	/**
	 * Which of bottmlist1..3 (0, 1, 2) receives the next successful response; it steps with each
	 * page flip.
	 */
	private int currentBottomView = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nhomeactivity);
		if (getIntent() != null) {
			mTipsMainJson = (TipsMainjson) getIntent().getSerializableExtra("mTipsMainJsonBean");
			flag=getIntent().getExtras().getString("flag");
			// pos defaults to 0 when the extra is absent.
			pos=getIntent().getExtras().getInt("pos",0);
		}
		progressbar=(ProgressBar) findViewById(R.id.progressbar);
		SharedPreferences myVarTipInfo = getSharedPreferences("tips_info", MODE_PRIVATE);
		readlist = myVarTipInfo.getString("readlist", "");
		isnotice = myVarTipInfo.getBoolean("tipshow", true);
		rflag = readlist.split("@");
		mPointbottom = (LinearLayout) findViewById(R.id.mPointbottom);
		flipper2 = (ViewFlipper) findViewById(R.id.flipper2);
		bottmlist1=(ListView) findViewById(R.id.bottmlist1);
		bottmlist2=(ListView) findViewById(R.id.bottmlist2);
		bottmlist3=(ListView) findViewById(R.id.bottmlist3);
		btn_back=(Button) findViewById(R.id.btn_back);
		tipsimage=(ImageView) findViewById(R.id.tipsimage);
		if(isnotice)
		{
			tipsimage.setVisibility(View.VISIBLE);
		}
		else
		{
			tipsimage.setVisibility(View.GONE);
		}
		tipsimage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tipsimage.setVisibility(View.GONE);
				// Persisting false keeps the hint hidden on later visits too.
				SharedPreferences.Editor myVarTipInfo  = getSharedPreferences("tips_info", MODE_PRIVATE).edit();
				myVarTipInfo.putBoolean("tipshow", false);
				myVarTipInfo.commit();
			}
		});
		btn_back.setOnClickListener(this);
		// Any flag other than "variable" selects the fixed tip list.
		if ("variable".equals(flag)) {
			maxBottomIndex = mTipsMainJson.getVariableTipList().size()-1;
		}else {
			maxBottomIndex = mTipsMainJson.getFixedTipList().size()-1;
		}
		currentBottomIndex = pos;
		// Must run before onAdBottomSelect, which indexes the dot views created here.
		initPointLayout();
		onAdBottomSelect(currentBottomIndex);
		requestlist(currentBottomIndex);
		// The detector built here is fed by dispatchTouchEvent.
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		slideLeftIn = AnimationUtils.loadAnimation(this,
				R.anim.slide_left_in);
		slideLeftOut = AnimationUtils.loadAnimation(this,
				R.anim.slide_left_out);
		slideRightIn = AnimationUtils.loadAnimation(this,
				R.anim.slide_right_in);
		slideRightOut = AnimationUtils.loadAnimation(this,
				R.anim.slide_right_out);
		
	}
	class ListPhotoAdapter extends BaseAdapter
	{

		private List<TipsInfoMsgjson> datas;
		private Activity activity;
		private LayoutInflater inflater;
		public List<TipsInfoMsgjson> getDatas() {
			return datas;
		}

		public void setDatas(List<TipsInfoMsgjson> datas) {
			this.datas = datas;
			notifyDataSetChanged();
		}

		public ListPhotoAdapter(Activity _activity) {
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
			// Reuses a recycled row when the list supplies one.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.nrow_horitem3,
						parent, false);
			}
			ImageView gridimages = (ImageView) convertView
					.findViewById(R.id.gridimages);
			// Content path appended to a fixed server prefix; the image is requested at the
			// screen's width and height from PhoneInfoTools.
			String img1Url="http://www.app-server.example/Hunsha/"+datas.get(position).getTIPCON_URL();
			if (!img1Url.equals("")) {
				ImageUtil.setsImage(gridimages, new NetworkImage(
						img1Url, img1Url.substring(img1Url.lastIndexOf(".") + 1)), PhoneInfoTools.getWidth(TipsInfoActivity.this),PhoneInfoTools.getHeight(TipsInfoActivity.this),TipsInfoActivity.this);
			}
			return convertView;
		}
	}

	/**
	 * locate must be a valid index into the list chosen by flag; the tip's ID is kept in tipid so
	 * dataUpdate can record it as read.
	 */
	private void requestlist(int locate)
	{
		 progressbar.setVisibility(View.VISIBLE);
		 if("variable".equals(flag))
		 {
			 tipid=mTipsMainJson.getVariableTipList().get(locate).getID();
		 }
		 else
		 {
			 tipid=mTipsMainJson.getFixedTipList().get(locate).getID(); 
	     }
	     // The display-metrics string is sent as the filter's type.
	     type=PhoneInfoTools.getDisplayMetrics(this);
		 TipsManager mTipsManager=new TipsManager();
		 // Captured for the callback. Example: swiping quickly from tip 1 to 2 to 3 starts three
		 // requests, and the reply for 2 arrives when currentBottomIndex is 3, so it is discarded
		 // and the progress bar stays until the reply for 3.
		 final int requested = locate;
		 mTipsManager.setNotifyObj(this, new DataUpdateAction() {
			 @Override
			 public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
				 // Only the response for the tip currently shown is applied.
				 if (requested == currentBottomIndex) {
					 TipsInfoActivity.this.dataUpdate(errorMsg, mNetworkData);
				 }
			 }
		 });
		 TipsFilter mTipsFilter=new TipsFilter();
		 mTipsFilter.setTipid(tipid);
		 mTipsFilter.setType(type);
		 mTipsManager.getTipsInfoList(mTipsFilter);
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) 
	{
		progressbar.setVisibility(View.GONE);
		if(errorMsg != null)
		{
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
		}
		else if(mNetworkData instanceof TipsInfojson)
		{
			TipsInfojson mInfoJsonBean=(TipsInfojson) mNetworkData;
			// Result "0" means success; other codes show the server's description.
			if (mInfoJsonBean.getResult().equals("0")) {
				mTipsInfoMsgJson = mInfoJsonBean.getTipContentList();
				// Each success gets a new adapter in the ListView named by currentBottomView, the
				// one the flipper has just moved to.
				if (currentBottomView == 0) {
					gridadapter = new ListPhotoAdapter(this);
					gridadapter.setDatas(mTipsInfoMsgJson);
					bottmlist1.setAdapter(gridadapter);
				}else if(currentBottomView == 1){
					gridadapter = new ListPhotoAdapter(this);
					gridadapter.setDatas(mTipsInfoMsgJson);
					bottmlist2.setAdapter(gridadapter);
				}else if(currentBottomView == 2){
					gridadapter = new ListPhotoAdapter(this);
					gridadapter.setDatas(mTipsInfoMsgJson);
					bottmlist3.setAdapter(gridadapter);
				}
				if("variable".equals(flag))
				{
					// add the tip to the read list only once
					boolean isread = false;
					// Checks the current tip against the IDs already recorded.
					for(int i=0;i<rflag.length;i++)
					{
						   if(tipid.equals(rflag[i]))
						   {
							   isread = true;
						   }
					}
					if(!isread)
					{
						// Example: readlist "@7" viewing tip 12 becomes "@7@12", and rflag is
						// re-split to ["", "7", "12"] so a later view of 12 is not appended twice.
						readlist+="@"+tipid;
						rflag = readlist.split("@");
					}
					// Written on every successful variable-tip response, even when the ID was
					// already present.
					SharedPreferences.Editor myVarTipInfo  = getSharedPreferences("tips_info", MODE_PRIVATE).edit();
					myVarTipInfo.putString("readlist", readlist);
					myVarTipInfo.commit();
				}
			}
			else
			{
				Toast.makeText(this, mInfoJsonBean.getDesc(), Toast.LENGTH_SHORT).show();
			}
		}
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Children get the event first, then the detector sees every touch, including ones the
		// lists consume; true is returned regardless of result.
		super.dispatchTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		default:
			break;
		}
		
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;

	/**
	 * Fling thresholds in pixels and pixels per second: vertical drift may be at most 250,
	 * horizontal travel must exceed 120, and |velocityX| must exceed 200.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	class MyGestureDetector extends SimpleOnGestureListener
	{

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
				try {
					// Too diagonal to count as a horizontal swipe.
					if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
						return false;
					// Finger moved right to left: advance to the next tip.
					if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
							&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
					{
						flipper2.setInAnimation(slideLeftIn);
						flipper2.setOutAnimation(slideLeftOut);
						// At the last tip, only the animations are set and no page moves; the
						// method falls through to return false.
						if (currentBottomIndex == maxBottomIndex) {
						} else {
							currentBottomIndex++;
							// Steps forward 0→1→2→0 alongside showNext, choosing the list the next
							// response fills.
							if (currentBottomView == 0) {
								currentBottomView = 1;
							} else if(currentBottomView == 1){
								currentBottomView = 2;
							} else {
								currentBottomView = 0;
							}
							// currentBottomIndex is already updated, so this request's response
							// passes the index check.
							requestlist(currentBottomIndex);
							onAdBottomSelect(currentBottomIndex);
							System.gc();
							flipper2.showNext();
							return true;
						}
					} 
					else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
							&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
					{
						flipper2.setInAnimation(slideRightIn);
						flipper2.setOutAnimation(slideRightOut);
						// At the first tip there is nothing to go back to.
						if (currentBottomIndex == 0) 
						{
						}
						else 
						{
							currentBottomIndex--;
							// Steps backward 0→2→1→0 alongside showPrevious.
							if (currentBottomView == 0) {
								currentBottomView = 2;
							} else if(currentBottomView == 2){
								currentBottomView = 1;
							} else {
								currentBottomView = 0;
							}
							requestlist(currentBottomIndex);
							onAdBottomSelect(currentBottomIndex);
							System.gc();
							flipper2.showPrevious();
							return true;
						}
					}
				} catch (Exception e) {
					// nothing
				}
				return false;
			}
		}
	/**
	 * Builds maxBottomIndex + 1 dots; the first is marked current here, and onCreate re-marks the
	 * start index right after.
	 */
	private void initPointLayout() {
		mPointbottom.removeAllViews();
		for (int i = 0; i < maxBottomIndex + 1; i++) {
			ImageView mImage2 = new ImageView(this);
			if (i == 0) {
				mImage2.setImageResource(R.drawable.advertising_focus_cirlce_current);
			} else {
				mImage2.setImageResource(R.drawable.advertising_focus_cirlce);
			}
			LayoutParams mLinearLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			mImage2.setLayoutParams(mLinearLayout);
			mImage2.setPadding(2, 2, 2, 5);
			mPointbottom.addView(mImage2);
		}
	}

	/**
	 * Relies on mPointbottom holding exactly maxBottomIndex + 1 ImageViews from initPointLayout;
	 * the dot at position is marked current and every other dot is reset.
	 */
	private void onAdBottomSelect(int position) {
		for (int i = 0; i < maxBottomIndex + 1; i++) {
			if (i == position) {
				((ImageView) mPointbottom.getChildAt(i)).setImageResource(R.drawable.advertising_focus_cirlce_current);
			} else {
				((ImageView) mPointbottom.getChildAt(i)).setImageResource(R.drawable.advertising_focus_cirlce);
			}
		}
	}
}
