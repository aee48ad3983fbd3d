/*
 * Shows the current user's gift tickets in a list and opens a ticket's detail screen on tap.
 * onCreate sets up the views, then initData asks GiftTicketManager for the list by user id, with
 * this activity registered as the callback. dataUpdate hides the progress bar and either shows the
 * error or, on result "0", binds the returned beans to GiftTicketListAdapter. Each row loads its
 * shop logo through setImage, which shares two structures across rows: ListImgCache, holding
 * decoded data per file name, and myAwaitedCovers, holding URLs that already have a refresh
 * queued. Tapping a row starts GiftTicketRuleActivity with that ticket's fields and closes the
 * list.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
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

public class GiftTicketListActivity extends Activity implements DataUpdateAction {

	private Button back;
	private ListView mList = null;
	private ProgressBar mProgress = null;
	/**
	 * URLs for which this activity has already queued a refresh with the downloader, so a second
	 * bind of the same URL while it loads adds no duplicate; each URL is removed in the
	 * RefreshImageView's doBefore.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	/**
	 * Decoded image data keyed by image file name, filled once an image reports synchronized and
	 * handed to RefreshImageView as well.
	 */
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String ,ZLAndroidImageData>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gift_ticket_list);	
		mList = (ListView) findViewById(R.id.gift_ticket_listview);
		mProgress = (ProgressBar) findViewById(R.id.progressbar);
		// Starts the request before the back button is wired; the reply arrives later through
		// dataUpdate.
		initData();
		
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		GiftTicketManager manager = new GiftTicketManager();
		// This activity is passed as both context and callback, so the manager's result comes back
		// to dataUpdate.
		manager.setNotifyObj(this, this);
		manager.getGiftTicketList(DataStore.getInstance().getUserid(this));
	}
	
	@Override
	public void dataUpdate(String error, NetworkData mNetworkData) {
		// The progress bar is hidden on every reply, errors included.
		mProgress.setVisibility(View.GONE);
		if(error != null) {
			Toast.makeText(this, error, Toast.LENGTH_LONG).show();
		} else {
			if(mNetworkData instanceof GiftTicketListBean) {
				GiftTicketListBean bean = (GiftTicketListBean)mNetworkData;
				// Only result "0" builds an adapter; any other result leaves the list without rows
				// and shows no message.
				if(bean.getResult().equals("0")) {
					List<GiftTicketBean> ticketList = bean.getGetPromoteList();
					
					GiftTicketListAdapter adapter = new GiftTicketListAdapter(this, ticketList);
					mList.setAdapter(adapter);
				}
			}
		}
	}

	
	/**
	 * 异步加载图片
	 * 
	 * @param coverView
	 * @param image
	 * @param width
	 * @param height
	 */
	private void setImage(final ImageView coverView, NetworkImage image,
			int width, int height) {
		coverView.setTag(image.Url);
		coverView.setImageResource(R.drawable.ad_state);
		Bitmap coverBitmap = null;
		ZLImage cover = image;
		if (cover != null) {
			ZLAndroidImageData data = null;

			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage) {
				NetworkImage img = (NetworkImage) cover;
				// A synchronized image is already downloaded, so it is decoded once per file name
				// and then reused from ListImgCache on later binds.
				if (img.isSynchronized()) {
					data = ListImgCache.get(img.getFileName());
					if (data == null) {
						final NetworkImage img1 = img;
						data = mgr.getImageData(img1);
						ListImgCache.put(img1.getFileName(), data);
					}
				} else {
					// Not yet downloaded: this refresh is bound to the list and the shared cache,
					// and its doBefore drops the URL from myAwaitedCovers so a later bind can
					// request it again.
					RefreshImageView runnable = new RefreshImageView(this, mList,
							image.Url, ListImgCache, width, height) {
						@Override
						public void doBefore() {
							myAwaitedCovers.remove(image.Url);
						}
					};

					NetworkImageHelp networkView = NetworkImageHelp.Instance();
					// If a download of this URL is already running, the runnable is only attached,
					// and only once per URL for this activity; otherwise a new download is started
					// with the runnable as its callback.
					if (networkView.isCoverLoading(img.Url)) {
						if (!myAwaitedCovers.contains(img.Url)) {
							networkView
									.addCoverSynchronizationRunnable(img.Url, runnable);
							myAwaitedCovers.add(img.Url);
						}
					} else {
						networkView.performCoverSynchronization(img, runnable);
						myAwaitedCovers.add(img.Url);
					}
				}
			} else {
				data = mgr.getImageData(cover);
			}

			if (data != null) {
				// Decoded at twice the requested size, so the 100 by 100 logo from getView asks
				// for 200 by 200.
				coverBitmap = data.getBitmap(width * 2, height * 2);
			}
		}
		// Without a bitmap the background shows the downloading drawable, behind the ad_state
		// image set at the start.
		if (coverBitmap != null) {
			coverView.setBackgroundDrawable(new BitmapDrawable(coverBitmap));
		} else {
			coverView.setBackgroundResource(R.drawable.downloading);
		}
	}
	
	/**
	 * getItem returns null and getItemId 0 for every position, so the click handler finds its
	 * ticket by the position stored in the row's tag.
	 */
	private class GiftTicketListAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater mInflater;
		private List<GiftTicketBean> mTicketList;
		
		GiftTicketListAdapter(Context _context, List<GiftTicketBean> list) {
			mTicketList = list;
			context = _context;
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View v = convertView;
			// A recycled row is reused, so every field below is set again on each bind to avoid
			// showing the previous ticket's text or code visibility.
			if (v == null) {
				v = mInflater.inflate(R.layout.gift_ticket_list_row, parent, false);
			}
			
			GiftTicketBean bean = mTicketList.get(position); 
			RelativeLayout out = (RelativeLayout)v.findViewById(R.id.RelativeLayout01);
			ImageView image = (ImageView) v.findViewById(R.id.ImageView01);
			TextView shopName = (TextView) v.findViewById(R.id.shop_name);
			TextView shopAdd = (TextView) v.findViewById(R.id.area);
			
			TextView codeTitle = (TextView) v.findViewById(R.id.code_title);
			TextView code = (TextView) v.findViewById(R.id.code);
			
			shopName.setText(bean.getSHOP_NAME());
			shopAdd.setText(bean.getAREA_NAME());
			// The logo URL is a fixed host prefix plus the shop's logo path; the text after the
			// last dot becomes the image type, so "logo/a.png" gives "png".
			String imgUrl = "http://www.images.example/Hunsha/" + bean.getSHOP_LOGO();
			
			
			setImage(image, new NetworkImage(imgUrl, imgUrl.substring(imgUrl.lastIndexOf(".") + 1)),100,100);
			
			String CreatedCode = bean.getCREATE_CODE();
			
			// Both code views are set in either branch because a recycled row may hold the
			// opposite visibility.
			if(!CreatedCode.equals("")) {
				codeTitle.setVisibility(View.VISIBLE);
				code.setVisibility(View.VISIBLE);
				code.setText(CreatedCode);
			}
			else {
				codeTitle.setVisibility(View.GONE);
				code.setVisibility(View.GONE);
			}
			
			// The click handler parses this tag back to an int to pick the ticket from
			// mTicketList.
			out.setTag(position);
			out.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int pos = Integer.parseInt(view.getTag().toString());
					Intent intentrule = new Intent(GiftTicketListActivity.this,GiftTicketRuleActivity.class);
					intentrule.putExtra("shopid",mTicketList.get(pos).getSHOP_ID());
					intentrule.putExtra("shopname",mTicketList.get(pos).getSHOP_NAME());
					intentrule.putExtra("shopaddre",mTicketList.get(pos).getAREA_NAME());
					intentrule.putExtra("shopcode",mTicketList.get(pos).getCREATE_CODE());
					// Passes the full logo URL built above rather than the raw SHOP_LOGO path,
					// since the rule screen loads it as is.
					intentrule.putExtra("shoplogo",imgUrl);
					intentrule.putExtra("shopdec",mTicketList.get(pos).getSHOP_COUPON_DESC());
					UIcommon.openWindow(GiftTicketListActivity.this, intentrule, -1, -1);
					// The list closes after opening the rule screen; the rule screen starts a
					// fresh list when the user goes back.
					GiftTicketListActivity.this.finish();
				}
			});

			return v;
		}
	}
	
	
}
