/*
 * Shows the albums handed over in the launching Intent, loads each album's photos through
 * AlbumAndPhotoManager, and lets the user switch between browsing photos and picking some to
 * share. A tap on an album goes through onItemClick, which reuses the photos cached per album
 * position in mAlbumHashMap or requests them; the manager answers later through dataUpdate, which
 * fills the four-per-row photo grid. In selecting mode, tapping a thumbnail records its image URL
 * and product id in mSelectedHashMap and mSelectedList, which feed the strip of chosen photos and
 * the comma-joined id list given to ShowPhotoDialog. All three adapters draw thumbnails through
 * setImage, which caches decoded image data by file name and tracks pending downloads in
 * myAwaitedCovers.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.personphotos.AlbumAndPhotoManager;
import com.android.infinit.weddingdressphone.personphotos.AlbumFilter;
import com.android.infinit.weddingdressphone.personphotos.PhotoFilter;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.AlbumBean;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.AlbumsBean;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.JoinResultBean;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.PhotoBean;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.PhotosBean;
import com.android.infinit.weddingdressphone.personpoint.PersonPointManager;
import com.android.infinit.weddingdressphone.ui.widget.SelectImageView;
import com.android.infinit.weddingdressphone.ui.widget.dialog.ShowPhotoDialog;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.user.UserFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.RefreshImageView;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.image.ZLImage;
import net.ixrivik.framework.network.NetworkData;

public class PhotoSelectActivity extends Activity implements DataUpdateAction,
		OnClickListener,OnItemClickListener {
	
	/**
	 * The activity starts in MODE_SHOWING; the select button flips between the two modes, and the
	 * mode is read at click time by the show button and by every thumbnail listener.
	 */
	private static final int MODE_SELETING = 0;
	private static final int MODE_SHOWING = 1;
	/**
	 * Requested thumbnail size handed to setImage, which decodes bitmaps at twice these values, so
	 * 200 by 200.
	 */
	private static final int IMG_W=100;
	private static final int IMG_H=100;
	
	// base address that image paths from the server are relative to
	private static final String IMAGE_BASE = "http://img.example/Hunsha/";
	
	/**
	 * Index into albumList of the album whose photos are shown; it is also the key under which
	 * dataUpdate caches a photo response, whatever value it holds when that response arrives.
	 */
	private int mSelectedPosition = 0;
	private int mCurrentMode = MODE_SHOWING;
	
	private String mUserId = "";
	private String mGrpId = "";
	
	private List<AlbumBean> albumList;
	/**
	 * Full image URLs of the chosen photos in tap order; the same list object backs
	 * SelectedDataAdapter.
	 */
	private List<String> mSelectedList = new ArrayList<String>();
	/**
	 * URLs for which setImage has already started or joined a download, so one view list does not
	 * register a second refresh runnable for the same image.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();
	/**
	 * Maps a thumbnail's image URL (the tag set by setImage) to its product id; its values form
	 * the id list sent when sharing.
	 */
	private HashMap<String, String> mSelectedHashMap = new HashMap<String, String>();
	/**
	 * Decoded image data keyed by file name; setImage reads and fills it, and it is also handed to
	 * each RefreshImageView.
	 */
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String, ZLAndroidImageData>();
	/**
	 * Photo lists per album position, so revisiting an album needs no new request.
	 */
	private HashMap<Integer, List<PhotoBean>> mAlbumHashMap = new HashMap<Integer, List<PhotoBean>>();
	
	private TextView mTitle = null;
	private Button mShowButton = null;
	private Button mSelectButton = null;
	private ListView mAlbumListView = null;
	private ListView mPhotoListView = null;
	private ListView mSelectedListView = null;
	private ProgressBar mAlbumProgressBar = null;
	private ProgressBar mPhotoProgressBar = null;
	private LinearLayout mSelectedListLayout = null;
	
	private AlbumDataAdapter mAlbumAdapter = null;
	private PhotoDataAdapter mPhotoAdapter = null;
	private SelectedDataAdapter selectedDataAdapter = null;
	
	/**
	 * Each request method replaces this with a fresh manager, so the show dialog receives
	 * whichever instance made the latest request.
	 */
	private AlbumAndPhotoManager manager= new AlbumAndPhotoManager();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-title feature has to be requested before setContentView, which Android enforces
		// by throwing otherwise.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		this.setContentView(R.layout.photo_select);
		initView();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so coming back to the activity rebuilds the album adapter and
		// requests the first album's photos again.
		initData();
	}
	
	private void initView(){
		mTitle = (TextView)this.findViewById(R.id.areashopname);
		mShowButton = (Button)this.findViewById(R.id.show);
		mSelectButton = (Button)this.findViewById(R.id.select);
		mSelectedListLayout = (LinearLayout)this.findViewById(R.id.selected_list);
		mAlbumListView = (ListView)this.findViewById(R.id.album_listview);
		mPhotoListView  = (ListView)this.findViewById(R.id.photo_listview);
		mSelectedListView = (ListView) this.findViewById(R.id.selected_listview);;
		mAlbumProgressBar = (ProgressBar)this.findViewById(R.id.album_progressbar);
		mPhotoProgressBar = (ProgressBar)this.findViewById(R.id.photo_progressbar);
		
		mShowButton.setOnClickListener(this);
		mSelectButton.setOnClickListener(this);
		mAlbumListView.setOnItemClickListener(this);
	}
	
	private void initData(){
		Intent intent = getIntent();
		// A user who is not logged in never gets data; the activity closes.
		if(DataStore.getInstance().isIslogin()){
    			mUserId = DataStore.getInstance().getUserid(this);
    			mGrpId = intent.getStringExtra("Gprid");
    			
    			// Requires Intent extras carrying a serialized AlbumsBean under "albums"; an empty
    			// type list closes the activity instead of showing an empty screen.
    			AlbumsBean albums=(AlbumsBean) intent.getExtras().getSerializable("albums");
    				if(albums.getTypelist().size()>0){
						if (albumList==null)
							albumList= new ArrayList<AlbumBean>();
						albumList.clear();
						for (AlbumBean item : albums.getTypelist()) {
							albumList.add(item);
						}
						mAlbumListView.setVisibility(View.VISIBLE);
						mAlbumAdapter = new AlbumDataAdapter(PhotoSelectActivity.this, albumList);
						mAlbumListView.setAdapter(mAlbumAdapter);
						
						// The first album is loaded by default, so mSelectedPosition goes back to 0
						// with the new adapter's focus line.
						mSelectedPosition = 0;
						if(albumList.size() != 0)
							requestPhotoList(albumList.get(0).getTYPE_ID());
						// The album list comes from the Intent, not the network, so its progress
						// bar can be hidden at once.
						mAlbumProgressBar.setVisibility(View.GONE);
					}else
					{
						finish();
					}
		}
		else
		{
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// The show button doubles as back in showing mode and as submit in selecting mode.
		switch(v.getId()){
		case R.id.show:
			// RETURN
			if(mCurrentMode == MODE_SHOWING){
				finish();
				return;
			}
			// SHOW PHOTO
			if(mSelectedHashMap.size() == 0){
				Toast.makeText(this, "您没有选择照片！", Toast.LENGTH_LONG).show();
				return;
			}
			// The joined product ids go into the filter, and the selection count is filled into
			// the confirmation text.
			PhotoFilter filter = new PhotoFilter(mUserId, mGrpId,getPhotosIdUrl());
			ShowPhotoDialog dialog = new ShowPhotoDialog(this,
					R.style.favdeleteDialog, manager,filter,getString(R.string.STR_SHOWPHOTO_CONF_INFO, mSelectedHashMap.size()));
			dialog.show();
			
			break;
		case R.id.select:
			// Visibility and the select label are computed from the old mode before the flip,
			// while the show label and title just after it read the new mode.
			mSelectedListLayout.setVisibility(mCurrentMode == MODE_SHOWING ?
												View.VISIBLE : View.GONE);
			mSelectButton.setText(mCurrentMode == MODE_SHOWING ? 
										getString(R.string.STR_UNDO_SELECT):getString(R.string.STR_SELECT));
			mCurrentMode = mCurrentMode == MODE_SHOWING ? MODE_SELETING : MODE_SHOWING;
			mShowButton.setText(mCurrentMode == MODE_SHOWING ?"返回" : "我要晒");
			mTitle.setText(mCurrentMode == MODE_SHOWING ?"个人相册" : "照片选择");
			// Any mode switch drops the current selection; notifying both adapters redraws the
			// check marks and empties the selected strip.
			mSelectedHashMap.clear();
			mSelectedList.clear();
			if(mPhotoAdapter != null)
				mPhotoAdapter.notifyDataSetChanged();
			if(selectedDataAdapter != null)
				selectedDataAdapter.notifyDataSetChanged();
		
			break;
		}
	}

	/**
	 * Joins the selected product ids with commas, e.g. two entries with ids 12 and 7 give "12,7"
	 * in HashMap iteration order, not tap order. The final substring drops the trailing comma, so
	 * the map must be non-empty, which onClick checks before calling.
	 */
	private String getPhotosIdUrl(){
		StringBuffer url = new StringBuffer();
		
		Iterator<Map.Entry<String, String>> it = mSelectedHashMap.entrySet().iterator(); 
		while(it.hasNext()){
			Map.Entry<String, String> entry = it.next();
			url.append(entry.getValue()+",");
		}
			
		
		return url.substring(0,url.length()-1);
	}
	
	/**
	 * Callback from the manager: a non-null message means the request failed, and it is only shown
	 * as a toast.
	 */
	@Override
	public void dataUpdate(String strMessage, NetworkData mNetworkData) {
		if(strMessage != null){
			Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
			return;
		}

		// Album responses mirror initData: result "0" with albums rebuilds the list and requests
		// the first album's photos, an empty list closes the activity, and any other result shows
		// the server's description.
		if(mNetworkData instanceof AlbumsBean){
				
			mAlbumProgressBar.setVisibility(View.GONE);
			
			final AlbumsBean albums=(AlbumsBean) mNetworkData;
			if(albums.getResult().equals("0")){
				if(albums.getTypelist().size()>0){
						if (albumList==null)
							albumList= new ArrayList<AlbumBean>();
						albumList.clear();
						for (AlbumBean item : albums.getTypelist()) {
							albumList.add(item);
						}
						mAlbumListView.setVisibility(View.VISIBLE);
						mAlbumAdapter = new AlbumDataAdapter(PhotoSelectActivity.this, albumList);
						mAlbumListView.setAdapter(mAlbumAdapter);
						if(albumList.size() != 0)
							requestPhotoList(albumList.get(0).getTYPE_ID());
					}else
					{
						finish();
					}
				}else
				{
					Toast.makeText(this, albums.getDesc(), Toast.LENGTH_SHORT).show();
				}
				
		}else if(mNetworkData instanceof PhotosBean){
			mPhotoProgressBar.setVisibility(View.GONE);
			
			// The photo list is copied into a fresh list before caching, so the cached entry does
			// not share the bean's list.
			PhotosBean item=(PhotosBean)mNetworkData;
			List<PhotoBean> list = item.getMyphoto();
			if(list != null) {
				List<PhotoBean> photoList = new ArrayList<PhotoBean>();
				for (PhotoBean it : item.getMyphoto() ) {
					photoList.add(it);
				}
				// Caches under the current album position so onItemClick can reuse it without a
				// request.
				mAlbumHashMap.put(mSelectedPosition, photoList);
				
				mPhotoListView.setVisibility(View.VISIBLE);
				// The grid adapter is created once and later only given new lists.
				if(mPhotoAdapter == null){
					mPhotoAdapter = new PhotoDataAdapter(this, photoList);
					mPhotoListView.setAdapter(mPhotoAdapter);
				}
				else{
					mPhotoAdapter.setList(photoList);
					mPhotoAdapter.notifyDataSetChanged();
				}
			}
			else{
				Toast.makeText(this, R.string.data_null, Toast.LENGTH_SHORT).show();
				// A response without a photo list closes the window with the zoom-fade animations.
				UIcommon.closeWindow(this, R.anim.activity_zoomfade_open_in, R.anim.activity_zoomfade_open_out);
			}
			
		}else if(mNetworkData instanceof JoinResultBean){
			JoinResultBean item = (JoinResultBean)mNetworkData;
			// Result "0" means the join succeeded; points are then awarded under the action code
			// "GW017" before the activity closes.
			if(item.getResult().equals("0")){
				//积分新增动作
				PersonPointManager pointManager = new PersonPointManager();
				pointManager.setNotifyObj(getApplicationContext(), this);
				pointManager.addPoint(DataStore.getInstance().getUserid(this), "GW017");
				Toast.makeText(this, item.getDesc(), Toast.LENGTH_SHORT).show();
				finish();
			}
			else{
				Toast.makeText(this, R.string.data_null, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private void requestAlbumList(String userId){
		// A new manager is built per request and told to report back to this activity.
		manager = new AlbumAndPhotoManager();
		manager.setNotifyObj(null, null);
		manager.setNotifyObj(this, this);
		
		UserFilter mUserFilter=new UserFilter();
		mUserFilter.setUserid(userId);
		manager.getAlbums(mUserFilter);
	}
	
	private void requestPhotoList(String typeId){
		
		manager = new AlbumAndPhotoManager();
		manager.setNotifyObj(this, this);
		// Photos are requested by album type id together with the group id read from the Intent.
		AlbumFilter filter = new AlbumFilter(typeId, mGrpId);
		manager.getPhotos(filter);
	}
	
	private void requestJoin(String userId, String typeId, String proIds){
		manager = new AlbumAndPhotoManager();
		manager.setNotifyObj(this, this);
		PhotoFilter filter = new PhotoFilter(userId, typeId, proIds);
		manager.join(filter);
	}

    /**
     * One row per album; mFocusLine marks the selected row by hiding its second image.
     */
    private class AlbumDataAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context context = null;
        private int mFocusLine = 0;
        private List<AlbumBean> mAlbumMsgList=null;
        
        AlbumDataAdapter(Context _context,List<AlbumBean> _mAlbumMsgList) {
            mAlbumMsgList=_mAlbumMsgList;
            this.context = _context;
            mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
       
        public void setFocusLine(int pFocusLine) {
            mFocusLine = pFocusLine;
        }

        @Override
        public int getCount() {
            return mAlbumMsgList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAlbumMsgList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            
        	View view = null;
			if(convertView == null){
				view = mInflater.inflate(R.layout.photo_select_album_row, parent, false);
			}
			else{
				view = convertView;
			}        	
			ImageView img1 = (ImageView) view.findViewById(R.id.ImageView01); // 显示的图片
			ImageView img2 = (ImageView) view.findViewById(R.id.ImageView02);
			TextView albumName = (TextView)view.findViewById(R.id.album_name);
			
			img2.setVisibility(View.VISIBLE);
			// The second image is made visible first because recycled rows may still carry the
			// hidden state from an earlier position.
			if(mFocusLine == position)
				img2.setVisibility(View.GONE);
			
			// The text after the last dot is passed as the image type, e.g. "a/b.jpg" gives "jpg";
			// without a dot lastIndexOf returns -1 and the whole URL is passed.
			String img1Url = IMAGE_BASE + mAlbumMsgList.get(position).getTYPE_IMAGE();	
			setImage(img1,new NetworkImage(
					img1Url,img1Url.substring(img1Url.lastIndexOf(".")+1)),IMG_W,IMG_H);
			
			albumName.setText(mAlbumMsgList.get(position).getTYPE_NAME());
			
            return view;
        }
    }
    
    /**
     * Lays out photos four per row; each row's four SelectImageView slots map to consecutive
     * entries of mPhotoList.
     */
    private class PhotoDataAdapter extends BaseAdapter{
    	private LayoutInflater mInflater;
    	private Context context;
    	private List<PhotoBean> mPhotoList;
    	
    	public void setList(List<PhotoBean> list){
    		mPhotoList = list;
    	}
    	
    	PhotoDataAdapter(Context _context,List<PhotoBean> _mAlbumMsgList) {
    		mPhotoList=_mAlbumMsgList;
            this.context = _context;
            mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    	
		@Override
		public int getCount() {
			// Row count is the photo count divided by four, rounded up: 9 photos give 3 rows with
			// one filled slot in the last; 0 photos give 0 rows.
			return (int)Math.ceil(mPhotoList.size()/4.0);
		}

		@Override
		public Object getItem(int position) {
			return mPhotoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
        
		@Override
		public View getView(final int index, View convertView, ViewGroup parent) {
			View view = null;
			if(convertView == null){
				view = mInflater.inflate(R.layout.photo_select_photo_row, parent, false);
			}
			else{
				view = convertView;
			}
			List<SelectImageView> imgList = new ArrayList<SelectImageView>();
			imgList.add((SelectImageView)view.findViewById(R.id.image1));
			imgList.add((SelectImageView)view.findViewById(R.id.image2));
			imgList.add((SelectImageView)view.findViewById(R.id.image3));
			imgList.add((SelectImageView)view.findViewById(R.id.image4));
			
			// One listener serves all four slots of the row and checks mCurrentMode only when a
			// slot is tapped.
			OnClickListener listener = new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SelectImageView view = (SelectImageView)v;
					switch(mCurrentMode){
					case MODE_SELETING:
						// Photos already joined can't be selected.
						if(view.isJoined() == true)
							break;
						// The key is the image URL tag, so toggling removes or adds the same entry
						// in both the map and the ordered list.
						if(mSelectedHashMap.containsKey((String) view.getImageView().getTag())){
							mSelectedHashMap.remove((String) view.getImageView().getTag());
							mSelectedList.remove((String) view.getImageView().getTag());
							view.setCheck(false);
						}
						else{
							mSelectedHashMap.put((String) view.getImageView().getTag(), view.getImgId());
							mSelectedList.add((String)view.getImageView().getTag());
							view.setCheck(true);
						}
						// The selected-strip adapter is created on the first selection; later taps
						// just refresh it.
						if(selectedDataAdapter == null){
							selectedDataAdapter = new SelectedDataAdapter(PhotoSelectActivity.this,
																	mSelectedList);
							mSelectedListView.setAdapter(selectedDataAdapter);
						}
						else{
							selectedDataAdapter.setList(mSelectedList);
							selectedDataAdapter.notifyDataSetChanged();
						}
						
						break;
					case MODE_SHOWING:
						// In showing mode a tap opens the large view of that image, passing its
						// URL for both arguments and an empty location pair.
						UIcommon.startBigAdShow(PhotoSelectActivity.this, 
								(String)view.getImageView().getTag(), (String)view.getImageView().getTag(),
								new int[2]);
						break;
					}
				}
			}; 
			
			for(int i=0; i<imgList.size(); i++){
				SelectImageView img = imgList.get(i);
				// Slots are made visible first because recycled rows may still hide some from a
				// shorter last row.
				img.setVisibility(View.VISIBLE);
				// Slot i of row index shows photo index*4 + i, e.g. row 2 slot 1 shows photo 9;
				// slots past the end of the list stay hidden.
				if(index*4 + i >= mPhotoList.size()){
					img.setVisibility(View.GONE);
				}else{
					PhotoBean photo = mPhotoList.get(index*4 + i);
					String imgUrl = IMAGE_BASE + photo.getPRODUCT_IMAGE_PHONE();
					setImage(img.getImageView(), new NetworkImage(imgUrl,imgUrl.substring(imgUrl.lastIndexOf(".")+1)),IMG_W,IMG_H);
					
					img.setImgId(photo.getPRODUCT_ID());
					img.setOnClickListener(listener);
					// An isJoin value of "1" marks the photo as joined; the value must not be
					// null.
					img.setJoined(photo.getIsJoin().equals("1") ? true : false);
					// SET DEFAULT CHECKED STATUS
					if(mCurrentMode == MODE_SELETING){
						// Check marks are rebuilt from mSelectedHashMap on each draw, so recycled
						// rows show the correct state.
						img.setCheck(
								mSelectedHashMap.containsKey(img.getImageView().getTag()) ? true : false);
					}
					else
						img.setCheck(false);
				}
			}
			
			return view;
		}
		
    }
	
    /**
     * One row per selected photo, each drawn from the full image URL stored in the selection list.
     */
    private class SelectedDataAdapter extends BaseAdapter{
    	private LayoutInflater mInflater;
    	private Context context = null;
    	private List<String> mSeletedList = null;
    	
    	SelectedDataAdapter(Context _context,List<String> list) {
            context = _context;
            mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mSeletedList = list;
        }
    	
    	public void setList(List<String> list){
    		mSeletedList = list;
    	}
    	
		@Override
		public int getCount() {
			return mSeletedList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return mSelectedList.size()>0 ? mSelectedList.get(arg0) : null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			View view = null;
			if(convertView == null){
				view = mInflater.inflate(R.layout.photo_selected_photo_row, parent, false);
			}
			else{
				view = convertView;
			}
        	
			ImageView img = (ImageView) view.findViewById(R.id.ImageView01); // 显示的图片
			ImageView jiao = (ImageView) view.findViewById(R.id.ImageView02);
			
			// The corner image used by the album rows is always hidden in this strip.
			jiao.setVisibility(View.GONE);
					
			String imgUrl = mSelectedList.get(index);
			setImage(img, new NetworkImage(
					imgUrl,imgUrl.substring(imgUrl.lastIndexOf(".")+1)),IMG_W,IMG_H);
			
			return view;
		}
    	
    }
    
    /**
     * Clears every selection list, cache and adapter reference when the activity is torn down.
     */
    @Override
	protected void onDestroy() {
		super.onDestroy();
		
		albumList    = null;
		mSelectedList.clear ();
		myAwaitedCovers.clear ();
		mSelectedHashMap.clear ();
		ListImgCache.clear ();
		mAlbumHashMap.clear ();
		
		mAlbumAdapter = null;
		mPhotoAdapter = null;
		selectedDataAdapter = null;
		System.gc ();
	}

	/**
	 * A cache hit in mAlbumHashMap swaps the grid's list without a request; mPhotoAdapter exists
	 * on that path because the cache is only filled in dataUpdate, which creates the adapter. On a
	 * miss the grid is hidden behind the progress bar until dataUpdate fills it.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		mSelectedPosition = arg2;
		mAlbumAdapter.setFocusLine(mSelectedPosition);
		mAlbumAdapter.notifyDataSetChanged();
		if(mAlbumHashMap.containsKey(mSelectedPosition)){
			mPhotoAdapter.setList(mAlbumHashMap.get(mSelectedPosition));
			mPhotoAdapter.notifyDataSetChanged();
		}
		else{
			requestPhotoList(albumList.get(arg2).getTYPE_ID());
			mPhotoProgressBar.setVisibility(View.VISIBLE);
			mPhotoListView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Sets the view's tag to the image URL first, since the selection code uses that tag as its
	 * key, and shows a placeholder until a bitmap is known.
	 */
	private void setImage(ImageView coverView, ZLImage cover,
			final int coverWidth, final int coverHeight) {
		coverView.setTag (((NetworkImage) cover).Url);
		coverView.setImageResource(R.drawable.ad_state);
		Bitmap coverBitmap = null;
		if (cover != null) {
			ZLAndroidImageData data = null;
			ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();
			if (cover instanceof NetworkImage) {
				NetworkImage img = (NetworkImage) cover;
				// A synchronized image is decoded once and cached by file name; an image still
				// downloading gets a RefreshImageView whose doBefore removes the URL from
				// myAwaitedCovers.
				if (img.isSynchronized()) {
					data = ListImgCache.get(img.getFileName());
					if (data == null) {
						data = mgr.getImageData(img);
						ListImgCache.put(img.getFileName(), data);
					}
				} else {
					RefreshImageView runnable =
						new RefreshImageView(this,mAlbumListView, ((NetworkImage) cover).Url,
									ListImgCache, coverWidth, coverHeight) {
						@Override
						public void doBefore() {
							myAwaitedCovers.remove(((NetworkImage) cover).Url);
						}
					};
					NetworkImageHelp networkView = NetworkImageHelp.Instance();
					// Starts a download if none is running for this URL; if one is running and
					// this activity is not already waiting on it, the runnable is attached to it
					// instead, so repeated getView calls register at most once.
					if (!networkView.isCoverLoading(img.Url)) {
						networkView.performCoverSynchronization(img, runnable);
						myAwaitedCovers.add(((NetworkImage) cover).Url);
					} else if (!myAwaitedCovers.contains( ((NetworkImage) cover).Url)) {
						networkView.addCoverSynchronizationRunnable( ((NetworkImage) cover).Url, runnable);
						myAwaitedCovers.add(((NetworkImage) cover).Url);
					}
				}
			} else {
				data = mgr.getImageData(cover);
			}
			if (data != null) {
				// Bitmaps are decoded at twice the requested size, e.g. 200 by 200 for the 100 by
				// 100 thumbnails.
				coverBitmap = data.getBitmap(coverWidth*2, coverHeight*2);
			}
		}
		// With no bitmap yet the background shows the downloading drawable until a refresh redraws
		// the row.
		if (coverBitmap != null) {
			coverView.setBackgroundDrawable(new BitmapDrawable(coverBitmap));
		} else {
			coverView.setBackgroundResource(R.drawable.downloading);
		}
	}
}
