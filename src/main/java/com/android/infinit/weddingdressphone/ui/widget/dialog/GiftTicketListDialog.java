/*
 * Lists the user's gift tickets in a dialog. The constructor builds the views, then asks
 * GiftTicketManager for the ticket list with this dialog as receiver. dataUpdate hides the spinner
 * and, on result "0", installs an adapter whose rows show shop name, area, code and logo. Logos go
 * through setImage, which shares ListImgCache and myAwaitedCovers across all rows: each download
 * callback is registered once per URL, and data already read is reused by file name.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.giftticket.GiftTicketManager;
import com.android.infinit.weddingdressphone.giftticket.jsonbean.GiftTicketBean;
import com.android.infinit.weddingdressphone.giftticket.jsonbean.GiftTicketListBean;
import com.android.infinit.weddingdressphone.util.DataStore;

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

public class GiftTicketListDialog extends Dialog implements DataUpdateAction{

	private ListView mList = null;
	private ProgressBar mProgress = null;
	private Activity mActivity;
	/**
	 * Alpha is zero, so even rows get a fully transparent background.
	 */
	private final static int COLOR_WHITE = 0x00000000; 
	/**
	 * Black at alpha 0x22 (34 of 255), giving odd rows a light translucent shade.
	 */
	private final static int COLOR_GRAY = 0x22000000;
	/**
	 * URLs with a download callback already registered by this dialog; keeps rebound rows from
	 * registering a second callback for the same URL.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	/**
	 * Image data keyed by file name; filled the first time a synchronized image is read and reused
	 * by later rows that show the same file.
	 */
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String, ZLAndroidImageData>();
	
	public GiftTicketListDialog(Context context, int theme) {
		super(context, theme);
		this.mActivity = (Activity)context;
		// initView runs first so mList and mProgress exist before any dataUpdate call uses them.
		initView();
		initData();
	}

	private void initView() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gift_ticket_list);
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		mList = (ListView) findViewById(R.id.gift_ticket_listview);
		mProgress = (ProgressBar) findViewById(R.id.progressbar);
	}

	private void initData() {
		GiftTicketManager manager = new GiftTicketManager();
		// This dialog, not the activity, receives the result in dataUpdate.
		manager.setNotifyObj(mActivity, this);
		manager.getGiftTicketList(DataStore.getInstance().getUserid(mActivity));		
	}
	
	/**
	 * Binds rows from the ticket list it was given; the row count is that list's size.
	 */
	private class GiftTicketListAdapter extends BaseAdapter {

		private List<GiftTicketBean> mTicketList;
		private LayoutInflater mInflater;
		private Context context;

		GiftTicketListAdapter(Context _context,List<GiftTicketBean> list) {
			mTicketList = list;
			context = _context;
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

	
		public int getCount() {
			return mTicketList.size();
		}
	
		public Object getItem(int position) {
			return null;
		}
	
		
		public long getItemId(int position) {
			return 0;
		}
	
		
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			// Reuses the recycled row view when one is passed and inflates a new one only when
			// convertView is null.
			if (convertView == null) {
				view = mInflater.inflate(R.layout.gift_ticket_list_row, parent, false);
			} else {
				view = convertView;
			}
			final GiftTicketBean bean =  mTicketList.get(position);
			
			RelativeLayout out = (RelativeLayout)view.findViewById(R.id.RelativeLayout01);
			// Alternates row shading: position 3 gives 3 % 2 = 1 and the gray tint, while position
			// 4 gets the transparent one.
			if (position % 2 != 0) {
				out.setBackgroundColor(COLOR_GRAY);
			} else {
				out.setBackgroundColor(COLOR_WHITE);
			}
			ImageView image = (ImageView)view.findViewById(R.id.ImageView01);
			TextView shopName = (TextView)view.findViewById(R.id.shop_name); 
			TextView shopAdd = (TextView)view.findViewById(R.id.area);
			TextView view1 = (TextView)view.findViewById(R.id.code_title);
			TextView view2 = (TextView)view.findViewById(R.id.code);
			
			shopName.setText(bean.getSHOP_NAME());
			shopAdd.setText(bean.getAREA_NAME());
			String imgUrl = "http://www.weddingshop.example/Hunsha/"+bean.getSHOP_LOGO();
			// The logo path is appended to a fixed site root, the text after its last dot is
			// passed as the second argument, and the 100 by 100 size is doubled in setImage.
			setImage(image,new NetworkImage(imgUrl, imgUrl.substring(imgUrl.lastIndexOf(".") + 1)),100,100);
			
			String code = bean.getCREATE_CODE();
			view2.setText(code);
			return view;
		}
	};
	
	/**
	 * Hides the progress bar in every outcome. An error message appears as a long toast. Otherwise
	 * only a GiftTicketListBean with result "0" fills the list; any other result leaves the list
	 * empty with no message.
	 */
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		mProgress.setVisibility(View.GONE);
		if (errorMsg != null) {
			Toast.makeText(mActivity, errorMsg, Toast.LENGTH_LONG).show();
		} else {
			if (mNetworkData instanceof GiftTicketListBean) {
				GiftTicketListBean bean = (GiftTicketListBean)mNetworkData;
				if (bean.getResult().equals("0")) {
					List<GiftTicketBean> ticketList = bean.getGetPromoteList();
					// Each response builds a new adapter, so a later response replaces the whole
					// list.
					GiftTicketListAdapter adapter = new GiftTicketListAdapter(mActivity,ticketList);
					mList.setAdapter(adapter);
				}
			}
		}
	}
	
	/**
	 * Loads a row's logo. It uses cached or manager data when the image is synchronized; otherwise
	 * it starts or joins the download through a RefreshImageView callback and shows a downloading
	 * background meanwhile.
	 */
	private void setImage(final ImageView coverView, final NetworkImage image,
			int width, int height) {
		Bitmap coverBitmap = null;
		final ZLImage cover = image;
		// The view's tag is set to the URL it now displays, and a placeholder resource replaces
		// whatever a recycled row showed before.
		coverView.setTag(image.Url);
		coverView.setImageResource(R.drawable.ad_state);
		if (cover != null) {
			ZLAndroidImageData data = null;
			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage) {
				final NetworkImage img = (NetworkImage) cover;
				if (img.isSynchronized()) {
					// On a cache miss the manager's result is stored even when null, so the next
					// lookup misses again and retries the manager.
					data = ListImgCache.get(img.getFileName());
					if(data == null){
						data = mgr.getImageData(img);
						ListImgCache.put(img.getFileName(), data);
					}
				} else {
					// The callback receives the list, URL, shared cache and size; its doBefore
					// removes the URL from myAwaitedCovers so a later bind can register again.
					RefreshImageView runnable = new RefreshImageView(mActivity, mList, image.Url, ListImgCache, width, height) {

						public void doBefore() {
							myAwaitedCovers.remove(image.Url);
						}
					};
					NetworkImageHelp networkView = NetworkImageHelp.Instance();
					
					// Starts a download only if none is running for the URL. If one is running and
					// this dialog has not joined it, only the callback is added; if it has already
					// joined, nothing happens.
					if (!networkView.isCoverLoading(img.Url)) {
						networkView.performCoverSynchronization(img, runnable);
						myAwaitedCovers.add(img.Url);
					} else if (!myAwaitedCovers.contains(img.Url)) {
						networkView.addCoverSynchronizationRunnable(img.Url,runnable);
						myAwaitedCovers.add(img.Url);
					}
				}
			} else {
				data = mgr.getImageData(cover);
			}
			if (data != null) {
				// A 100 by 100 request asks for a 200 by 200 bitmap.
				coverBitmap = data.getBitmap(2 * width, 2 * height);
			}
		}
		// The bitmap becomes the view's background while the placeholder stays as its image;
		// without data the background shows the downloading drawable.
		if (coverBitmap != null) {
			BitmapDrawable bd = new BitmapDrawable(coverBitmap);
			coverView.setBackgroundDrawable(bd);
		} else {
			coverView.setBackgroundResource(R.drawable.downloading);
		}
	}
}
