/*
 * Runs a one-time user guide that pages through five tip images in a Switcher, with a row of dots
 * under it marking the current page. GgaoImageAdapter feeds the images to the Switcher, and
 * initPointLayout builds one dot per image. Each selection callback calls onAdItemSelect to move
 * the highlighted dot. Taps only matter on the last page: the first shows a toast and the second
 * closes the activity. The adapter must be set before initPointLayout runs, because the dot count
 * is taken from it.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.ui.widget.Switcher;

public class UserGuideActivity  extends Activity {
	private Switcher switcher;
	private LinearLayout pointlayout;
	/**
	 * Array order is page order; the adapter count and the dot count both come from this length,
	 * so adding a drawable here adds both a page and a dot.
	 */
	Integer [] images = {
				R.drawable.tip1,
				R.drawable.tip2,
				R.drawable.tip3,
				R.drawable.tip4,
				R.drawable.tip5,
				
		};

	private GgaoImageAdapter mGgaoImageAdapter;
	
	/**
	 * Counts taps on the last page and is never reset, so once the toast has shown, the next tap
	 * on the last page finishes the activity, even after swiping away and back.
	 */
	private int clickCount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	  	requestWindowFeature( Window.FEATURE_NO_TITLE);
        setContentView(R.layout.userguide);
        
        
		switcher = (Switcher) findViewById(R.id.ad_switch);
		mGgaoImageAdapter = new GgaoImageAdapter(this);
		switcher.setArrowsShow(false);
		switcher.setAdapter(mGgaoImageAdapter);
		switcher.endRefreshAd();
		initSwitcher();
		
		// The dot row must be filled before any selection reaches onAdItemSelect, which casts its
		// children by index.
		pointlayout = (LinearLayout) findViewById(R.id.pointlayout);
		initPointLayout();
	
	}
	private void initSwitcher() {
		switcher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 最后一页需点击两次才关闭引导
				if (position == mGgaoImageAdapter.getCount() - 1) {
					// With five images only position 4 reaches this check; taps on positions 0 to
					// 3 do nothing.
					if (clickCount == 0) {
						Toast.makeText(UserGuideActivity.this, "再点一次开始体验", Toast.LENGTH_SHORT).show();
						clickCount++;
					}else {
						finish();
					}
				}
			}
		});

		switcher.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				onAdItemSelect(position);
				switcher.endRefreshAd();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	private void initPointLayout() {
		pointlayout.removeAllViews();
		for (int i = 0; i < mGgaoImageAdapter.getCount(); i++) {
			 ImageView mImage1 = new ImageView(this);
			 // Dot 0 starts highlighted to match the first page shown.
			 if (i == 0) {
					mImage1.setImageResource(R.drawable.advertising_focus_cirlce_current);
			  } else {
					mImage1.setImageResource(R.drawable.advertising_focus_cirlce);
			  }

			  LinearLayout.LayoutParams mLinearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,  
					  				LinearLayout.LayoutParams.WRAP_CONTENT);  
			  mImage1.setLayoutParams(mLinearLayout);  
			  mImage1.setPadding(5, 5, 5, 5);
			  pointlayout.addView(mImage1);
		}
	}
	

	public  class GgaoImageAdapter  extends BaseAdapter{
		private Context mContext;
		public GgaoImageAdapter(Context c){
			mContext = c;
		}

		@Override
		public int getCount() {
			return images.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Reuses the recycled view when one is passed, so each page is fully reset by the
			// background call below.
			ImageView mImage;
			if (convertView == null) {
				mImage = new ImageView(mContext);
			} else {
				mImage = (ImageView) convertView;
			}
		 	mImage.setScaleType(ImageView.ScaleType.FIT_XY);
			mImage.setBackgroundResource(images[position]);
			return mImage;
		}
	}

	
	private void onAdItemSelect(int position) {
		for (int i = 0; i < mGgaoImageAdapter.getCount(); i++) {
			// Expects pointlayout to hold at least getCount() ImageView children, one per page, as
			// built by initPointLayout.
			if (i == position) {
				((ImageView) pointlayout.getChildAt(i)).setImageResource(R.drawable.advertising_focus_cirlce_current);
			}else {
				((ImageView) pointlayout.getChildAt(i)).setImageResource(R.drawable.advertising_focus_cirlce);
			}
		}
	}

}
