/*
 * Lists the shops of one chosen area as a grid of logos, three per row. onCreate reads the area id
 * and name from the intent extras and asks InfShopsManager for that area's shops. dataUpdate
 * receives the list, stores it in shoplist and creates or refreshes ImageAdapter. The adapter's
 * getView maps each row to three shop indexes and calls setImage, which draws a cached logo or
 * queues a network load that refreshes the list later, and tapping a logo calls enterMerchant to
 * open that shop. setImage and onDestroy share ListImgCache and myAwaitedCovers, and onDestroy
 * recycles the cached bitmaps.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.shops.InfShopsManager;
import com.android.infinit.weddingdressphone.shops.ShopsFilter;
import com.ixrivik.tatsujin.domain.InfShopsList;
import com.ixrivik.tatsujin.domain.InfShopsMsg;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.RefreshImageView;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.image.ZLImage;
import net.ixrivik.framework.network.NetworkData;

/**按地区查询的影楼列表
 */
public class SearchResultActivity extends Activity implements DataUpdateAction, View.OnClickListener
{

	/**
	 * URLs for which this activity has already queued a refresh runnable, so a row that is bound
	 * again does not register the same URL twice; the runnable's doBefore removes the URL.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	/**
	 * Decoded logos keyed by image file name. setImage fills it, it is also handed to
	 * RefreshImageView, and onDestroy recycles its bitmaps and empties it.
	 */
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String, ZLAndroidImageData>();
	private List<InfShopsMsg> shoplist;
	private ListView shops_List_view;

	private ProgressBar areaProgressBar;

	private Button back;

	/**
	 * Three logos per row; ceil never reports fewer than four rows.
	 */
	private static final int DEFAULT_ONE_ROW_ITEMS = 3,DEFAULT_ROW=4;

	private TextView areashopname;
	private String shopName = "", shopLogoUrl = "", shopaddress = "";
	
	private String choiceCityNameid = "",choiceCityName ="",shopid="";
	
	private InfShopsList mInfShopsList;
	private String isnew = "1";
	private String ishot = "0";
	
	/**
	 * Requested logo size; setImage decodes at twice these values, 200 by 200.
	 */
	private  static final int  IMG_W=100,IMG_H=100;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_result);
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(this);
		areashopname = (TextView) findViewById(R.id.areashopname);
		areashopname.setText(getResources().getString(R.string.main_title, getResources().getString(
				R.string.all_city)));
		areaProgressBar = (ProgressBar) findViewById(R.id.areaProgressBar);
		shops_List_view = (ListView) findViewById(R.id.shops_List_view);
		Bundle bundle = this.getIntent().getExtras();
		choiceCityNameid = bundle.getString("choiceCityNameid");
		choiceCityName = bundle.getString("choiceCityName");
		// Without an area id only a toast is shown and no request is made, so the list stays empty
		// and the title keeps the all-city text.
		if (choiceCityNameid == null)
		{
			Toast.makeText(this, choiceCityName+"暂无影楼信息", Toast.LENGTH_SHORT).show();
		}
		else
		{
			areashopname.setText(getResources().getString(R.string.main_title,
					choiceCityName));
			areaProgressBar.setVisibility(View.VISIBLE);
			InfShopsManager mInfShopsManager = new InfShopsManager();
			mInfShopsManager.setNotifyObj(this, (DataUpdateAction) this);
			// The filter is built from fixed arguments plus the isnew and ishot flags, and the
			// area id is set on it before the request.
			ShopsFilter mShopsFilter = new ShopsFilter("","1", "9999",isnew,ishot);
			mShopsFilter.setAreaid(choiceCityNameid);
			mInfShopsManager.getInfAdByArea(mShopsFilter);
		}
	}

	/**
	 * Adapter whose items are rows, not shops: listRow is the row count, and getView fills each
	 * row's three slots from shoplist.
	 */
	private class ImageAdapter extends BaseAdapter
	{

		public int getListRow()
		{
			return listRow;
		}

		public void setListRow(int listRow)
		{
			this.listRow = listRow;
		}

		/**
		 * 当前页
		 */

		private int page = 1;
		/**
		 * 每页行数
		 */
		private final static int pageNum = 999;
		private Context context;
		/**
		 * 显示几行
		 */
		private int listRow;

		private LayoutInflater mInflater;

		public int getCount()
		{
			// Caps the row count at page times pageNum; with pageNum 999 the first page already
			// covers up to 999 rows.
			return ((page * pageNum) <= listRow) ? (page * pageNum) : listRow;
		}

		public Object getItem(int position)
		{
			return shoplist.get(position);
		}

		public long getItemId(int position)
		{
			return 0;
		}

		public View getView(final int position, View convertView, ViewGroup parent)
		{

			View view = null;

			if (convertView == null)
			{
				view = mInflater.inflate(R.layout.row_image, parent, false);
			}
			else
			{
				view = convertView;
			}
			// All three slots are made visible first because a recycled row may have had some
			// hidden when it showed a shorter last row.
			RelativeLayout RelativeLayout01 = (RelativeLayout)view.findViewById(R.id.RelativeLayout011);
			
			RelativeLayout RelativeLayout02 = (RelativeLayout)view.findViewById(R.id.RelativeLayout012);
			
			RelativeLayout RelativeLayout03 = (RelativeLayout)view.findViewById(R.id.RelativeLayout013);
			
			RelativeLayout01.setVisibility(View.VISIBLE);
			RelativeLayout02.setVisibility(View.VISIBLE);
			RelativeLayout03.setVisibility(View.VISIBLE);
			
			ImageView img1 = (ImageView)view.findViewById(R.id.ImageView01);
			ImageView img2 = (ImageView)view.findViewById(R.id.ImageView02);
			ImageView img3 = (ImageView)view.findViewById(R.id.ImageView03);
			

			// Row position to shop index, for example row 2 gives shops 6, 7 and 8.
			final int i1 = position * DEFAULT_ONE_ROW_ITEMS + 0;
			final int i2 = position * DEFAULT_ONE_ROW_ITEMS + 1;
			final int i3 = position * DEFAULT_ONE_ROW_ITEMS + 2;
			
			// A slot past the end of shoplist is cleared and its container hidden; with 7 shops,
			// row 2 shows one logo and row 3, added by padding, shows none.
			if (i1 < shoplist.size())
			{
				img1.setVisibility(View.VISIBLE);
				String img1Url="http://www.weddingshops.example/Hunsha/"+ shoplist.get(i1).getSHOP_LOGO();
				// The text after the last dot becomes the image type, so a logo ending in .png
				// gives png; with no dot, the whole URL is used.
				setImage(img1,new NetworkImage(img1Url,img1Url.substring(img1Url.lastIndexOf(".") + 1)),IMG_W,IMG_H);
				img1.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// The index is captured as a final, so each click opens the shop at that
						// slot's position.
						enterMerchant(i1);
					}
				});
			}
			else
			{
				img1.setImageBitmap(null);
				img1.setVisibility(View.GONE);
				
				RelativeLayout01.setVisibility(View.GONE);
			}
			// -------------第二个---------------//
			if (i2 < shoplist.size())
			{
				img2.setVisibility(View.VISIBLE);
				String img2Url="http://www.weddingshops.example/Hunsha/"+ shoplist.get(i2).getSHOP_LOGO();
				setImage(img2,new NetworkImage(img2Url,img2Url.substring(img2Url.lastIndexOf(".") + 1)),IMG_W,IMG_H);
				img2.setOnClickListener(new View.OnClickListener()
				{

					public void onClick(View v)
					{
						enterMerchant(i2);
					}
				});
			}
			else
			{
				img2.setImageBitmap(null);
				img2.setVisibility(View.GONE);
				RelativeLayout02.setVisibility(View.GONE);
			}
			// -------------第三个---------------//
			if (i3 < shoplist.size())
			{
				img3.setVisibility(View.VISIBLE);
				String img3Url="http://www.weddingshops.example/Hunsha/"+ shoplist.get(i3).getSHOP_LOGO();
				setImage(img3,new NetworkImage(img3Url,img3Url.substring(img3Url.lastIndexOf(".") + 1)),IMG_W,IMG_H);
				img3.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						enterMerchant(i3);
					}
				});
			}
			else
			{
				img3.setImageBitmap(null);
				img3.setVisibility(View.GONE);
				RelativeLayout03.setVisibility(View.GONE);
			}

			return view;
		}

		public void nextPage()
		{
			// Advances only while rows remain beyond the current page; otherwise it tells the user
			// everything is loaded.
			if (page * pageNum < listRow)
			{
				page++;
				notifyDataSetChanged();
			}
			else
			{
				Toast.makeText(context, "全部加载完毕", Toast.LENGTH_SHORT).show();
			}
		}

		ImageAdapter(Context _context, int _listRow)
		{
			this.context = _context;
			this.listRow = _listRow;
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
	}

	private ImageAdapter mImageAdapter;

	private void enterMerchant(final int i)
	{
		// Ignores a click before any list has arrived or an index beyond its end.
		if (null != shoplist && i < shoplist.size())
		{
			shopid = shoplist.get(i).getSHOP_ID();
			// Name and address are trimmed, and the logo URL is rebuilt with the same prefix the
			// grid uses.
			shopName = shoplist.get(i).getSHOP_NAME().trim();
			shopLogoUrl = "http://www.weddingshops.example/Hunsha/"
					+ shoplist.get(i).getSHOP_LOGO();
			shopaddress = shoplist.get(i).getSHOP_ADDRESS().trim();

			Intent intent = new Intent(this,CommonZThemeActivity.class);
			Bundle mBundle = new Bundle(); 
			// The shop page reads these extras under the keys shopid, shoplogourl, shopName and
			// shopaddress.
			mBundle.putString("shopid", shopid);
			mBundle.putString("shoplogourl", shopLogoUrl);
			mBundle.putString("shopName", shopName);
			mBundle.putString("shopaddress", shopaddress);
			intent.putExtras(mBundle);
			// Opens the shop page with a zoom-fade transition.
			UIcommon.openWindow(SearchResultActivity.this,intent,R.anim.activity_zoomfade_open_in, R.anim.activity_zoomfade_open_out);
		}

	}

	/**
	 * Tags the view with the URL and shows the placeholder at once. It then sets the background to
	 * the decoded logo when one is available, or to the downloading image while a load is pending.
	 */
	private void setImage(ImageView coverView, final NetworkImage image, int width, int height)
	{
		Bitmap coverBitmap = null;
		ZLImage cover = image;
		coverView.setTag(image.Url);
		coverView.setImageResource(R.drawable.ad_state);
		
		if (cover != null)
		{
			ZLAndroidImageData data = null;
			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage)
			{
				final NetworkImage img = (NetworkImage) cover;
				// Already downloaded: the image is decoded once through the manager and kept under
				// its file name, so later rebinds reuse it.
				if (img.isSynchronized())
				{
					data = ListImgCache.get(img.getFileName());
					if (data == null)
					{
						data = mgr.getImageData(img);
						ListImgCache.put(img.getFileName(), data);
					}
				}
				else
				{
					// Not yet downloaded: this runnable refreshes shops_List_view with the image
					// once it arrives.
					RefreshImageView runnable = new RefreshImageView(SearchResultActivity.this,shops_List_view, image.Url,ListImgCache, width, height)
					{
						@Override
						public void doBefore()
						{
							Log.d("ImageLoad", "doBefore" + image.Url);
							myAwaitedCovers.remove(image.Url);
						}
					};
					NetworkImageHelp networkView = NetworkImageHelp.Instance();
					// Starts the download if none is running; if one is running, the runnable is
					// attached only when this activity has not yet queued one for the URL.
					if (!networkView.isCoverLoading(img.Url))
					{
						networkView.performCoverSynchronization(img,runnable);
						myAwaitedCovers.add(img.Url);
					}
					else if (!myAwaitedCovers.contains(img.Url))
					{
						networkView.addCoverSynchronizationRunnable(
								img.Url, runnable);
						myAwaitedCovers.add(img.Url);
					}
				}
			}
			else
			{
				data = mgr.getImageData(cover);
			}
			if (data != null)
			{
				
				// Decodes at double the requested size, which is 200 by 200 for logos.
				coverBitmap = data.getBitmap(width*2, height*2);
			}
		}
		// With no bitmap yet, for example while downloading, the downloading drawable fills the
		// background.
		if (coverBitmap != null)
		{
			coverView.setBackgroundDrawable(new BitmapDrawable(coverBitmap));
		}
		else
		{
			coverView.setBackgroundResource(R.drawable.downloading);
		}
	}

	/**
	 * Network callback. Errors are toasted; an InfShopsList whose result is not "0" hides the list
	 * and toasts its description.
	 */
	public void dataUpdate(String errorMsg, NetworkData mNetworkData)
	{

		if (errorMsg != null)
		{
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		}
		else if (mNetworkData instanceof InfShopsList)
		{

			areaProgressBar.setVisibility(View.GONE);
			mInfShopsList = (InfShopsList) mNetworkData;
			if (!"0".equals(mInfShopsList.getResult()))
			{
				shops_List_view.setVisibility(View.GONE);
				Toast.makeText(this, mInfShopsList.getDesc(), Toast.LENGTH_LONG).show();
			}
			else
			{
				shops_List_view.setVisibility(View.VISIBLE);
				shoplist = mInfShopsList.getShoplist();
				
				// The adapter exists after the first successful reply, so later replies only
				// update its row count and refresh it.
				if (null != shops_List_view.getAdapter())
				{
					
					mImageAdapter.setListRow(ceil(shoplist.size() / (double)DEFAULT_ONE_ROW_ITEMS));
					mImageAdapter.notifyDataSetChanged();
				}
				else
				{
					
					mImageAdapter = new ImageAdapter(SearchResultActivity.this,ceil(shoplist.size() / (double)DEFAULT_ONE_ROW_ITEMS));
					shops_List_view.setAdapter(mImageAdapter);
				}

			}
		}
	}
	/**
	 * Rounds the fractional row count up and pads it to at least DEFAULT_ROW: 7 shops give 2.33,
	 * rounded to 3 and padded to 4, while 13 shops give 5.
	 */
	int ceil(double d){
		int i= (int) Math.ceil(d);
		return (i<DEFAULT_ROW)?DEFAULT_ROW:i;
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.back:
				finish();
				break;
			default:
				break;
		}
	}

	private boolean contain(final MotionEvent ev, final int viewID)
	{
		float x = ev.getRawX();
		float y = ev.getRawY();

		int[] location = new int[2];
		// 获取view在整个屏幕中的位置
		findViewById(viewID).getLocationOnScreen(location);
		// 取得组件最右边的坐标
		int right = location[0] + findViewById(viewID).getWidth();
		// 取得组件最下边的坐标
		int bottom = location[1] + findViewById(viewID).getHeight();
		// 右侧透过去
		if (x > right)
		{
			return false;
		}
		if (x < location[0])
		{
			return false;
		}
		if (y < location[1])
		{
			return false;
		}
		if (y > bottom)
		{
			return false;
		}
		return true;
	}

	protected void onResume()
	{
		super.onResume();
	}

	// 页面销毁
	protected void onDestroy()
	{
		super.onDestroy();
		// Cached bitmaps are recycled before the map is cleared, so their memory is released along
		// with the screen.
		clearImgCache(ListImgCache.values());
		ListImgCache.clear();
		myAwaitedCovers.clear();
	}

	protected void onPause()
	{
		super.onPause();
	}

	/**
	 * Skips null entries and bitmaps that are already recycled, and requests a garbage collection
	 * after each recycle.
	 */
	private void clearImgCache(Collection<ZLAndroidImageData> items)
	{
		for (ZLAndroidImageData item : items)
		{
			if (item != null)
			{
				Bitmap bmp = ((ZLAndroidImageData) item).getMyBitmap();

				if (bmp != null && !bmp.isRecycled())
				{
					bmp.recycle();
					System.gc();
				}
			}
		}
	}
}
