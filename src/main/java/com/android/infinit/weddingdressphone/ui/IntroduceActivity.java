/*
 * Shows a product introduction as a gallery of product images, with the selected item's HTML intro
 * text below it. onCreate lays out the screen, then reads the GoodsInfJsonbean passed as the
 * "data" extra and, if it carries a Typeintro list, binds that list to the gallery through
 * ImageAdapter. Each gallery item is loaded by setImage, which caches decoded data per file name,
 * queues a RefreshImageView bound to the gallery for images not yet downloaded, and shows or hides
 * the progress bar by whether a bitmap was ready. onDestroy clears the cache and the set of
 * awaited URLs.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.goods.jsonbean.GoodsInfJsonbean;
import com.android.infinit.weddingdressphone.goods.jsonbean.Typeintro;
import com.android.infinit.weddingdressphone.ui.widget.HeaderGallery;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.RefreshImageView;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.image.ZLImage;

/**
 * 产品简介
 */
public class IntroduceActivity extends Activity implements ViewSwitcher.ViewFactory {

	private HeaderGallery mGallery;
	private TextView mTextSwitcher;
	private Button btn_order;
	/**
	 * Set in onCreate from the intent; the selection listener indexes it by gallery position.
	 */
	private List<Typeintro> typeintroList;
	private ProgressBar load_themes_progress;
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String, ZLAndroidImageData>();
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	private Button back;

	public List<Typeintro> getTypeintroList() {
		return typeintroList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init has to run first: it sets the content view and finds mGallery before the adapter is
		// attached.
		init();

		typeintroList = ((GoodsInfJsonbean) getIntent().getSerializableExtra("data")).getTypeintro();
		if (typeintroList != null) {
			mGallery.setAdapter(new ImageAdapter(typeintroList));
		}
	}

	private void init() {
		// The no-title feature must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.introduce_activity);
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});

		mGallery = (HeaderGallery) this.findViewById(R.id.introduce_pic);
		mTextSwitcher = (TextView) findViewById(R.id.introduce_text);

		btn_order = (Button) findViewById(R.id.btn_order);

		mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The intro is parsed as HTML, so tags in PRODUCT_INTRO render as formatting.
				mTextSwitcher.setText(Html.fromHtml(typeintroList.get(position).getPRODUCT_INTRO()));
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		load_themes_progress = (ProgressBar) findViewById(R.id.load_themes_progress);
		
		btn_order.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The order button only closes this screen.
				finish();				
			}
		});
	}

	
	public class ImageAdapter extends BaseAdapter {
		private List<Typeintro> mList;

		/**
		 * 传入图片资源
		 * 
		 * @param mList
		 */
		public ImageAdapter(List<Typeintro> mList) {
			this.mList = mList;
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i;
			// A recycled view is reused, and its tag is reset to the current URL so setImage can
			// tell whether a finished image still belongs to it.
			if (convertView != null) {
				i = (ImageView) convertView;
			} else {
				i = new ImageView(IntroduceActivity.this);
			}
			
			String imageUrl = "http://www.images.example/Hunsha/"+ mList.get(position).getPRODUCT_IMAGE_URL();
			i.setTag(imageUrl);
			NetworkImage image = new NetworkImage(imageUrl, imageUrl
					.substring(imageUrl.lastIndexOf(".") + 1));
			// Requests 600 by 300, which setImage doubles to 1200 by 600, while the item is laid
			// out at 300 by 150 and stretched with FIT_XY.
			setImage(i, image, 600, 300);
			i.setScaleType(ImageView.ScaleType.FIT_XY);
			i.setLayoutParams(new Gallery.LayoutParams(300, 150));

			return i;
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
		ZLImage cover = image;
		if (cover != null) {
			ZLAndroidImageData data = null;

			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage) {
				NetworkImage img = (NetworkImage) cover;
				if (img.isSynchronized()) {
					data = ListImgCache.get(img.getFileName());
					if (data == null) {
						final NetworkImage img1 = img;
						data = mgr.getImageData(img1);
						ListImgCache.put(img1.getFileName(), data);
					}
				} else {
					// Not yet downloaded: the refresh is bound to the gallery and the shared
					// cache, and its doBefore drops the URL so a later bind can request it again.
					RefreshImageView runnable = new RefreshImageView(this, mGallery,
							image.Url, ListImgCache, width, height) {
						@Override
						public void doBefore() {
							myAwaitedCovers.remove(image.Url);
						}
					};

					NetworkImageHelp networkView = NetworkImageHelp.Instance();
					// A running download gets the runnable attached at most once per URL;
					// otherwise a new download starts with it as callback.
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
				Bitmap coverBitmap = data.getBitmap(width * 2, height * 2);
				if (coverView != null) {
					// The bitmap is applied only while the view's tag still names this URL, so a
					// recycled view now showing another item is left alone; the shared progress
					// bar is hidden once an image is applied.
					if (image.Url.equals(coverView.getTag().toString())) {
						coverView.setImageBitmap(coverBitmap);
						load_themes_progress.setVisibility(View.GONE);
					}
				}
			} else if (coverView != null) {
				// No data yet: the view is blanked and the progress bar shown until a refresh
				// delivers the image.
				coverView.setImageBitmap(null);
				load_themes_progress.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public View makeView() {
		// 创建一个TextView
		TextView t = new TextView(this);
		t.setTextSize(12);
		t.setGravity(Gravity.CENTER);
		t.setTextColor(Color.BLACK);
		return t;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the decoded image data and awaited URLs held by this activity.
		ListImgCache.clear();
		myAwaitedCovers.clear();
	}
}
