/*
 * Shows the photos of one friend album as a grid of thumbnails. onCreate reads the album's typeId
 * and typeName from the intent and requests the album's goods through InfGoodsManager with a
 * GoodsFilter, with this activity as the callback. dataUpdate stores the returned product list and
 * binds it to AlbumAdapter, or shows the no-album image when the list is null. Each cell loads its
 * thumbnail through setImage, which uses the same cache and pending-URL scheme as the album
 * screen. Tapping a photo opens ZTheameDetailActivity with the tapped position and the whole list.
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

/**
 * 好友相册列表界面
 */
public class FriendAlbumPhotoActivity extends Activity implements DataUpdateAction{
	private Button back;
	private GridView gridView;
	private ImageView noalbum;
	private TextView title;
	private ProgressBar progressbar;
	private String typeId;               //相册的id
	private String typeName;             //相册的名字
	/**
	 * Kept as a field because every cell's click handler sends the full list, not just its own
	 * row, to the detail screen.
	 */
	private List<GoodsInfMsgJsonbean> list;      
	private GoodsInfJsonbean mInfGoodsList; //  婚品详情接口
	/**
	 * URLs whose download this screen is waiting on; the runnable's doBefore removes each one, so
	 * a later bind may queue that URL again.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	/**
	 * Decoded thumbnails keyed by file name, shared with every RefreshImageView created here.
	 */
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String, ZLAndroidImageData>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.friend_album_photo);

		back = (Button) findViewById(R.id.back);
		noalbum = (ImageView) findViewById(R.id.noalbum);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		gridView = (GridView) findViewById(R.id.gridView);

		title = (TextView) findViewById(R.id.title_name);

		typeId = getIntent().getStringExtra("typeId");
		typeName = getIntent().getStringExtra("typeName");

		// returns
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The title is exactly the name the album screen passed along with the type id.
		title.setText(typeName);
		
		// 请求婚品详情接口
		InfGoodsManager mInfGoodsManager = new InfGoodsManager();
		mInfGoodsManager.setNotifyObj(this, this);
		GoodsFilter mGoodsFilter = new GoodsFilter(typeId, "1", "10");
		mInfGoodsManager.getInfThemesDetail(mGoodsFilter);
	}

	/**
	 * Error text in arg0 is toasted and the progress bar stays visible. A GoodsInfJsonbean with a
	 * product list fills the grid; a null list shows the empty-data toast and replaces the grid
	 * with the no-album image.
	 */
	public void dataUpdate(String arg0, NetworkData arg1) {

		if (arg0 != null) {

			Toast.makeText(this, arg0, Toast.LENGTH_LONG).show();
		} else {
			progressbar.setVisibility(View.GONE);
			if (arg1 instanceof GoodsInfJsonbean) {
				GoodsInfJsonbean item = (GoodsInfJsonbean) arg1;
				item.getResult().equals("2");
				mInfGoodsList =item;
				list = mInfGoodsList.getProductlist();
				if(list != null){
					AlbumAdapter albumAdapter = new AlbumAdapter(
							FriendAlbumPhotoActivity.this, list);
					gridView.setAdapter(albumAdapter);
				}else {		
					Toast.makeText(this,R.string.data_null,Toast.LENGTH_SHORT).show();
					gridView.setAdapter(null);
					gridView.setVisibility(View.GONE);
					noalbum.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	class AlbumAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<GoodsInfMsgJsonbean> photoMessage;

		public AlbumAdapter(Context mContext,List<GoodsInfMsgJsonbean> AlbumMessage) {
			this.photoMessage=AlbumMessage;
			this.notifyDataSetChanged();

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

		/**
		 * Recycled rows keep an old thumbnail and listener, so each call resets both for the
		 * current position.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
    		
    		if (convertView == null) {
    			convertView = inflater.inflate(R.layout.myalbum_photo_item, null);
    		}
    		ImageView image = (ImageView) convertView.findViewById(R.id.image);
    		
    		// The thumbnail's extension comes from the text after the last dot, e.g. "p/1.png"
    		// gives "png"; with no dot, the whole URL is used.
    		String img1Url ="http://images.example/Hunsha/"+photoMessage.get(position).getPRODUCT_IMAGE_THUMB();
    		NetworkImage image1 = new NetworkImage(img1Url,img1Url.substring(img1Url.lastIndexOf(".")+1));       // 相片缩略图
    		setImage(image, image1, 100, 100);

    		convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(FriendAlbumPhotoActivity.this,ZTheameDetailActivity.class);
					// The position indexes the same list sent below, so the detail screen can open
					// on the tapped photo.
					intent.putExtra("pos",position); //位置
					intent.putExtra("typename", typeName);
					intent.putExtra("toobarflag", "friend");
					Bundle bundle1 = new Bundle();
					// The cast requires the runtime List implementation to be Serializable, or a
					// ClassCastException is thrown when the photo is tapped.
					bundle1.putSerializable("thdetaillist", (Serializable) list);
					intent.putExtras(bundle1);
					startActivity(intent);
				}
			});
    		return convertView;
		}
	}
	
	// 婚品图片加载
	private void setImage(ImageView coverView, NetworkImage image, int w, int h) {
		final NetworkImage image1 = image;
		Bitmap coverBitmap = null;
		final ZLImage cover = image1;

		coverView.setTag(image1.Url);
		coverView.setImageResource(R.drawable.ad_state);

		if (cover != null) {
			ZLAndroidImageData data = null;
			final ZLAndroidImageManager mgr = ZLAndroidImageManager
					.getInstance();
			if (cover instanceof NetworkImage) {
				final NetworkImage img = (NetworkImage) cover;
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
				coverBitmap = data.getBitmap(w * 2, h * 2);
			}
		}
		if (coverBitmap != null) {
			coverView.setBackgroundDrawable(new BitmapDrawable(coverBitmap));
		} else {
			coverView.setBackgroundResource(R.drawable.downloading);
		}
	}


}
