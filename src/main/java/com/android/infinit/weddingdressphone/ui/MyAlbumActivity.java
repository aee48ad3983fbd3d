/*
 * Lists the logged-in user's albums in a grid and lets the user open an album's photos or ask for
 * an invite code for their shop. onCreate sends one album request through MyAlbumManager. Its
 * reply arrives in dataUpdate, which either stores the list in typelist and attaches AlbumAdapter,
 * or switches to the empty-album layout. The adapter draws each album's name and network thumbnail
 * and opens MyAlbumPhotoActivity with that album's id and name.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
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
import com.android.infinit.weddingdressphone.personalbum.MyAlbumManager;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.AlbumMessageJsonBean;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.PersonAlbumJsonBean;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.android.infinit.weddingdressphone.util.ImageUtil;

import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.Parameter;

/**
 * 我的相册界面
 */
public class MyAlbumActivity extends Activity implements DataUpdateAction {

	private Button back, btnInvite;
	private GridView gridView;
	private ProgressBar progressbar;
	private TextView tip;
	private View noalbumLayout;
	/**
	 * Album list from the last successful reply; AlbumAdapter reads it directly and is only
	 * attached after it has been set.
	 */
	private List<AlbumMessageJsonBean> typelist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myalbum);
		back = (Button) findViewById(R.id.back);
		btnInvite = (Button) findViewById(R.id.btnInvite);
		gridView = (GridView) findViewById(R.id.gridView);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		tip = (TextView) findViewById(R.id.tip);
		noalbumLayout = findViewById(R.id.noalbum_layout);

		// 返回个人中心：PersonCenter 收到 RESULT_OK 后回到主界面的个人中心
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
		// 为本人的影楼生成邀请码
		btnInvite.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MyAlbumActivity.this, GetInviteCodeActivitity.class);
				// The invite screen gets the shop id and shop name held in DataStore, not anything
				// from the album list.
				intent.putExtra("shopId", DataStore.getInstance().getShopid());
				intent.putExtra("shopname", DataStore.getInstance().getAlbumshopname());
				startActivity(intent);
			}
		});

		// Asks once for the user's albums with a count of 100000, so that a single page holds them
		// all; the reply comes back through dataUpdate because this activity is the notify object.
		Parameter param = new Parameter();
		param.addParam("userid", DataStore.getInstance().getUserid(this));
		param.addParam("count", "100000");
		MyAlbumManager mMyAlbumManager = new MyAlbumManager();
		mMyAlbumManager.setNotifyObj(this, this);
		mMyAlbumManager.getMyAlbum(param);
	}

	public void dataUpdate(String errorMsg, NetworkData data) {
		// The progress bar hides on every reply; on an error only a toast appears and the grid is
		// left as it was.
		progressbar.setVisibility(View.GONE);
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		} else if (data instanceof PersonAlbumJsonBean) {
			PersonAlbumJsonBean personAlbumJsonBean = (PersonAlbumJsonBean) data;
			// Any result other than "0" is treated as having no albums: the tip and grid are
			// hidden and the no-album layout is shown instead.
			if ("0".equals(personAlbumJsonBean.getResult())) {
				typelist = personAlbumJsonBean.getTypelist();
				gridView.setAdapter(new AlbumAdapter());
			} else {
				tip.setVisibility(View.GONE);
				gridView.setVisibility(View.GONE);
				noalbumLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	class AlbumAdapter extends BaseAdapter {

		public int getCount() {
			return typelist.size();
		}

		public Object getItem(int position) {
			return typelist.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// The grid reuses item views, so the name, image and click listener are all set again
			// on each call to match the album at this position.
			if (convertView == null) {
				convertView = LayoutInflater.from(MyAlbumActivity.this).inflate(R.layout.myalbum_item, null);
			}
			final AlbumMessageJsonBean album = typelist.get(position);
			((TextView) convertView.findViewById(R.id.albumName)).setText(album.getTYPE_NAME());
			// The extension passed to NetworkImage is the text after the last dot, e.g. jpg for a
			// name ending in .jpg; with no dot, lastIndexOf gives -1 and the whole URL is used.
			String imgUrl = "http://images.example/Hunsha/" + album.getTYPE_IMAGE();
			ImageUtil.setImage((ImageView) convertView.findViewById(R.id.image),
					new NetworkImage(imgUrl, imgUrl.substring(imgUrl.lastIndexOf(".") + 1)), 100, 100, gridView, MyAlbumActivity.this);
			convertView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(MyAlbumActivity.this, MyAlbumPhotoActivity.class);
					// The photo screen receives the album's type id and name, taken from the album
					// captured for this position.
					intent.putExtra("typeId", album.getTYPE_ID());
					intent.putExtra("typeName", album.getTYPE_NAME());
					startActivity(intent);
				}
			});
			return convertView;
		}
	}
}
