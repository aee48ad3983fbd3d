/*
 * Shows one photo-yard event: its details and coupon, the photos everyone posted sorted hot or
 * new, the user's own photos grouped by review state, and lists of hot events and categories that
 * open further copies of this screen. onCreate fires the detail, hot-event, category and
 * people-photo requests. Every reply, including album and comment replies, lands in dataUpdate,
 * which dispatches on the bean type. Actions that need an account go through afterLogin, which
 * either acts at once or sends the user to login and resumes from onActivityResult with the same
 * request code. Photo grids are built three to a row by fillRows, and thumbnails load through
 * setImage with a per-screen cache.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.personphotos.AlbumAndPhotoManager;
import com.android.infinit.weddingdressphone.personphotos.jsonbean.AlbumsBean;
import com.android.infinit.weddingdressphone.shaichang.InfShaichangManager;
import com.android.infinit.weddingdressphone.shaichang.ShaichangFilter;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.AddCommentJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.EventDetailsJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.EventDetailsListJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.EventJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.EventListJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.HotEventJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.HotEventListJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.MyPhotoJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.MyPhotoListJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.MyPendingPhotoListJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.PeoplePhotoJsonBean;
import com.android.infinit.weddingdressphone.shaichang.jsonbean.PeoplePhotoListJsonBean;
import com.android.infinit.weddingdressphone.ui.widget.dialog.DeleteMyPhotoDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.DeleteMyShowDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.LocalPhotoDialog;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.user.UserFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.RefreshImageView;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.network.NetworkData;

/**
 * 晒场活动详情：活动介绍、优惠、参加和上传，大家的照片（最热、最新），我的照片（已通过、审核中、未通过），
 * 热门活动和活动分类
 */
public class PhotoYardDetailActivity extends Activity implements DataUpdateAction, OnClickListener {

	private static final String IMG_URL = "http://www.photos.example/Hunsha/";
	/**
	 * Base thumbnail size; an already downloaded image is decoded at twice this, 200 by 200, while
	 * RefreshImageView receives the base size.
	 */
	private static final int IMG_W = 100, IMG_H = 100;
	// 最热按顶的次数排，最新不带排序
	private static final String ORDER_HOT = "GOOD_GRADE", ORDER_NEW = "";
	// 登录后接着做的事
	private static final int REQUEST_MY_PHOTO = 1, REQUEST_JOIN = 2, REQUEST_UPLOAD = 3, REQUEST_LOCAL = 4;
	// 照片三张一行，各格的控件
	private static final int[] CELLS = { R.id.RelativeLayout01, R.id.RelativeLayout022, R.id.RelativeLayout033 };
	/**
	 * These arrays are indexed by cell 0 to 2 of a three-photo row, so each row layout given to
	 * fillRows must contain the ids its binder looks up.
	 */
	private static final int[] IMAGES = { R.id.ImageView01, R.id.ImageView02, R.id.ImageView03 };
	private static final int[] UPS = { R.id.up_count1, R.id.up_count2, R.id.up_count3 };
	private static final int[] DOWNS = { R.id.down_count1, R.id.down_count2, R.id.down_count3 };
	private static final int[] COMMENTS = { R.id.comment_count1, R.id.comment_count2, R.id.comment_count3 };
	private static final int[] DELETS = { R.id.delet_01, R.id.delet_02, R.id.delet_03 };
	private static final int[] ADDCOMMENTS = { R.id.addcomment_01, R.id.addcomment_02, R.id.addcomment_03 };

	/**
	 * gprid goes into every filter built by newFilter; title labels the header and is passed to
	 * the share and photo screens.
	 */
	private String gprid, title;
	/**
	 * Null until showEvent builds it from the event image.
	 */
	private String shareurl;
	/**
	 * Set by showTab before each people-photo request; it starts on the hot ordering, which the
	 * first request in onCreate uses.
	 */
	private String orderby = ORDER_HOT;
	/**
	 * Set by showEvent and read only by the coupon click; the coupon button stays hidden until
	 * showEvent has assigned this and found coupon text.
	 */
	private EventDetailsListJsonBean mEvent;
	/**
	 * Replaced by each reply; the photo click listeners read these fields when tapped, so they
	 * pass the current list.
	 */
	private List<PeoplePhotoListJsonBean> mPeoplePhotos = new ArrayList<PeoplePhotoListJsonBean>();
	private List<MyPhotoListJsonBean> mMyPhotos = new ArrayList<MyPhotoListJsonBean>();

	private TextView mEventName, mEventTime, mDesc, mCouponText;
	private Button mCouponButton, mHotButton, mNewButton, mMyButton;
	private LinearLayout mLoadingLayout, mPhotoLayout, mMyPhotoLayout, mMyLoadingLayout;
	private LinearLayout mPassList, mAuditList, mNoPassList, mEventList, mCategoryList;
	private View mPassTitle, mAuditTitle, mNoPassTitle;

	/**
	 * Decoded image data keyed by file name, shared by this screen's setImage calls and every
	 * RefreshImageView it creates.
	 */
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String, ZLAndroidImageData>();
	/**
	 * URLs for which this activity already has a refresh runnable waiting, so binding the same URL
	 * again does not register a second one.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoyard_detail_activity);
		// 活动页和首页广告带 begin、end，“我参加的”只带 gprid、title；日期以活动详情为准
		gprid = getIntent().getStringExtra("gprid");
		title = getIntent().getStringExtra("title");
		// 邮件上传照片的正文要用活动名
		DataStore.getInstance().setEventname(title);

		((TextView) findViewById(R.id.activity_name)).setText(title);
		mEventName = (TextView) findViewById(R.id.eventname);
		mEventTime = (TextView) findViewById(R.id.eventtime);
		mDesc = (TextView) findViewById(R.id.desc);
		mCouponButton = (Button) findViewById(R.id.couponbtn1);
		mCouponText = (TextView) findViewById(R.id.coupontext1);
		mHotButton = (Button) findViewById(R.id.hot_activity_button);
		mNewButton = (Button) findViewById(R.id.new_activity_button);
		mMyButton = (Button) findViewById(R.id.join_activity_button);
		mLoadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		mPhotoLayout = (LinearLayout) findViewById(R.id.listphotolayout);
		mMyPhotoLayout = (LinearLayout) findViewById(R.id.listmyphotolayout);
		mMyLoadingLayout = (LinearLayout) findViewById(R.id.my_loading_layout);
		mPassTitle = findViewById(R.id.passphoto);
		mPassList = (LinearLayout) findViewById(R.id.passphoto_list);
		mAuditTitle = findViewById(R.id.auditphoto);
		mAuditList = (LinearLayout) findViewById(R.id.auditphoto_list);
		mNoPassTitle = findViewById(R.id.nopassphoto);
		mNoPassList = (LinearLayout) findViewById(R.id.nopassphoto_list);
		mEventList = (LinearLayout) findViewById(R.id.eventlist);
		mCategoryList = (LinearLayout) findViewById(R.id.main_category_frame);

		mEventName.setText(title);
		// Dates from the intent show at once when present; showEvent later overwrites them with
		// the event's own dates.
		if (getIntent().getStringExtra("begin") != null) {
			mEventTime.setText(getIntent().getStringExtra("begin") + "~" + getIntent().getStringExtra("end"));
		}
		// The coupon controls start hidden and only showEvent can reveal them.
		mCouponButton.setVisibility(View.GONE);
		mCouponText.setVisibility(View.GONE);
		for (int id : new int[] { R.id.back, R.id.btn_share, R.id.couponbtn1, R.id.btn_join, R.id.btn_photo, R.id.layout_upload,
				R.id.hot_activity_button, R.id.new_activity_button, R.id.join_activity_button }) {
			findViewById(id).setOnClickListener(this);
		}

		// Four requests start together, and dataUpdate tells their replies apart by bean type, so
		// the order in which they finish does not matter.
		ShaichangFilter mShaichangFilter = newFilter();
		mShaichangFilter.setUserid(DataStore.getInstance().getUserid(this));
		InfShaichangManager mInfShaichangManager = newManager();
		mInfShaichangManager.getEventDetailsList(mShaichangFilter);
		mInfShaichangManager.getHotEvent(mShaichangFilter);
		mInfShaichangManager.getEventList();
		requestPeoplePhoto();
	}

	/**
	 * Each request gets a fresh manager that notifies this activity, so every reply arrives at
	 * dataUpdate.
	 */
	private InfShaichangManager newManager() {
		InfShaichangManager mInfShaichangManager = new InfShaichangManager();
		mInfShaichangManager.setNotifyObj(this, this);
		return mInfShaichangManager;
	}

	private ShaichangFilter newFilter() {
		ShaichangFilter mShaichangFilter = new ShaichangFilter();
		mShaichangFilter.setGprid(gprid);
		return mShaichangFilter;
	}

	private void requestPeoplePhoto() {
		mLoadingLayout.setVisibility(View.VISIBLE);
		ShaichangFilter mShaichangFilter = newFilter();
		// Reads the current orderby, so showTab has to set it before calling here.
		mShaichangFilter.setOrderby(orderby);
		newManager().getPeoplePhotoList(mShaichangFilter);
	}

	private void requestMyPhoto() {
		mMyLoadingLayout.setVisibility(View.VISIBLE);
		ShaichangFilter mShaichangFilter = newFilter();
		// My photos are filtered by both the event id and the current user id.
		mShaichangFilter.setUserid(DataStore.getInstance().getUserid(this));
		newManager().getMyPhotoList(mShaichangFilter);
	}

	/**
	 * 最热、最新显示大家的照片，我的照片另在一处
	 */
	private void showTab(Button tab) {
		// All three tabs are reset to the unselected background first, then only the chosen one is
		// highlighted.
		mHotButton.setBackgroundResource(R.drawable.nav_bg_left_0);
		mNewButton.setBackgroundResource(R.drawable.nav_bg_center_0);
		mMyButton.setBackgroundResource(R.drawable.nav_bg_right_0);
		if (tab == mMyButton) {
			mMyButton.setBackgroundResource(R.drawable.nav_bg_right_1);
			mPhotoLayout.setVisibility(View.GONE);
			mLoadingLayout.setVisibility(View.GONE);
			mMyPhotoLayout.setVisibility(View.VISIBLE);
			requestMyPhoto();
		} else {
			tab.setBackgroundResource(tab == mHotButton ? R.drawable.nav_bg_left_1 : R.drawable.nav_bg_center_1);
			// Any tab other than mMyButton counts as hot or new; onClick only ever passes those
			// two through its default case.
			orderby = tab == mHotButton ? ORDER_HOT : ORDER_NEW;
			mMyPhotoLayout.setVisibility(View.GONE);
			mPhotoLayout.setVisibility(View.VISIBLE);
			requestPeoplePhoto();
		}
	}

	/**
	 * 要登录的事：已登录就做，否则先登录，onActivityResult 里接着做
	 */
	private void afterLogin(int requestCode) {
		// When not logged in, login opens with this same request code and onActivityResult calls
		// back here on RESULT_OK; if the flag is still false by then, login opens again.
		if (!DataStore.getInstance().isIslogin()) {
			startActivityForResult(new Intent(this, LoginActivity.class), requestCode);
		} else if (requestCode == REQUEST_MY_PHOTO) {
			showTab(mMyButton);
		} else if (requestCode == REQUEST_JOIN) {
			// 先取我的相册，再到相册里选照片参加
			AlbumAndPhotoManager mAlbumAndPhotoManager = new AlbumAndPhotoManager();
			mAlbumAndPhotoManager.setNotifyObj(this, this);
			UserFilter mUserFilter = new UserFilter();
			mUserFilter.setUserid(DataStore.getInstance().getUserid(this));
			// The reply is an AlbumsBean, which dataUpdate turns into the photo picker only when
			// the user has at least one album.
			mAlbumAndPhotoManager.getAlbums(mUserFilter);
		} else if (requestCode == REQUEST_LOCAL) {
			// 从 SD 卡的文件夹选照片，普通登记或邮件登记
			new LocalPhotoDialog(this, R.style.Theme_IntroDialog, gprid).show();
		} else {
			// Reached by REQUEST_UPLOAD, the only remaining code used by onClick.
			Intent intent = new Intent(this, UploadPhotoActivity.class);
			intent.putExtra("gprid", gprid);
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed login drops the pending action.
		if (resultCode == RESULT_OK) {
			afterLogin(requestCode);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_share:
			// The share dialog gets the event title, its share URL and id, and marks the share
			// type as an event.
			Intent share = new Intent(this, ShareEventDialog.class);
			share.putExtra("eventname", title);
			share.putExtra("shareurl", shareurl);
			share.putExtra("sharetype", "shareGPR");
			share.putExtra("id", gprid);
			UIcommon.openWindow(this, share, -1, -1);
			break;
		case R.id.couponbtn1:
			// 活动各影楼的优惠，多个影楼以 ^ 分隔
			Intent coupon = new Intent(this, UseGiftTicketActivity.class);
			// The coupon screen receives the event's shop names, ids, logos and coupon texts as
			// the server sent them.
			coupon.putExtra("mHasShopName", mEvent.getHAS_SHOP_NAME());
			coupon.putExtra("mHasShopId", mEvent.getHAS_SHOP_ID());
			coupon.putExtra("mHasShopImg", mEvent.getHAS_SHOP_LOGO());
			coupon.putExtra("mHasShopDesc", mEvent.getHAS_SHOP_COUPON_DESC());
			UIcommon.openWindow(this, coupon, -1, -1);
			break;
		case R.id.btn_join:
			afterLogin(REQUEST_JOIN);
			break;
		case R.id.btn_photo:
			afterLogin(REQUEST_UPLOAD);
			break;
		case R.id.layout_upload:
			afterLogin(REQUEST_LOCAL);
			break;
		case R.id.join_activity_button:
			afterLogin(REQUEST_MY_PHOTO);
			break;
		default:
			// Only the hot and new buttons reach the default case; every other registered id has
			// its own case above.
			showTab((Button) v);
			break;
		}
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// A failed request hides both loading indicators, since the error does not say which
		// request it came from.
		if (errorMsg != null) {
			mLoadingLayout.setVisibility(View.GONE);
			mMyLoadingLayout.setVisibility(View.GONE);
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		} else if (mNetworkData instanceof EventDetailsJsonBean) {
			EventDetailsJsonBean mDetails = (EventDetailsJsonBean) mNetworkData;
			// Only the first gallery entry is shown; a non-"0" result or an empty list shows the
			// server's description in a toast instead.
			if ("0".equals(mDetails.getResult()) && mDetails.getGalleryinfo().size() > 0) {
				showEvent(mDetails.getGalleryinfo().get(0));
			} else {
				Toast.makeText(this, mDetails.getDesc(), Toast.LENGTH_LONG).show();
			}
		} else if (mNetworkData instanceof PeoplePhotoJsonBean) {
			mLoadingLayout.setVisibility(View.GONE);
			mPeoplePhotos = ((PeoplePhotoJsonBean) mNetworkData).getGalleryphoto();
			// The hot or new list replaces the people grid; tapping a photo opens the viewer with
			// the whole list and the tapped index.
			fillRows(mPhotoLayout, R.layout.row_peoplephotimage, mPeoplePhotos.size(), new PhotoBinder() {
				public void bind(View row, int cell, final int index) {
					PeoplePhotoListJsonBean photo = mPeoplePhotos.get(index);
					bindPhoto(row, cell, IMG_URL + photo.getPRODUCT_IMAGE_THUMB(), photo.getGOOD_GRADE(),
							photo.getBAD_GRADE(), photo.getCountComment());
					row.findViewById(IMAGES[cell]).setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							openPhoto(ZPeoPhotoDetailActivity.class, "photolistpeo", (Serializable) mPeoplePhotos, index);
						}
					});
				}
			});
		} else if (mNetworkData instanceof MyPhotoJsonBean) {
			mMyLoadingLayout.setVisibility(View.GONE);
			showMyPhotos((MyPhotoJsonBean) mNetworkData);
		} else if (mNetworkData instanceof HotEventJsonBean) {
			mEventList.removeAllViews();
			// Each hot event opens another detail screen for that event.
			for (HotEventListJsonBean event : ((HotEventJsonBean) mNetworkData).getGalleryindex()) {
				View item = LayoutInflater.from(this).inflate(R.layout.hotevent_item, mEventList, false);
				((TextView) item.findViewById(R.id.hoteventname)).setText(event.getGALLERY_NAME());
				item.setOnClickListener(openEvent(event.getGALLERY_PROPERTY_ID(), event.getGALLERY_NAME()));
				mEventList.addView(item);
			}
		} else if (mNetworkData instanceof EventJsonBean) {
			// 每个分类打开它最新的活动
			mCategoryList.removeAllViews();
			for (EventListJsonBean category : ((EventJsonBean) mNetworkData).getCategory()) {
				View item = LayoutInflater.from(this).inflate(R.layout.drying_groupitem, mCategoryList, false);
				((Button) item.findViewById(R.id.dryingbt)).setText(category.getCATEGORY_NAME());
				// A category with an empty event id is still listed but disabled, so only
				// categories that have an event can be tapped.
				if ("".equals(category.getHAS_GALLERY_PROPERTY_ID())) {
					item.setEnabled(false);
				} else {
					item.setOnClickListener(openEvent(category.getHAS_GALLERY_PROPERTY_ID(), category.getHAS_GALLERY_NAME()));
				}
				mCategoryList.addView(item);
			}
		} else if (mNetworkData instanceof AddCommentJsonBean) {
			// 写描述、删照片都在“我的照片”里，成功后重取我的照片（大家的照片切换时重取）
			AddCommentJsonBean mResult = (AddCommentJsonBean) mNetworkData;
			Toast.makeText(this, mResult.getDesc(), Toast.LENGTH_LONG).show();
			// The toast appears either way, but only a "0" result reloads my photos.
			if ("0".equals(mResult.getResult())) {
				requestMyPhoto();
			}
		} else if (mNetworkData instanceof AlbumsBean) {
			AlbumsBean mAlbums = (AlbumsBean) mNetworkData;
			// A "0" result with at least one album opens the photo picker with the event id and
			// all albums; anything else shows the server's description.
			if ("0".equals(mAlbums.getResult()) && mAlbums.getTypelist().size() > 0) {
				Intent intent = new Intent(this, PhotoSelectActivity.class);
				intent.putExtra("Gprid", gprid);
				intent.putExtra("albums", mAlbums);
				startActivity(intent);
			} else {
				Toast.makeText(this, mAlbums.getDesc(), Toast.LENGTH_LONG).show();
			}
		}
	}

	private void showEvent(EventDetailsListJsonBean event) {
		mEvent = event;
		mEventName.setText(event.getGALLERY_NAME());
		mEventTime.setText(event.getGALLERY_BEGIN() + "~" + event.getGALLERY_END());
		// The event description marks line breaks with <br>, which become newlines here.
		mDesc.setText(event.getGALLERY_DESC().replace("<br>", "\n"));
		// The share URL is built from the event's image name.
		shareurl = "http://www.photoyard.example/Hunsha/" + event.getGALLERY_IMG();
		// 有优惠的活动才显示领取
		if (event.getHAS_SHOP_COUPON_DESC() != null && !"".equals(event.getHAS_SHOP_COUPON_DESC().trim())) {
			mCouponButton.setVisibility(View.VISIBLE);
			mCouponText.setVisibility(View.VISIBLE);
			mCouponText.setText(event.getHAS_SHOP_COUPON_DESC().replace("^", "\n"));
		}
	}

	/**
	 * 已通过的照片可看大图、写描述、删除；待审核的照片按 PENDING_FLAG 分为审核中（0）和未通过，可删除
	 */
	private void showMyPhotos(MyPhotoJsonBean mine) {
		mMyPhotos = mine.getGalleryphoto();
		final List<MyPendingPhotoListJsonBean> audit = new ArrayList<MyPendingPhotoListJsonBean>();
		final List<MyPendingPhotoListJsonBean> nopass = new ArrayList<MyPendingPhotoListJsonBean>();
		// A PENDING_FLAG of "0" files the photo as under review; any other value, null included,
		// files it as not passed.
		for (MyPendingPhotoListJsonBean photo : mine.getPendingphoto()) {
			("0".equals(photo.getPENDING_FLAG()) ? audit : nopass).add(photo);
		}
		// Each section header shows only when its list has photos.
		mPassTitle.setVisibility(mMyPhotos.isEmpty() ? View.GONE : View.VISIBLE);
		mAuditTitle.setVisibility(audit.isEmpty() ? View.GONE : View.VISIBLE);
		mNoPassTitle.setVisibility(nopass.isEmpty() ? View.GONE : View.VISIBLE);
		// The hint appears only when the user has neither passed nor pending photos in this event.
		if (mMyPhotos.isEmpty() && mine.getPendingphoto().isEmpty()) {
			Toast.makeText(this, "您还没有在这个活动晒照片，赶快参加吧！", Toast.LENGTH_LONG).show();
		}
		// Passed photos get the full counts, a tap to open the viewer, delete and
		// write-description actions.
		fillRows(mPassList, R.layout.row_myphotoimage, mMyPhotos.size(), new PhotoBinder() {
			public void bind(View row, int cell, final int index) {
				final MyPhotoListJsonBean photo = mMyPhotos.get(index);
				bindPhoto(row, cell, IMG_URL + photo.getPRODUCT_IMAGE_THUMB(), photo.getGOOD_GRADE(),
						photo.getBAD_GRADE(), photo.getCountComment());
				row.findViewById(IMAGES[cell]).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						openPhoto(ZPhotoDetailActivity.class, "photolistmy", (Serializable) mMyPhotos, index);
					}
				});
				row.findViewById(DELETS[cell]).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						new DeleteMyShowDialog(PhotoYardDetailActivity.this, R.style.forDialog, photo.getPRODUCT_ID(), gprid).show();
					}
				});
				row.findViewById(ADDCOMMENTS[cell]).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						showAddComment(photo);
					}
				});
			}
		});
		// Pending photos in both groups show only the image and a delete action, using the pending
		// photo id.
		bindPending(mAuditList, audit);
		bindPending(mNoPassList, nopass);
	}

	private void bindPending(LinearLayout list, final List<MyPendingPhotoListJsonBean> photos) {
		fillRows(list, R.layout.row_auditphotoimage, photos.size(), new PhotoBinder() {
			public void bind(View row, int cell, int index) {
				final MyPendingPhotoListJsonBean photo = photos.get(index);
				setImage((ImageView) row.findViewById(IMAGES[cell]), IMG_URL + photo.getPENDING_IMG());
				row.findViewById(DELETS[cell]).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						new DeleteMyPhotoDialog(PhotoYardDetailActivity.this, R.style.forDialog, photo.getPENDING_ID(), gprid).show();
					}
				});
			}
		});
	}

	/**
	 * 给我的照片写描述
	 */
	private void showAddComment(final MyPhotoListJsonBean photo) {
		final Dialog dialog = new Dialog(this, R.style.forDialog);
		dialog.setContentView(R.layout.addcommentdialog);
		final EditText content = (EditText) dialog.findViewById(R.id.content_et);
		content.setText(photo.getPHOTO_DESC());
		dialog.findViewById(R.id.commit).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Blank or whitespace-only text keeps the dialog open with a hint; otherwise the
				// untrimmed text is sent, the dialog closes, and the reply arrives as an
				// AddCommentJsonBean.
				if (content.getText().toString().trim().equals("")) {
					Toast.makeText(PhotoYardDetailActivity.this, "请输入照片描述", Toast.LENGTH_SHORT).show();
					return;
				}
				ShaichangFilter mShaichangFilter = newFilter();
				mShaichangFilter.setGphid(photo.getGALLERY_PHOTO_ID());
				newManager().addcomment(mShaichangFilter, content.getText().toString());
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Opens another copy of this screen for the given event on top of the current one.
	 */
	private OnClickListener openEvent(final String id, final String name) {
		return new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PhotoYardDetailActivity.this, PhotoYardDetailActivity.class);
				intent.putExtra("gprid", id);
				intent.putExtra("title", name);
				startActivity(intent);
			}
		};
	}

	/**
	 * The viewer gets the whole list under the given key plus the tapped index as a string, so it
	 * can start at that photo.
	 */
	private void openPhoto(Class<?> screen, String key, Serializable photos, int index) {
		Intent intent = new Intent(this, screen);
		intent.putExtra("EventName", title);
		intent.putExtra("pos", String.valueOf(index));
		intent.putExtra(key, photos);
		startActivity(intent);
	}

	/**
	 * fillRows calls this once per occupied cell with the row view, the cell from 0 to 2 and the
	 * item's index in the full list.
	 */
	private interface PhotoBinder {
		void bind(View row, int cell, int index);
	}

	/**
	 * 照片三张一行填入列表，最后一行空着的格子不显示
	 */
	private void fillRows(LinearLayout list, int layout, int count, PhotoBinder binder) {
		// With a count of 7, rows start at 0, 3 and 6; the last row binds item 6 in cell 0 and
		// hides cells 1 and 2. A count of 0 only clears the list.
		list.removeAllViews();
		for (int first = 0; first < count; first += 3) {
			View row = LayoutInflater.from(this).inflate(layout, list, false);
			for (int cell = 0; cell < 3; cell++) {
				if (first + cell < count) {
					binder.bind(row, cell, first + cell);
				} else {
					// INVISIBLE keeps the empty cells' space in the row.
					row.findViewById(CELLS[cell]).setVisibility(View.INVISIBLE);
				}
			}
			list.addView(row);
		}
	}

	/**
	 * The up, down and comment labels show the counts exactly as the server sent them.
	 */
	private void bindPhoto(View row, int cell, String url, String up, String down, String comments) {
		setImage((ImageView) row.findViewById(IMAGES[cell]), url);
		((TextView) row.findViewById(UPS[cell])).setText("顶 " + up);
		((TextView) row.findViewById(DOWNS[cell])).setText("踩 " + down);
		((TextView) row.findViewById(COMMENTS[cell])).setText("评论 " + comments);
	}

	/**
	 * 已下载的图直接显示；否则下载完后 RefreshImageView 按 tag（url）找到这张图再显示
	 */
	private void setImage(ImageView view, final String url) {
		// The tag holds the URL before loading starts, and the default picture shows until a
		// bitmap is ready.
		view.setTag(url);
		view.setImageResource(R.drawable.moren);
		NetworkImage img = new NetworkImage(url, url.substring(url.lastIndexOf(".") + 1));
		// Already downloaded: the data comes from ListImgCache or is loaded and stored there; a
		// null result is stored too, so the next lookup for that file loads it again.
		if (img.isSynchronized()) {
			ZLAndroidImageData data = ListImgCache.get(img.getFileName());
			if (data == null) {
				data = ZLAndroidImageManager.getInstance().getImageData(img);
				ListImgCache.put(img.getFileName(), data);
			}
			if (data != null) {
				view.setImageBitmap(data.getBitmap(IMG_W * 2, IMG_H * 2));
			}
		} else {
			RefreshImageView runnable = new RefreshImageView(this, getWindow().getDecorView(), url, ListImgCache, IMG_W, IMG_H) {
				public void doBefore() {
					// Dropping the URL when the download finishes lets a later bind of the same
					// URL register a new runnable.
					myAwaitedCovers.remove(url);
				}
			};
			NetworkImageHelp networkView = NetworkImageHelp.Instance();
			// If no download of this URL is running, one starts with this runnable; if one is
			// running but this activity has not registered yet, the runnable joins it; otherwise
			// the runnable already waiting handles the view.
			if (!networkView.isCoverLoading(url)) {
				networkView.performCoverSynchronization(img, runnable);
				myAwaitedCovers.add(url);
			} else if (!myAwaitedCovers.contains(url)) {
				networkView.addCoverSynchronizationRunnable(url, runnable);
				myAwaitedCovers.add(url);
			}
		}
	}
}
