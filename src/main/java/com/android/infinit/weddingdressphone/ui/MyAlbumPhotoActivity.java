/*
 * Shows a grid of photo thumbnails for one album type passed in the intent, and opens a detail
 * screen when a thumbnail is tapped. onCreate reads typeId and typeName, registers the activity as
 * the callback of an InfGoodsManager and requests the theme detail. dataUpdate receives the
 * GoodsInfJsonbean, keeps its product list and shop name, and installs AlbumAdapter. Each adapter
 * cell builds a NetworkImage from the product's thumbnail path and passes it to setImage. setImage
 * serves decoded images from ListImgCache or starts or joins a cover download, using
 * myAwaitedCovers so each URL gets at most one pending refresh callback from this activity.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.goods.GoodsFilter;
import com.android.infinit.weddingdressphone.goods.InfGoodsManager;
import com.android.infinit.weddingdressphone.goods.jsonbean.GoodsInfJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.GoodsInfMsgJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.TypeInfoJson;

import java.io.Serializable;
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

public class MyAlbumPhotoActivity extends Activity implements DataUpdateAction {
	private Button back;
	private GridView gridView;
	private ProgressBar progressbar;
	private ImageView noalbum;
	/**
	 * mInfGoodsList, list and shopName are filled in dataUpdate and read later by the cell click
	 * handler to build the detail intent.
	 */
	private GoodsInfJsonbean mInfGoodsList;
	private List<GoodsInfMsgJsonbean> list;
	private String shopName;
	private String typeId;
	private String typeName;
	private TextView title;
	/**
	 * URLs for which this activity has queued a RefreshImageView; doBefore removes the entry when
	 * the refresh runs, so a later request for the same URL can register again.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	/**
	 * Decoded image data keyed by NetworkImage file name; the same map is also handed to each
	 * RefreshImageView.
	 */
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String, ZLAndroidImageData>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myalbum_photo);
		back = (Button) findViewById(R.id.back);
		noalbum = (ImageView) findViewById(R.id.noalbum);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		gridView = (GridView) findViewById(R.id.gridView);
		title = (TextView) findViewById(R.id.title_name);
		// typeId selects the album in the request; typeName becomes the title and is forwarded to
		// the detail screen.
		typeId = getIntent().getStringExtra("typeId");
		typeName = getIntent().getStringExtra("typeName");
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title.setText(typeName);
		InfGoodsManager mInfGoodsManager = new InfGoodsManager();
		// With this activity as notify target, the theme detail reply or an error arrives in
		// dataUpdate.
		mInfGoodsManager.setNotifyObj(this, this);
		// The filter carries the album type plus two fixed string arguments, so every launch sends
		// the same request for a given type.
		GoodsFilter mGoodsFilter = new GoodsFilter(typeId, "1", "10");
		mInfGoodsManager.getInfThemesDetail(mGoodsFilter);
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData networkData) {
		// On error only a toast is shown; the progress bar stays visible and the grid keeps no
		// adapter.
		if (errorMsg != null) {
			Toast.makeText(MyAlbumPhotoActivity.this, errorMsg,
					Toast.LENGTH_LONG).show();
		} else {
			progressbar.setVisibility(View.GONE);
			if (networkData instanceof GoodsInfJsonbean) {
				GoodsInfJsonbean item = (GoodsInfJsonbean) networkData;
				item.getResult().equals("2");
				mInfGoodsList = (GoodsInfJsonbean) networkData;
				list = mInfGoodsList.getProductlist();
				// The shop name is taken from the first typeinfo entry and forwarded with every
				// thumbnail click.
				shopName = ((TypeInfoJson) mInfGoodsList.getTypeinfo().get(0))
						.getSHOP_NAME();
				// A null product list swaps the grid for the noalbum image; a non-null empty list
				// still gets an adapter with zero cells.
				if (list != null) {
					AlbumAdapter albumAdapter = new AlbumAdapter(
							MyAlbumPhotoActivity.this, list);
					gridView.setAdapter(albumAdapter);
				} else {
					Toast.makeText(MyAlbumPhotoActivity.this,
							R.string.data_null, Toast.LENGTH_SHORT).show();
					gridView.setAdapter(null);
					gridView.setVisibility(View.GONE);
					noalbum.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Adapter over the product list; each cell shows one thumbnail and opens ZTheameDetailActivity
	 * at its position with the whole list.
	 */
	class AlbumAdapter extends BaseAdapter {
		private List<GoodsInfMsgJsonbean> photoMessage;
		private LayoutInflater inflater;

		public AlbumAdapter(Context mContext,
				List<GoodsInfMsgJsonbean> AlbumMessage) {
			photoMessage = AlbumMessage;
			notifyDataSetChanged();
			inflater = LayoutInflater.from(mContext);
		}

		public int getCount() {
			return photoMessage.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Recycled views are reused; the image and click listener are set again below so the
			// cell reflects the new position.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.myalbum_photo_item,
						null);
			}
			ImageView image = (ImageView) convertView.findViewById(R.id.image);
			// The URL is a fixed host prefix plus the product's thumbnail path; the text after the
			// last dot is passed as the image type, e.g. "a/b.jpg" gives "jpg".
			String img1Url = "http://www.album-host.example/Hunsha/"
					+ photoMessage.get(position).getPRODUCT_IMAGE_THUMB();
			// Cells ask for 100 by 100; setImage decodes at twice that, 200 by 200.
			setImage(image,
					new NetworkImage(img1Url, img1Url.substring(
							img1Url.lastIndexOf(".") + 1, img1Url.length())),
					100, 100);
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(MyAlbumPhotoActivity.this,
							ZTheameDetailActivity.class);
					intent.putExtra("pos", position);
					intent.putExtra("typename", typeName);
					intent.putExtra("shopname", shopName);
					intent.putExtra("toobarflag", "myalbum");
					Bundle bundle = new Bundle();
					// The whole list is passed so the detail screen can start at pos within it;
					// the cast needs the list object to be Serializable.
					bundle.putSerializable("thdetaillist", (Serializable) list);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			return convertView;
		}

	}

	/**
	 * Puts a placeholder on the view, then sets a bitmap background when the image data is
	 * available, or starts or joins its download and shows the downloading background meanwhile.
	 */
	private void setImage(ImageView coverView, NetworkImage image, int width,
			int height) {
		final NetworkImage img;
		Bitmap coverBitmap = null;
		ZLImage cover = image;
		// The tag is set before any loading, so a recycled view carries the URL of the image it
		// now stands for even while the bitmap is still pending.
		coverView.setTag(image.Url);
		coverView.setImageResource(R.drawable.ad_state);
		if (cover != null) {
			ZLAndroidImageData data = null;
			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage) {
				img = (NetworkImage) cover;
				// Synchronized images are looked up by file name first and decoded through the
				// manager only on a cache miss, then stored.
				if (img.isSynchronized()) {
					data = (ZLAndroidImageData) ListImgCache.get(img
							.getFileName());
					if (data == null) {
						data = mgr.getImageData(img);
						ListImgCache.put(img.getFileName(), data);
					}
				} else {
					final RefreshImageView runnable = new RefreshImageView(this,
							gridView, image.Url, ListImgCache, width, height) {

						@Override
						public void doBefore() {
							// Dropping the URL here lets a later getView for the same image queue
							// a fresh callback.
							myAwaitedCovers.remove(image.Url);
						}
					};
					NetworkImageHelp networkView = NetworkImageHelp.Instance();
					// No download running: start one and record the URL; running but not yet
					// awaited here: attach this callback; already awaited: do nothing, which
					// avoids stacking callbacks when cells are rebound during scrolling.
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
				// Decodes at double the requested size, e.g. 100 by 100 gives getBitmap(200, 200).
				coverBitmap = data.getBitmap(2 * width, 2 * height);
			}
		}
		if (coverBitmap != null) {
			// The bitmap becomes the background while the ad_state image set above stays as the
			// foreground.
			coverView.setBackgroundDrawable(new BitmapDrawable(coverBitmap));
		} else {
			coverView.setBackgroundResource(R.drawable.downloading);
		}
	}
}
