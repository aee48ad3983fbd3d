/*
 * Shows and posts comments for one item named by the intent extras "Proid" and "Gprid". On
 * creation it builds the views, asks a CommentManager for the comment list and shows a loading
 * hint until dataUpdate gets the reply. The same callback handles the reply to an added comment,
 * adding points when logged in and then reloading the list through initData. The input box takes
 * typed text, phrases from a common-words panel and picture tokens from a grid panel; picture
 * spans become their text tokens before sending, and tokens in loaded comments are drawn as inline
 * images. The back key or a touch outside comment_parent closes the screen and returns the current
 * comment count as the string extra "count".
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.album.CommentManager;
import com.android.infinit.weddingdressphone.album.CommentParams;
import com.android.infinit.weddingdressphone.album.jsonbean.Comment;
import com.android.infinit.weddingdressphone.album.jsonbean.CommentJsonBean;
import com.android.infinit.weddingdressphone.album.jsonbean.CommentOptionResultJsonBean;
import com.android.infinit.weddingdressphone.personpoint.PersonPointManager;
import com.android.infinit.weddingdressphone.ui.widget.CImageSpan;
import com.android.infinit.weddingdressphone.ui.widget.dialog.NeedLoginDialog;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.android.infinit.weddingdressphone.util.NetStringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

public class PhotoCommentActivity extends Activity implements DataUpdateAction,
		android.view.View.OnClickListener {

	/**
	 * Value of the "Proid" extra, read in initData and copied as the type id into every
	 * CommentParams this screen builds.
	 */
	private String typeid;
	/**
	 * Value of the "Gprid" extra, read in initData and sent with both the list request and every
	 * added comment.
	 */
	private String gprid;
	/**
	 * Loading panel; shown by onCreate and hidden by dataUpdate on any reply, error or not.
	 */
	private LinearLayout mLoadHintLayout;
	private EditText mContentEdit;
	private Button mCommonWordsButton;
	private Button mBrowButton;
	private Button mSendButton;
	private Button mBackButton;
	private ListView mCommonWordsListView;
	private ListView mBrowListView;
	private ListView mCommentListView;
	/**
	 * Created lazily by initCommentManager and reused for both loading and adding; its replies
	 * arrive in dataUpdate.
	 */
	private CommentManager mCommentManager;
	private TextView mHintTextView;
	private LinearLayout mCommonwordsLayout;

	private LinearLayout mBrowLayout;

	private ProgressBar mSendingProgress;
	/**
	 * Comment count handed back to the caller; set to the loaded list size and raised by one after
	 * a successful add, until the following reload sets it again.
	 */
	private int mCommentCount;
	/**
	 * Maps each picture key, in either of two text forms, to a drawable resource id, so several
	 * keys share one id.
	 */
	private HashMap<String, Integer> mBrowMap = new HashMap<String, Integer>();
	/**
	 * The 29 "@#NNN#@" tokens in the order the picture grid lays them out.
	 */
	private ArrayList<String> mBrowIdList = new ArrayList<String>();

	/** 一行表情个数 */
	public static final int BROW_LINE_COUNT = 6;
	/**
	 * Created only when sending while logged out; onActivityResult dismisses it if it is still
	 * showing.
	 */
	private NeedLoginDialog needLoginDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature is requested before setContentView, as Android requires for window
		// features; initAllViews must run before initData, which uses mSendingProgress and
		// mContentEdit.
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.comment);
		initAllViews();
		initData();
		showLoad();
	}

	private void hideLoad() {
		mLoadHintLayout.setVisibility(View.GONE);
	}

	private void showLoad() {
		mLoadHintLayout.setVisibility(View.VISIBLE);
	}

	private void initAllViews() {
		// commonWords and the picture maps are filled before the adapters below are set, because
		// both adapters read them when drawing rows.
		commonWords = this.getResources().getStringArray(R.array.commonwords);
		initBrowMap();
		mCommentListView = (ListView) findViewById(R.id.comment_list);
		mCommonWordsListView = (ListView) findViewById(R.id.common_words_listview);
		mBrowListView = (ListView) findViewById(R.id.brow_listview);
		mBrowListView.setAdapter(new BrowAdapter(this));
		mLoadHintLayout = (LinearLayout) findViewById(R.id.album_load_hint);
		mHintTextView = (TextView) findViewById(R.id.hint_text);
		mHintTextView.setText("正在加载评论信息");
		mContentEdit = (EditText) findViewById(R.id.content);
		mContentEdit.setOnClickListener(this);
		mCommonwordsLayout = (LinearLayout) findViewById(R.id.commonwords_layout);
		mCommonWordsButton = (Button) findViewById(R.id.commonwords);
		mBrowLayout = (LinearLayout) findViewById(R.id.brow_layout);
		mBrowButton = (Button) findViewById(R.id.brow_button);
		mSendButton = (Button) findViewById(R.id.send);
		mBackButton = (Button) findViewById(R.id.back);
		mCommonWordsButton.setOnClickListener(this);
		mBrowButton.setOnClickListener(this);
		mSendButton.setOnClickListener(this);
		mBackButton.setOnClickListener(this);
		mSendingProgress = (ProgressBar) findViewById(R.id.progress_send);
		mCommonWordsListView.setAdapter(new CommonWordsAdapter(this));
		mCommonWordsListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Picking a phrase appends it after the current text and closes the panel,
						// leaving the picture panel as it was.
						mContentEdit.append(commonWords[position]);
						mCommonwordsLayout.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * Phrases from the commonwords string array, loaded in initAllViews; the adapter and the item
	 * click handler both index it by list position.
	 */
	private String[] commonWords = null;

	@Override
	public void onClick(View v) {
		// The phrase and picture panels are kept apart: toggling either one always hides the
		// other, and tapping the input box hides both.
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.brow_button:
			if (mBrowLayout.getVisibility() == View.VISIBLE) {
				mBrowLayout.setVisibility(View.GONE);
			} else {
				mBrowLayout.setVisibility(View.VISIBLE);
			}
			mCommonwordsLayout.setVisibility(View.GONE);
			break;
		case R.id.commonwords:
			if (mCommonwordsLayout.getVisibility() == View.VISIBLE) {
				mCommonwordsLayout.setVisibility(View.GONE);
			} else {
				mCommonwordsLayout.setVisibility(View.VISIBLE);
			}
			mBrowLayout.setVisibility(View.GONE);
			break;
		case R.id.send:
			if (mContentEdit.getText().toString() != null
					&& !"".equals(mContentEdit.getText().toString().trim())) {
				mSendingProgress.setVisibility(View.VISIBLE);
				mContentEdit.setError(null);
				initCommentManager();
				CommentParams mCommentParams = new CommentParams();
				mCommentParams.setTypeId(typeid);
				mCommentParams.setGprid(gprid);
				// convertToString first swaps each picture span for its token, then
				// NetStringUtil.ToJson encodes the result as the content.
				mCommentParams.setContent(NetStringUtil
						.ToJson(convertToString(mContentEdit.getText())));
				// A logged-in user's comment goes straight to addComment; otherwise the dialog
				// gets the manager and the prepared params instead.
				if (DataStore.getInstance().isIslogin()) {
					mCommentParams.setUserid(DataStore.getInstance().getUserid(
							PhotoCommentActivity.this));
					mCommentParams.setUserName(DataStore.getInstance()
							.getUsername());
					mCommentManager.addComment(mCommentParams);
				} else {
					needLoginDialog = new NeedLoginDialog(
							PhotoCommentActivity.this, R.style.favdeleteDialog,
							mCommentManager, mCommentParams);
					needLoginDialog.show();
				}
			} else {
				mContentEdit.setError("您还没有输入评论内容");
			}
			break;
		case R.id.content:
			mBrowLayout.setVisibility(View.GONE);
			mCommonwordsLayout.setVisibility(View.GONE);
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 20 with RESULT_OK closes the login dialog and sends the comment again
		// through sendComment, built from the text still in the input box.
		if (requestCode == 20 && RESULT_OK == resultCode) {
			if (needLoginDialog != null) {
				if (needLoginDialog.isShowing()) {
					needLoginDialog.dismiss();
				}
			}
			sendComment();

		}

	}

	/**
	 * Builds the same params as the send branch, but always takes the user id and name from
	 * DataStore without checking the login flag.
	 */
	private void sendComment() {
		initCommentManager();
		CommentParams mCommentParams = new CommentParams();
		mCommentParams.setTypeId(typeid);
		mCommentParams.setGprid(gprid);
		mCommentParams.setContent(NetStringUtil.ToJson(convertToString(mContentEdit
				.getText())));

		mCommentParams
				.setUserid(DataStore.getInstance().getUserid(this));
		mCommentParams.setUserName(DataStore.getInstance().getUsername());
		mCommentManager.addComment(mCommentParams);
	}

	/**
	 * Reads the two extras, hides the send progress, requests the comment list and clears the
	 * input; dataUpdate calls it again after every add reply, which is when the sent text gets
	 * cleared.
	 */
	private void initData() {
		initCommentManager();
		mSendingProgress.setVisibility(View.INVISIBLE);
		CommentParams mCommentParams = new CommentParams();
		typeid = this.getIntent().getStringExtra("Proid");
		gprid = this.getIntent().getStringExtra("Gprid");
		mCommentParams.setTypeId(typeid);
		mCommentParams.setGprid(gprid);
		mCommentManager.getComment(mCommentParams);
		mContentEdit.setText("");
	}

	/** initial brow resource map */
	private void initBrowMap() {
		// The first group's single-character keys and the second group's "@#NNN#@" tokens point at
		// the same drawables, so comments in either form render alike. The token number does not
		// follow the drawable name: "@#004#@" maps to brow010, so neither can be worked out from
		// the other.
		mBrowMap.put("\ue40c", R.drawable.brow000);
		mBrowMap.put("\ue415", R.drawable.brow001);
		mBrowMap.put("\ue105", R.drawable.brow002);
		mBrowMap.put("\ue108", R.drawable.brow003);
		mBrowMap.put("\ue411", R.drawable.brow010);
		mBrowMap.put("\ue401", R.drawable.brow011);
		mBrowMap.put("\ue407", R.drawable.brow014);
		mBrowMap.put("\ue056", R.drawable.brow019);
		mBrowMap.put("\ue106", R.drawable.brow020);
		mBrowMap.put("\ue414", R.drawable.brow021);
		mBrowMap.put("\ue402", R.drawable.brow022);
		mBrowMap.put("\ue057", R.drawable.brow024);
		mBrowMap.put("\ue416", R.drawable.brow025);
		mBrowMap.put("\ue058", R.drawable.brow033);
		mBrowMap.put("\ue404", R.drawable.brow042);
		mBrowMap.put("\ue40d", R.drawable.brow044);
		mBrowMap.put("\ue00e", R.drawable.brow053);
		mBrowMap.put("\ue421", R.drawable.brow054);
		mBrowMap.put("\ue011", R.drawable.brow056);
		mBrowMap.put("\ue420", R.drawable.brow065);
		mBrowMap.put("\ue010", R.drawable.brow072);
		mBrowMap.put("\ue023", R.drawable.brow073);
		mBrowMap.put("\ue10c", R.drawable.brow077);
		mBrowMap.put("\ue13d", R.drawable.brow079);
		mBrowMap.put("\ue410", R.drawable.brow081);
		mBrowMap.put("\ue406", R.drawable.brow089);
		mBrowMap.put("\ue00f", R.drawable.brow093);
		mBrowMap.put("\ue022", R.drawable.brow029);
		mBrowMap.put("\ue003", R.drawable.brow030);

		mBrowMap.put("@#000#@", R.drawable.brow000);
		mBrowMap.put("@#001#@", R.drawable.brow001);
		mBrowMap.put("@#002#@", R.drawable.brow002);
		mBrowMap.put("@#003#@", R.drawable.brow003);
		mBrowMap.put("@#004#@", R.drawable.brow010);
		mBrowMap.put("@#005#@", R.drawable.brow011);
		mBrowMap.put("@#006#@", R.drawable.brow014);
		mBrowMap.put("@#007#@", R.drawable.brow019);
		mBrowMap.put("@#008#@", R.drawable.brow020);
		mBrowMap.put("@#009#@", R.drawable.brow021);
		mBrowMap.put("@#010#@", R.drawable.brow022);
		mBrowMap.put("@#011#@", R.drawable.brow024);
		mBrowMap.put("@#012#@", R.drawable.brow025);
		mBrowMap.put("@#013#@", R.drawable.brow033);
		mBrowMap.put("@#014#@", R.drawable.brow042);
		mBrowMap.put("@#015#@", R.drawable.brow044);
		mBrowMap.put("@#016#@", R.drawable.brow053);
		mBrowMap.put("@#017#@", R.drawable.brow054);
		mBrowMap.put("@#018#@", R.drawable.brow056);
		mBrowMap.put("@#019#@", R.drawable.brow065);
		mBrowMap.put("@#020#@", R.drawable.brow072);
		mBrowMap.put("@#021#@", R.drawable.brow073);
		mBrowMap.put("@#022#@", R.drawable.brow077);
		mBrowMap.put("@#023#@", R.drawable.brow079);
		mBrowMap.put("@#024#@", R.drawable.brow081);
		mBrowMap.put("@#025#@", R.drawable.brow089);
		mBrowMap.put("@#026#@", R.drawable.brow093);
		mBrowMap.put("@#027#@", R.drawable.brow029);
		mBrowMap.put("@#028#@", R.drawable.brow030);

		// Entry k of this list shows in grid row k/6 at cell k%6, so "@#007#@" sits in row 1, cell
		// 1.
		mBrowIdList.add("@#000#@");
		mBrowIdList.add("@#001#@");
		mBrowIdList.add("@#002#@");
		mBrowIdList.add("@#003#@");
		mBrowIdList.add("@#004#@");
		mBrowIdList.add("@#005#@");
		mBrowIdList.add("@#006#@");
		mBrowIdList.add("@#007#@");
		mBrowIdList.add("@#008#@");
		mBrowIdList.add("@#009#@");
		mBrowIdList.add("@#010#@");
		mBrowIdList.add("@#011#@");
		mBrowIdList.add("@#012#@");
		mBrowIdList.add("@#013#@");
		mBrowIdList.add("@#014#@");
		mBrowIdList.add("@#015#@");
		mBrowIdList.add("@#016#@");
		mBrowIdList.add("@#017#@");
		mBrowIdList.add("@#018#@");
		mBrowIdList.add("@#019#@");
		mBrowIdList.add("@#020#@");
		mBrowIdList.add("@#021#@");
		mBrowIdList.add("@#022#@");
		mBrowIdList.add("@#023#@");
		mBrowIdList.add("@#024#@");
		mBrowIdList.add("@#025#@");
		mBrowIdList.add("@#026#@");
		mBrowIdList.add("@#027#@");
		mBrowIdList.add("@#028#@");
	}

	private void initCommentManager() {
		// Creates the manager once and registers this activity as both context and callback
		// target, so it is safe to call before every request.
		if (mCommentManager == null) {
			mCommentManager = new CommentManager();
			mCommentManager.setNotifyObj(this, this);
		}
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// Every reply passes through here, including from the PersonPointManager given this as its
		// notify object; a reply of any other type only hides the loading hint.
		hideLoad();
		if (errorMsg != null) {
			// On error the send progress is hidden and the message is toasted; the list and count
			// are left as they were.
			mSendingProgress.setVisibility(View.INVISIBLE);
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
		} else {
			if (mNetworkData instanceof CommentJsonBean) {
				CommentJsonBean result = (CommentJsonBean) mNetworkData;
				List<Comment> comment = result.getGetComment();
				mCommentCount = comment.size();
				initListView(comment);
			} else if (mNetworkData instanceof CommentOptionResultJsonBean) {
				CommentOptionResultJsonBean result = (CommentOptionResultJsonBean) mNetworkData;
				Toast.makeText(this, result.getDesc(), Toast.LENGTH_SHORT)
						.show();
				// A result of "0" counts as success: points are requested under "GW014" only when
				// logged in, and the count goes up by one.
				if (result.getResult().equals("0")) {
					if(DataStore.getInstance().isIslogin()){
					PersonPointManager manager = new PersonPointManager();
					manager.setNotifyObj(getApplicationContext(), this);
					manager.addPoint(DataStore.getInstance().getUserid(this),
							"GW014");
					}
					mCommentCount = mCommentCount + 1;
				}
				// The list is reloaded whatever the result, and the count is replaced by the fresh
				// list size when that reply arrives.
				initData();
			}
		}
	}

	private void initListView(List<Comment> comment) {
		// A new adapter is made on every load instead of updating the old one.
		mCommentListView.setAdapter(new CommentAdapter(this,
				R.layout.photo_comment_item, comment));
		// Position comment.size() is one past the last index, with a top offset of 0, aiming the
		// list at its end.
		mCommentListView.setSelectionFromTop(comment.size(), 0);
	}

	/**
	 * Keeps a reference to the given list; each row shows the user name in the floor field, the
	 * content through handleComment and the creation date, and every item id is 0.
	 */
	class CommentAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<Comment> mCommentList;
		private int resource;

		public CommentAdapter(Context context, int textViewResourceId,
				List<Comment> objects) {
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.resource = textViewResourceId;
			this.mCommentList = objects;
		}

		@Override
		public int getCount() {
			return mCommentList.size();
		}

		@Override
		public Object getItem(int position) {
			return mCommentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;

			// Recycled rows are reused, and all three text fields are set again each time, so no
			// stale text remains.
			if (convertView == null) {
				view = mInflater.inflate(resource, parent, false);
			} else {
				view = convertView;
			}
			TextView floorTextView = (TextView) view.findViewById(R.id.floor);
			TextView contentTextView = (TextView) view
					.findViewById(R.id.content);
			TextView dateTextView = (TextView) view.findViewById(R.id.date);
			Comment item = mCommentList.get(position);
			floorTextView.setText(item.getCOMMENT_USER_NAME());
			contentTextView
					.setText(handleComment(item.getCOMMENT_CONTENT()));
			dateTextView.setText(item.getCREATED_DATE());
			return view;
		}

	}

	/**
	 * Each map key is compiled as a regex and every match is replaced by an img tag holding the
	 * drawable id; "hi@#001#@" becomes "hi<img src=N>" with N the id of brow001. Html.fromHtml
	 * then parses the whole string, so other markup in the comment is parsed as well.
	 */
	private CharSequence handleComment(String inComment) {
		String strComment = inComment;
		Iterator<Map.Entry<String, Integer>> iter = mBrowMap.entrySet().iterator();
		Map.Entry<String, Integer> mEntry;
		while (iter.hasNext()) {
			mEntry = iter.next();
			Pattern mPattern = Pattern.compile(mEntry.getKey());
			Matcher mMatcher = mPattern.matcher(strComment);
			if (mMatcher.find()) {
				strComment = mMatcher.replaceAll("<img src="
						+ mEntry.getValue() + ">");
			}
		}
		return Html.fromHtml(strComment, new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				int resId;
				try {
					// A src that is not a number, or a number that is not a value in mBrowMap,
					// gets no drawable, so only the listed picture resources are ever loaded.
					resId = Integer.parseInt(source);
				} catch (NumberFormatException e) {
					return null;
				}
				if (!mBrowMap.containsValue(Integer.valueOf(resId))) {
					return null;
				}
				Drawable drawable = getResources().getDrawable(resId);
				if (drawable != null) {
					// Bounds are set to the drawable's own size because an image drawn from a
					// drawable without bounds takes no space.
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight());
				}
				return drawable;
			}
		}, null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back puts the count into the result and closes with the slide animations; it returns
		// false even here, and other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent data = new Intent();
			data.putExtra("count", new StringBuilder().append(mCommentCount)
					.toString());
			setResult(RESULT_OK, data);
			UIcommon.closeWindow(this, R.anim.activity_slide_right_in,
					R.anim.activity_slide_right_out);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean ret = false;
		// Any touch whose raw point is outside comment_parent, the first down event included,
		// closes the screen with the same result as back and is not passed on.
		if (contain(event) == false) {
			Intent data = new Intent();
			data.putExtra("count", new StringBuilder().append(mCommentCount)
					.toString());
			setResult(RESULT_OK, data);
			UIcommon.closeWindow(this, R.anim.activity_slide_right_in,
					R.anim.activity_slide_right_out);
		} else {
			ret = super.dispatchTouchEvent(event);
		}
		return ret;
	}

	/**
	 * Compares the event's raw screen x and y with the screen bounds of comment_parent, from
	 * getLocationOnScreen plus its width and height. A value equal to a bound counts as inside.
	 */
	private boolean contain(MotionEvent ev) {
		float x = ev.getRawX();
		float y = ev.getRawY();

		// For example, with comment_parent at (0, 200) and 480 by 600 in size, the inside area is
		// x 0 to 480 and y 200 to 800, so a touch at y 150 returns false.
		int[] position = new int[2];
		findViewById(R.id.comment_parent).getLocationOnScreen(position);
		int right = position[0] + this.findViewById(R.id.comment_parent).getWidth();
		int bottom = position[1] + this.findViewById(R.id.comment_parent).getHeight();
		if (x > right || x < position[0]) {
			return false;
		}
		if (y < position[1] || y > bottom) {

			return false;
		}
		return true;
	}

	/**
	 * Builds a four-character placeholder covered by a CImageSpan holding the resource id and the
	 * token, which convertToString later reads back through getImageText.
	 */
	private Spanned convertToSpan(int id, String imageText) {
		SpannableStringBuilder div = new SpannableStringBuilder();
		div.append("span");
		CImageSpan mCImageSpan = new CImageSpan(getApplicationContext(), id,
				imageText);
		// The exclusive flags stop the span from growing over text typed right at its edges.
		div.setSpan(mCImageSpan, 0, div.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return div;
	}

	private String convertToString(Editable editable) {
		// Works on a copy so the text in the input box keeps its picture spans.
		SpannableStringBuilder ssb = new SpannableStringBuilder(editable);
		CImageSpan[] spans = ssb.getSpans(0, ssb.length(), CImageSpan.class);
		for (CImageSpan mCImageSpan : spans) {
			// Start and end are read again for each span after the earlier replacements, so
			// shifted offsets are picked up; "hi" plus a brow001 span becomes "hi@#001#@".
			int start = ssb.getSpanStart(mCImageSpan);
			int end = ssb.getSpanEnd(mCImageSpan);
			String imageText = mCImageSpan.getImageText();
			ssb.replace(start, end, imageText);
		}
		return ssb.toString();

	}

	/**
	 * Five rows of BROW_LINE_COUNT cells give 30 slots for the 29 tokens. Each cell stores its
	 * resource id under the brow1 tag key and its token under the brow2 tag key, and both are read
	 * back when it is clicked.
	 */
	private class BrowAdapter extends BaseAdapter {
		private android.view.LayoutInflater mInflater;
		private Context context;

		BrowAdapter(Context context) {
			this.context = context;
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return 5;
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
			View view;
			if (convertView == null) {
				view = mInflater.inflate(R.layout.photo_comment_brow_row,
						parent, false);
			} else {
				view = convertView;
			}
			ImageView mImageView1 = (ImageView) view.findViewById(R.id.brow1);
			ImageView mImageView2 = (ImageView) view.findViewById(R.id.brow2);
			ImageView mImageView3 = (ImageView) view.findViewById(R.id.brow3);
			ImageView mImageView4 = (ImageView) view.findViewById(R.id.brow4);
			ImageView mImageView5 = (ImageView) view.findViewById(R.id.brow5);
			ImageView mImageView6 = (ImageView) view.findViewById(R.id.brow6);
			ArrayList<ImageView> imageViewList = new ArrayList<ImageView>();
			imageViewList.add(mImageView1);
			imageViewList.add(mImageView2);
			imageViewList.add(mImageView3);
			imageViewList.add(mImageView4);
			imageViewList.add(mImageView5);
			imageViewList.add(mImageView6);
			android.view.View.OnClickListener click = new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The two tags set in the loop below are turned into a picture span appended
					// to the input, and the panel is closed.
					ImageView img = (ImageView) v;
					mContentEdit.append(convertToSpan(Integer.parseInt(img
							.getTag(R.id.brow1).toString()), img
							.getTag(R.id.brow2).toString()));
					mBrowLayout.setVisibility(View.GONE);
				}
			};
			for (int i = 0; i < imageViewList.size(); i++) {
				// Cell i of row p shows mBrowIdList entry p*6+i; for example, row 0 shows
				// entries 0 to 5. The loop stops once that index reaches the list size of 29, so
				// row 4 fills only its cells for entries 24 to 28.
				if (position * 6 + i >= mBrowIdList.size()) {
					break;
				}
				String id = mBrowIdList.get(position * 6 + i);
				imageViewList.get(i).setImageResource(mBrowMap.get(id));
				imageViewList.get(i).setTag(R.id.brow1, mBrowMap.get(id));
				imageViewList.get(i).setTag(R.id.brow2, id);
				imageViewList.get(i).setOnClickListener(click);
			}
			return view;
		}

	}

	/**
	 * One text row per phrase; clicks are handled by the listener set on the list in initAllViews.
	 */
	private class CommonWordsAdapter extends BaseAdapter {
		private android.view.LayoutInflater mInflater;
		private Context context;

		CommonWordsAdapter(Context context) {
			this.context = context;
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// The row count follows the length of the commonwords array, so adding phrases to the
			// resource needs no change here.
			return commonWords.length;
		}

		@Override
		public Object getItem(int position) {
			return commonWords[position];
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			if (convertView == null) {
				view = mInflater.inflate(R.layout.photo_comment_common_words_row,
						parent, false);
			} else {
				view = convertView;
			}
			TextView mTextView = (TextView) view.findViewById(R.id.rowtext);
			mTextView.setText(commonWords[position]);

			return view;
		}

	}
}
