/*
 * Shows a friend's albums as a grid of covers. onCreate reads the friend's id and name from the
 * launching intent and asks FriendAlbumManager for the album list, with this activity as the
 * callback, and dataUpdate later fills the grid through AlbumAdapter or shows the no-album image.
 * Each cell gets its cover from setImage. setImage serves covers that are already synchronized
 * from ListImgCache. Otherwise it queues a RefreshImageView with NetworkImageHelp and records the
 * URL in myAwaitedCovers so this screen queues each URL once. Tapping a cell opens
 * FriendAlbumPhotoActivity for that album's type id and name.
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
import com.android.infinit.weddingdressphone.personalbum.FriendAlbumManager;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.AlbumMessageJsonBean;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.PersonAlbumJsonBean;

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
import net.ixrivik.framework.network.Parameter;

/**
 * 好友相册界面
 */
public class FriendAlbumActivity extends Activity implements DataUpdateAction{

	private Button back;
	private GridView gridView;
	private ImageView noalbum;
	private TextView tip;
	private ProgressBar progressbar;
	/**
	 * Kept after the response so getView and the click listeners can read rows by position, while
	 * getCount uses the list handed to the adapter; both come from the same getTypelist call
	 * result.
	 */
	private PersonAlbumJsonBean personAlbumJsonBean;
	private TextView title;
	
	/**
	 * URLs whose download this screen has started or joined; the runnable's doBefore removes an
	 * entry, which lets a later bind queue that URL again.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	/**
	 * Decoded cover data keyed by image file name, filled here for synchronized images and handed
	 * to every RefreshImageView; it lives as long as the activity.
	 */
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String, ZLAndroidImageData>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.friendalbum);

		back = (Button) findViewById(R.id.back);
		noalbum = (ImageView) findViewById(R.id.noalbum);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		tip = (TextView) findViewById(R.id.tip);
		title = (TextView) findViewById(R.id.title);
		gridView = (GridView) findViewById(R.id.gridView);

		String friendId = getIntent().getStringExtra("friendId");
		String friendName = getIntent().getStringExtra("friendName");  //好友的名字

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// With no friend id, only a toast is shown and no request is made, so dataUpdate never
		// runs and the grid stays empty.
		if (friendId != null && !"".equals(friendId)) {
			title.setText(friendName + "的相册");
			// 获得相册信息
			Parameter param = new Parameter();
			// addParam is declared to throw; a failure is only printed and the request is still
			// sent with whatever parameters were added.
			try {
				param.addParam("userid", friendId);
				param.addParam("count", "100000");
			} catch (Exception e) {
				e.printStackTrace();
			}
			FriendAlbumManager friendAlbumManager = new FriendAlbumManager();
			// Registers this activity so the manager's result arrives through dataUpdate.
			friendAlbumManager.setNotifyObj(this, this);
			friendAlbumManager.getFriendAlbum(param);
		} else {
			Toast.makeText(this, "没有好友的userid!", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * A non-null arg0 is error text and is shown as it is, leaving the progress bar up. Otherwise
	 * the bar is hidden; result "0" builds the adapter, and any other result hides the tip and
	 * grid and shows the no-album image. Responses of other types are ignored.
	 */
	public void dataUpdate(String arg0, NetworkData arg1) {
		if (arg0 != null) {

			Toast.makeText(this, arg0, Toast.LENGTH_LONG).show();
		} else{
			progressbar.setVisibility(View.GONE);
			if (arg1 instanceof PersonAlbumJsonBean) {
				personAlbumJsonBean = (PersonAlbumJsonBean) arg1;
				if ("0".equals(personAlbumJsonBean.getResult())) {
					AlbumAdapter albumAdapter = new AlbumAdapter(
							FriendAlbumActivity.this, personAlbumJsonBean.getTypelist());
					gridView.setAdapter(albumAdapter);
				} else{
					gridView.setAdapter(null);
					tip.setVisibility(View.GONE);
					gridView.setVisibility(View.GONE);
					noalbum.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	class AlbumAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<AlbumMessageJsonBean> AlbumMessage;

		public AlbumAdapter(Context mContext,List<AlbumMessageJsonBean> AlbumMessage) {
			this.AlbumMessage=AlbumMessage;
			this.notifyDataSetChanged();

			inflater = LayoutInflater.from(mContext);
		}

		public int getCount() {
			return AlbumMessage.size();
		}

		/**
		 * Rows are not mapped to objects here; getView and the click listener look them up by
		 * position directly.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
    		
    		// Recycled rows keep their old name, cover and listener, so every call below resets
    		// all three.
    		if (convertView == null) {
    			convertView = inflater.inflate(R.layout.myalbum_item, null);
    		}
    		ImageView image = (ImageView) convertView.findViewById(R.id.image);
    		TextView albumName = (TextView) convertView.findViewById(R.id.albumName);
    		
    		albumName.setText(personAlbumJsonBean.getTypelist().get(position).getTYPE_NAME());
    		
    		// The extension is the text after the last dot, e.g. ".../cover.jpg" gives "jpg"; with
    		// no dot, lastIndexOf returns -1 and the whole URL is used.
    		String img1Url ="http://images.example/Hunsha/"+personAlbumJsonBean.getTypelist().get(position).getTYPE_IMAGE();
    		NetworkImage image1 = new NetworkImage(img1Url,img1Url.substring(img1Url.lastIndexOf(".")+1));       // 相册头图
    		// 100 by 100 is requested; setImage decodes at twice that size.
    		setImage(image, image1, 100, 100);

    		convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(FriendAlbumActivity.this, 
							FriendAlbumPhotoActivity.class);
					intent.putExtra("typeId", personAlbumJsonBean.getTypelist().get(position).getTYPE_ID());
					intent.putExtra("typeName", personAlbumJsonBean.getTypelist().get(position).getTYPE_NAME());
					startActivity(intent);
				}
			});
    		return convertView;
		}
	}
	
	// 相册头图加载
	
	private void setImage( 
			ImageView coverView, NetworkImage image, int w, int h) {
		final NetworkImage image1 = image;
		Bitmap coverBitmap = null;
		final ZLImage cover = image1;

		// The URL tag marks which cover this view is currently bound to, the same key given to
		// RefreshImageView along with the grid.
		coverView.setTag(image1.Url);
		// The placeholder image is set first, so a recycled cell never keeps showing the previous
		// album's picture while this one loads.
		coverView.setImageResource(R.drawable.ad_state);

		if (cover != null) {
			ZLAndroidImageData data = null;
			final ZLAndroidImageManager mgr = ZLAndroidImageManager
					.getInstance();
			if (cover instanceof NetworkImage) {
				final NetworkImage img = (NetworkImage) cover;
				// A synchronized image is decoded by the manager at most once per file name and
				// then served from ListImgCache.
				if (img.isSynchronized()) {
					data = ListImgCache.get(img.getFileName());
					if (data == null) {
						data = mgr.getImageData(img);
						ListImgCache.put(img.getFileName(), data);
					}
				} else {
					final RefreshImageView runnable = new RefreshImageView(this,
							gridView, image1.Url, ListImgCache, w, h) {
						@Override
						public void doBefore() {
							myAwaitedCovers.remove(image1.Url);
						};
					};

					final NetworkImageHelp networkView = NetworkImageHelp
							.Instance();
					// Three cases: if no load is running, start one and record it; if one is
					// running but this screen has not joined it, attach the runnable; if it is
					// already awaited, do nothing, so repeated binds of the same cell do not stack
					// runnables.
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
				// The bitmap is taken at double the requested size, so 100 by 100 becomes 200 by
				// 200.
				coverBitmap = data.getBitmap(w * 2, h * 2);
			}
		}
		if (coverBitmap != null) {
			coverView.setBackgroundDrawable(new BitmapDrawable(coverBitmap));
		} else {
			// Until the refresh runnable runs, the cell's background shows the downloading
			// drawable.
			coverView.setBackgroundResource(R.drawable.downloading);
		}
	}
}
