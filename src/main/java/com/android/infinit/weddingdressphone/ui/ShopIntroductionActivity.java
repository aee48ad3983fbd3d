/*
 * Shows a shop's introduction as a full-screen overlay: a swipeable gallery of intro images with
 * matching HTML text, the shop logo, and buttons that open the shop address in a map, add the shop
 * to favourites and place an order. The intent must carry a ShopIntroJsonBean under
 * "ShopIntroMsg"; its shopintro list drives the gallery and text, and only the first shopinfo
 * entry is used. Images are decoded at once when already synchronized, or else fetched by a
 * background download whose callback redraws them. ListImgCache and myAwaitedCovers are shared by
 * both paths and are released in onDestroy. Replies for favourites and orders arrive in
 * dataUpdate, which shows the server's message and may request points.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.goods.CollectGoodsParam;
import com.android.infinit.weddingdressphone.goods.AddOrderFilter;
import com.android.infinit.weddingdressphone.goods.InfGoodsManager;
import com.android.infinit.weddingdressphone.goods.jsonbean.AddOderResultJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.CollectGoodsResultJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.OrderGoodsResultJsonbean;
import com.android.infinit.weddingdressphone.personpoint.PersonPointManager;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopInfoJsonBean;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopIntroJsonBean;
import com.android.infinit.weddingdressphone.shops.jsonbean.ShopIntroMsgJsonBean;
import com.android.infinit.weddingdressphone.ui.widget.Switcher;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ShopOrderDialog;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.io.Serializable;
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
import net.ixrivik.framework.util.IntentTools;

/**
 * Implements DataUpdateAction so the goods and points managers it registers with setNotifyObj can
 * report replies through dataUpdate.
 */
public class ShopIntroductionActivity extends Activity implements DataUpdateAction {
		
	private Switcher shop_switch;
	private ImageView shoplog;
	private Button addresstv;
	private Button collectshopbt;
	/**
	 * Shop id from the "shopId" extra, used only for orders; favourites use the id of the first
	 * shopinfo entry instead.
	 */
	private String shopID;
	private String shopName;
	private List<ShopIntroMsgJsonBean> mShopIntroList;
	private List<ShopInfoJsonBean> shopinfolist;
	private TextView shopintrotv;
	/*图片视图集合*/
	private HashMap<String, ZLAndroidImageData> ListImgCache=new HashMap<String, ZLAndroidImageData>();
	/*网络图片集合*/
	private HashSet<String> myAwaitedCovers=new HashSet<String>();
	private Button shopintrorder;
	private ImageView typeimage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.shopintroduction);	
		typeimage= (ImageView) findViewById(R.id.typeimage);
		// The extra must be a ShopIntroJsonBean, and both lists read from it must be non-null,
		// because later code calls size() on them.
		Serializable mShopIntroMsg = getIntent().getSerializableExtra("ShopIntroMsg");
		mShopIntroList =((ShopIntroJsonBean)mShopIntroMsg).getShopintro();
		shopinfolist=((ShopIntroJsonBean)mShopIntroMsg).getShopinfo();
		shop_switch = (Switcher) findViewById(R.id.shop_switch);
		shoplog=(ImageView) findViewById(R.id.shoplog);
		addresstv=(Button) findViewById(R.id.addresstv);
		collectshopbt=(Button) findViewById(R.id.collectshopbt);
		shopintrotv=(TextView) findViewById(R.id.shopintrotv);
		shopintrorder=(Button) findViewById(R.id.shopintrorder);
		shopID=getIntent().getStringExtra("shopId");
		shopName=getIntent().getStringExtra("shopName");
		shop_switch.setArrowsShow(true);
		shop_switch.setInterpolator(AnimationUtils.loadInterpolator(this,android.R.anim.decelerate_interpolator));
		// The address button and logo are set up only when at least one shop info entry exists;
		// with none, the button gets no listener and no logo is requested.
		if(shopinfolist.size()>0){
			addresstv.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Route planning is tried first, and any exception falls back to just showing
					// the address on a map.
					try{
					IntentTools.planningWay(ShopIntroductionActivity.this, shopinfolist.get(0).getSHOP_ADDRESS());
					}catch(Exception e){
						IntentTools.openMap(ShopIntroductionActivity.this, shopinfolist.get(0).getSHOP_ADDRESS());
					}
					
				}
			});
		// The logo path is appended to the fixed image base and requested at 300x200, which
		// setAdImage doubles to a 600x400 decode.
		String logourl="http://www.shopserver.example/Hunsha/"+shopinfolist.get(0).getSHOP_LOGO();
		NetworkImage myNetworkImage = new NetworkImage(logourl, "jpg", false);
		setAdImage(shoplog, myNetworkImage, 300, 200);
		}
		// The first entry is shown straight away, so the text and marker are already in place
		// before the switcher reports a selection.
		if(mShopIntroList.size()>0){
			// An IMAGE_ACTION of "3" shows typeimage, and the same value makes a click on that
			// image start a video in handleAdByPosition.
			if("3".equals(mShopIntroList.get(0).getIMAGE_ACTION())){
				typeimage.setVisibility(View.VISIBLE);
			}else{
				typeimage.setVisibility(View.GONE);
			}
			shopintrotv.setText(Html.fromHtml(mShopIntroList.get(0).getINTRO_TEXT()));
		}
		shop_switch.setAdapter(new ImageAdapter(ShopIntroductionActivity.this));
		shop_switch.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the HTML text and the marker in step with the image the switcher has
                // selected.
                shopintrotv.setText(Html.fromHtml(mShopIntroList.get(position).getINTRO_TEXT()));
                if(mShopIntroList.size()> position&&"3".equals(mShopIntroList.get(position).getIMAGE_ACTION())){
    				typeimage.setVisibility(View.VISIBLE);
    			}else{
    				typeimage.setVisibility(View.GONE);
    			}
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
		shop_switch.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleAdByPosition(position);
            }
        });
		// Favouriting needs a shop entry and a logged-in user; otherwise the click does nothing,
		// with no message shown. A CollectGoodsResultJsonbean reply is handled in dataUpdate.
		collectshopbt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(shopinfolist.size()>0){
				if(DataStore.getInstance().isIslogin()){
					InfGoodsManager mInfGoodsManager = new InfGoodsManager();
					mInfGoodsManager.setNotifyObj(ShopIntroductionActivity.this, ShopIntroductionActivity.this);
					CollectGoodsParam mCollectGoodsParam = new CollectGoodsParam();
					mCollectGoodsParam.setUserid(DataStore.getInstance().getUserid(ShopIntroductionActivity.this));
					mCollectGoodsParam.setFavoriteInfo(shopinfolist.get(0).getSHOP_ID());
					mCollectGoodsParam.setFavoriteflag("0");
					mInfGoodsManager.collectGoods(mCollectGoodsParam);
				}
				}
			}
		});
		
		// Ordering has the same two conditions as favouriting and, when they hold, opens the order
		// dialog instead of sending a request.
		shopintrorder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(shopinfolist.size()>0){
					if(DataStore.getInstance().isIslogin()){
						showOrderDialog();
					}
					}
			}
		});
	}
	
	/**
	 * Prefills an order with shopID, the PHONE value saved in the "login_info" preferences (empty
	 * when absent) and the user name, then shows it in ShopOrderDialog.
	 */
	public void showOrderDialog() {
		AddOrderFilter mAddOrderFilter = new AddOrderFilter();
		mAddOrderFilter.setShopid(shopID);
		mAddOrderFilter.setResTel(getSharedPreferences("login_info", 0).getString("PHONE", ""));
		mAddOrderFilter.setXnName(DataStore.getInstance().getUsername());
		new ShopOrderDialog(this, R.style.favdeleteDialog, mAddOrderFilter, null).show();
	}

	/**
	 * @Title: handleAdByPosition
	 * @Description: 点击广告时执行的动作
	 * @param @param position 广告位置
	 * @return void
	 */
	private void handleAdByPosition(int position) {
		// If starting playback throws, a short message tells the user the video could not be
		// played.
		try {
			// The size check stops a click beyond the list from throwing; only entries whose
			// IMAGE_ACTION is "3" start a video, and all others are ignored.
			if ((mShopIntroList != null) && (mShopIntroList.size() > position)) {
				ShopIntroMsgJsonBean ad = mShopIntroList.get(position);
				if("3".equals(ad.getIMAGE_ACTION())){
					IntentTools.playVideo(this, "http://www.shopserver.example/Hunsha/"+ad.getINTRO_VIDEO());
				}
			}
		} catch (Exception e) {
			Toast.makeText(this, "视频无法播放", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Renders one gallery image: the foreground is set to the ad_state placeholder, and the
	 * background gets the bitmap if it is available now, or noad otherwise. Synchronized images
	 * are decoded once and kept in ListImgCache by file name, so later getView calls for the same
	 * file reuse the data.
	 */
	private void setShopImage(final ImageView coverView, final NetworkImage image,
			final int width, final int height) {
		coverView.setImageResource(R.drawable.ad_state);
		Bitmap coverBitmap = null;
		final ZLImage cover = image;
		// Records the URL this view was last asked to show; a recycled convertView has its tag
		// replaced with the newer URL.
		coverView.setTag(image.Url);
		if (cover != null) {
			ZLAndroidImageData data = null;
			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage) {
				final NetworkImage img = (NetworkImage) cover;
				if (img.isSynchronized()) {
					data = ListImgCache.get(img.getFileName());
					if (data == null) {
						data = mgr.getImageData(img);
						ListImgCache.put(img.getFileName(), data);
					}
				} else {

					// The download callback is a RefreshImageView given the switcher, URL, shared
					// cache and size; its doBefore removes the URL from myAwaitedCovers.
					final RefreshImageView runnable=new RefreshImageView(this,shop_switch,image.Url,ListImgCache, width, height){
						@Override
						public void doBefore(){
							myAwaitedCovers.remove(image.Url);
						}
					};
					final NetworkImageHelp networkView = NetworkImageHelp
							.Instance();
					// If no download of this URL is running, one is started with this callback. If
					// one is running and this activity has not yet queued a callback, the callback
					// is added to it. myAwaitedCovers keeps repeated getView calls from queueing
					// duplicate callbacks for the same URL.
					if (!networkView.isCoverLoading(img.Url)) {
						networkView.performCoverSynchronization(img, runnable);
						myAwaitedCovers.add(img.Url);						
					} else if (!myAwaitedCovers.contains(img.Url)) {
						networkView.addCoverSynchronizationRunnable(img.Url,
								runnable);
						myAwaitedCovers.add(img.Url);
					}
				}
			} else {
				data = mgr.getImageData(cover);
			}
			if (data != null) {
				// Decoding is requested at twice the given size; for the gallery's 600x300 that is
				// 1200x600.
				coverBitmap = data.getBitmap(width * 2, height * 2);
			}
		}
		if (coverBitmap != null) {
			
			coverView.setBackgroundDrawable(new BitmapDrawable(coverBitmap));
			
		} else {
			coverView.setBackgroundResource(R.drawable.noad);
		}
	}
	
	/**
	 * Same lookup as setShopImage, but for the logo: no cache, no placeholder, and the bitmap is
	 * set as the view's image only once it is available.
	 */
	private void setAdImage(final ImageView coverView,final NetworkImage image,final int width, final int height) {
		Bitmap coverBitmap = null;
		final ZLImage cover = image;
		if (cover != null) {
			ZLAndroidImageData data = null;
			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage) {
				final NetworkImage img = (NetworkImage) cover;
				if (img.isSynchronized()) {
						data = mgr.getImageData(img);
					
				} else {
					// When the download finishes, setAdImage runs again, now finds the image
					// synchronized and sets it, then drops the URL from myAwaitedCovers.
					final Runnable runnable = new Runnable() { 
						public void run() {						
							// Posting to the UI thread keeps the view update there, whichever
							// thread runs the download callback.
							runOnUiThread(new Runnable() { 
								public void run() {
									setAdImage(coverView, image, width,height);
									myAwaitedCovers.remove(img.Url);
								}
							});
						}
					};
					final NetworkImageHelp networkView = NetworkImageHelp
							.Instance();
					if (!networkView.isCoverLoading(img.Url)) {
						networkView.performCoverSynchronization(img, runnable);
						myAwaitedCovers.add(img.Url);						
					} else if (!myAwaitedCovers.contains(img.Url)) {
						networkView.addCoverSynchronizationRunnable(img.Url,
								runnable);
						myAwaitedCovers.add(img.Url);
					}
				}
			} else {
				data = mgr.getImageData(cover);
			}
			if (data != null) {
				coverBitmap = data.getBitmap(width * 2, height * 2);
			}
		}
		if (coverBitmap != null) {
			coverView.setImageBitmap(coverBitmap);
		}
	}	
	
	/**
	 * Supplies one full-size ImageView per intro entry. getItem returns null and getItemId returns
	 * 0, so the switcher's listeners work from position alone.
	 */
	public class ImageAdapter extends BaseAdapter {
	    private Context mContext;

	    public ImageAdapter(Context context) {
	        mContext = context;
	    }

	    @Override
	    public int getCount() {
	        return mShopIntroList.size();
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
	        ImageView mImage;

	        // A recycled view is reused; its image is reset below and its tag is overwritten in
	        // setShopImage.
	        if(convertView != null) {
	            mImage = (ImageView) convertView;
	        } else {
	            mImage = new ImageView(mContext);
	        }
	        mImage.setScaleType(ImageView.ScaleType.FIT_XY);
	        String ImgUrl = "http://www.shopserver.example/Hunsha/"+mShopIntroList.get(position).getINTRO_IMAGE();
	       
	        mImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	        // The text after the last dot is passed as the image type, so "a/b.png" gives "png";
	        // with no dot, lastIndexOf returns -1 and the whole URL is passed.
	        setShopImage(mImage, new NetworkImage(ImgUrl,ImgUrl.substring(ImgUrl.lastIndexOf(".")+1)), AD_W, AD_H);
	        mImage.setImageResource(R.drawable.ad_state);
	        return mImage;
	    }
	}
	
	/**
	 * Gallery image size given to setShopImage, which decodes at double this.
	 */
	private static final int AD_W =600;
    private static final int AD_H =300;
	
	/**
	 * A non-null errorMsg is shown as it is; otherwise the reply is matched by type. A favourite
	 * or order reply with result "0" and a flag other than "1" also requests points, with GW005 or
	 * GW007 respectively. Each matched reply shows its desc, and any other reply type is ignored.
	 */
	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
		} else {
			if(mNetworkData instanceof CollectGoodsResultJsonbean){
				CollectGoodsResultJsonbean item=(CollectGoodsResultJsonbean)mNetworkData;
				if(item.getResult().equals("0")){
					if(item.getFalg() != null && item.getFalg().equals("1")){
						Toast.makeText(this, item.getDesc(), Toast.LENGTH_SHORT).show();
					}else{
						//获取积分
						PersonPointManager manager = new PersonPointManager();
						// The points manager reports back to this same method.
						manager.setNotifyObj(getApplicationContext(), this);
						manager.addPoint(DataStore.getInstance().getUserid(this),"GW005");
						Toast.makeText(this, item.getDesc(), Toast.LENGTH_SHORT).show();
					}
				}
				else{
					Toast.makeText(this, item.getDesc(), Toast.LENGTH_SHORT).show();
				}
				
			}else if(mNetworkData instanceof OrderGoodsResultJsonbean){
				OrderGoodsResultJsonbean item=(OrderGoodsResultJsonbean)mNetworkData;
				if(item.getResult().equals("0")){
						if(item.getFalg() != null && item.getFalg().equals("1")){
							Toast.makeText(this, item.getDesc(), Toast.LENGTH_SHORT).show();
						}else{
						//获取积分
						PersonPointManager manager = new PersonPointManager();
						manager.setNotifyObj(getApplicationContext(), this);
						manager.addPoint(DataStore.getInstance().getUserid(this),"GW007");
						Toast.makeText(this, item.getDesc(), Toast.LENGTH_SHORT).show();
						}
					}
				else{
					Toast.makeText(this, item.getDesc(), Toast.LENGTH_SHORT).show();
				}
				
			}else if(mNetworkData instanceof AddOderResultJsonbean){
				Toast.makeText(this, ((AddOderResultJsonbean)mNetworkData).getDesc(), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Stops the switcher's refresh, recycles each cached bitmap, then empties the cache and the
	 * set of awaited URLs.
	 */
	@Override
	protected void onDestroy() { 
		super.onDestroy();
		if (shop_switch != null) {
            shop_switch.endRefreshAd();
        }
		clearImgCache(ListImgCache.values());
		ListImgCache.clear();
		myAwaitedCovers.clear();
	}
	
	/**
	 * The switcher refreshes only while the activity is in the foreground: it is started here, and
	 * stopped in onPause and again in onDestroy.
	 */
	@Override
    protected void onResume() {
        super.onResume();
        if (shop_switch != null) {
            shop_switch.refreshAd();
        }
     
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if (shop_switch != null) {
            shop_switch.endRefreshAd();
        }
    }
    
    /**
     * Skips null entries and bitmaps that are already recycled, and requests System.gc after each
     * recycle.
     */
    private void clearImgCache(Collection<ZLAndroidImageData> items) {
		for (ZLAndroidImageData item : items) {
			if (item != null) {
				final Bitmap bmp = item.getMyBitmap();
				if (bmp != null && !bmp.isRecycled()) {
					bmp.recycle();
					System.gc();
				}
			}
		}
	}
    
	/**
	 * Any touch event outside shopInfo closes the screen with the slide animations and is not
	 * passed on, so false is returned; events inside are dispatched normally.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean curtouch=false;
		if(!this.contain(ev)){
			UIcommon.closeWindow(this,R.anim.activity_slide_top_in,R.anim.activity_slide_top_out);
		}
		else{
			curtouch=super.dispatchTouchEvent(ev);
		}

		return curtouch;
	} 
	/**
	 * @Title: contain
	 * @Description: 判断当前区域是否在本视图
	 * @param @param ev
	 * @return boolean
	 */
	private boolean contain(MotionEvent ev){
		boolean tag=false;
		float xcoord = ev.getRawX();
		float ycoord = ev.getRawY();

		//			本视图区域坐标点
		int [] out_location = new int[2]; 
		// Example: shopInfo at screen point (40,100) with size 400x600 spans x 40 to 440 and y 100
		// to 700, so (440,700) is inside and (441,700) is outside.
		findViewById(R.id.shopInfo).getLocationOnScreen(out_location);

		int r0=out_location[0]+findViewById(R.id.shopInfo).getWidth();
		int b0=out_location[1]+findViewById(R.id.shopInfo).getHeight();

		// Points on the edges count as inside. The box is shopInfo's bounds on the screen, the
		// same frame as the raw touch point.
		if((xcoord>r0)||(xcoord<out_location[0]) ||(ycoord<out_location[1])|| (ycoord>b0))
		{
			tag=false;
		}
		else
		{
			tag=true;
		}
		return tag;
	}
}
