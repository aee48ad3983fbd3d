/*
 * Shows the comments for the item whose id arrives as the "typeId" intent extra and lets the user
 * post a new comment built from typed text, stock phrases and picker images. initData asks a
 * CommentManager for the list, and both that reply and the reply to a post come back through
 * dataUpdate. A successful post triggers initData again, so the list reloads. Picker images are
 * placed in the editor as CImageSpans, turned into "@#NNN#@" tokens by convertToString before
 * sending, and turned back into images by handleComment when shown. The comment count is returned
 * to the caller as a string "count" extra when the screen closes.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

public class AlbumCommentActivity extends Activity implements
		DataUpdateAction, OnClickListener {
	/**
	 * Number of image cells in one picker row; it matches the six ImageViews that BrowAdapter
	 * fills per row.
	 */
	public static final int BROW_LINE_COUNT = 6;

	private Button back;
	private String typeid;
	/**
	 * Set to the list size on each load and raised by one after a successful post; the reload that
	 * follows a post replaces it with the fresh size.
	 */
	private int mCommentCount;
	private LinearLayout mLoadHintLayout;
	private TextView mHintTextView;
	private ListView mCommentListView;

	private CommentManager mCommentManager;

	/**
	 * Maps each image key to its drawable id. Two key sets point at the same drawables, so
	 * handleComment renders stored text that uses either form.
	 */
	private HashMap<String, Integer> mBrowMap = new HashMap<String, Integer>();
	/**
	 * Picker order of the "@#NNN#@" tokens; BrowAdapter reads it six per row.
	 */
	private ArrayList<String> mBrowIdList = new ArrayList<String>();

	private EditText mContentEdit;
	private LinearLayout mCommonwordsLayout;
	private Button mCommonWordsButton;
	private ListView mCommonWordsListView;
	private LinearLayout mBrowLayout;
	private Button mBrowButton;
	private ListView mBrowListView;
	private Button mSendButton;
	private ProgressBar mSendingProgress;
	private String[] commonWords = null;
	private NeedLoginDialog needLoginDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.comment);
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlbumCommentActivity.this.finish();
			}
		});
		// Views are bound before initData, which uses mSendingProgress, mCommentManager and
		// mContentEdit.
		initAllViews();
		initData();
		// The hint is hidden again in dataUpdate, whatever the reply.
		showLoad();
	}

	/**
	 * 隐藏数据加载提示的ui
	 */
	private void hideLoad() {
		mLoadHintLayout.setVisibility(View.GONE);

	}

	/**
	 * 显示数据加载ui
	 */
	private void showLoad() {
		mLoadHintLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 初始化ui
	 */
	private void initAllViews() {
		// Read before the common-words adapter is built, because that adapter sizes itself from
		// this array.
		commonWords = getResources().getStringArray(R.array.commonwords);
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

		mCommonWordsButton.setOnClickListener(this);
		mBrowButton.setOnClickListener(this);
		mSendButton.setOnClickListener(this);
		mSendingProgress = (ProgressBar) findViewById(R.id.progress_send);
		mCommonWordsListView.setAdapter(new CommonWordsAdapter(this));
		mCommonWordsListView
				.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// arg2 is the tapped row, and the rows follow commonWords order, so row 2
						// appends commonWords[2]. The text is appended to what is already typed,
						// not used to replace it.
						mContentEdit.append(commonWords[arg2]);
						mCommonwordsLayout.setVisibility(View.GONE);
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonwords:
			// Each panel button toggles its own panel and hides the other, so at most one panel is
			// open at a time.
			mCommonwordsLayout
					.setVisibility(mCommonwordsLayout.getVisibility() == View.VISIBLE ? View.GONE
							: View.VISIBLE);
			mBrowLayout.setVisibility(View.GONE);
			break;
		case R.id.brow_button:
			mBrowLayout
					.setVisibility(mBrowLayout.getVisibility() == View.VISIBLE ? View.GONE
							: View.VISIBLE);
			mCommonwordsLayout.setVisibility(View.GONE);
			break;
		case R.id.send:
			// Whitespace-only input counts as empty and gets the error hint instead of being sent.
			if (mContentEdit.getText().toString() != null
					&& !"".equals(mContentEdit.getText().toString().trim())) {
				mSendingProgress.setVisibility(View.VISIBLE);
				// Clears an error hint left by an earlier empty send.
				mContentEdit.setError(null);
				initCommentManager();
				CommentParams mCommentParams = new CommentParams();
				mCommentParams.setProId(typeid);
				// 放入默认的grade
				mCommentParams.setGrade("5");
				// Sends the editor text with its image spans replaced by their text, so images
				// travel as tokens.
				mCommentParams
						.setContent(convertToString(mContentEdit.getText()));
				// A logged-in user posts at once. Otherwise the dialog gets the manager and the
				// prepared params, and onActivityResult posts again once a login reports
				// RESULT_OK.
				if (DataStore.getInstance().isIslogin()) {
					mCommentParams.setUserid(DataStore.getInstance().getUserid(
							this));
					mCommentParams.setUserName(DataStore.getInstance()
							.getUsername());
					mCommentManager.addComment(mCommentParams);
				} else {
					needLoginDialog = new NeedLoginDialog(this,
							R.style.favdeleteDialog, mCommentManager,
							mCommentParams);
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
		// Builds the params again from the current editor text and the stored login, then posts.
		// The dialog is dismissed first so it doesn't stay over the screen.
		if (requestCode == 20) {
			if (Activity.RESULT_OK == resultCode) {
				if (needLoginDialog != null && needLoginDialog.isShowing()) {
					needLoginDialog.dismiss();
				}
				initCommentManager();
				CommentParams mCommentParams = new CommentParams();
				mCommentParams.setProId(typeid);
				mCommentParams
						.setUserid(DataStore.getInstance().getUserid(this));
				mCommentParams.setUserName(DataStore.getInstance()
						.getUsername());
				mCommentParams.setGrade("5");
				mCommentParams
						.setContent(convertToString(mContentEdit.getText()));
				mCommentManager.addComment(mCommentParams);
			}
		}
	}

	private void initData() {
		// Also hides the send spinner after a post reply, because dataUpdate calls this method
		// again.
		mSendingProgress.setVisibility(View.INVISIBLE);
		initCommentManager();
		CommentParams mCommentParams = new CommentParams();
		// Stored in a field because the send paths and onActivityResult reuse it as the product
		// id.
		typeid = getIntent().getStringExtra("typeId");
		mCommentParams.setProId(typeid);
		// Without a usable id no request is made, so the load hint stays up and the list stays
		// empty.
		if (typeid != null && !"".equals(typeid)) {
			mCommentManager.getComment(mCommentParams);
		}
		// Clears the editor, which after a post also drops the text that was just sent.
		mContentEdit.setText("");
	}

	private void initBrowMap() {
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

		// Readable tokens. The number is the picker position, not the drawable name: "@#004#@"
		// maps to brow010.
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

		// 29 tokens, so the picker rows cover indices 0–5, 6–11, 12–17, 18–23 and 24–28.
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

	/**
	 * Creates the manager once and registers this activity as both context and result listener, so
	 * both replies reach dataUpdate.
	 */
	private void initCommentManager() {
		if (mCommentManager == null) {
			mCommentManager = new CommentManager();
			mCommentManager.setNotifyObj(this, this);
		}
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		// Hides the loading hint before any branch, so an error reply also removes it.
		hideLoad();
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
			return;
		}
		// A list reply rebuilds the whole adapter. The other reply type answers a post and shows
		// its description.
		if (mNetworkData instanceof CommentJsonBean) {
			CommentJsonBean result = (CommentJsonBean) mNetworkData;
			List<Comment> comment = result.getGetComment();
			mCommentCount = comment.size();
			initListView(comment);
		} else if (mNetworkData instanceof CommentOptionResultJsonBean) {
			CommentOptionResultJsonBean result = (CommentOptionResultJsonBean) mNetworkData;
			Toast.makeText(this, result.getDesc(), Toast.LENGTH_SHORT).show();
			// "0" is the success value. Only then is the point request made for a logged-in user
			// and the count raised.
			if (result.getResult().equals("0")) {
				if (DataStore.getInstance().isIslogin()) {
					PersonPointManager manager = new PersonPointManager();
					manager.setNotifyObj(getApplicationContext(), this);
					manager.addPoint(
							DataStore.getInstance().getUserid(this), "GW014");
				}
				mCommentCount++;

			}

			// Reloads the list after any post reply, success or not.
			initData();

		}
	}

	private void initListView(List<Comment> comment) {
		mCommentListView.setAdapter(new CommentAdapter(this,
				R.layout.photo_comment_item, comment));
		// Scrolls to the last entry, for example position 12 for a list of 12 comments; the list
		// view clamps the out-of-range position.
		mCommentListView.setSelectionFromTop(comment.size(), 0);
	}

	/**
	 * Each map key is compiled as a regular expression and every match is swapped for an img tag
	 * whose src is the drawable resource id. Html.fromHtml then turns those tags into images
	 * through the ImageGetter below. The comment text is HTML-encoded first, so only those tags
	 * are read as markup.
	 */
	private CharSequence handleComment(String inComment) {
		// Encoding leaves "@" and "#" unchanged, so the token patterns still match after this
		// step.
		String mComment = TextUtils.htmlEncode(inComment);
		Iterator<Entry<String, Integer>> it = mBrowMap.entrySet().iterator();
		Pattern p;
		Matcher m;
		while (it.hasNext()) {
			Map.Entry<String, Integer> entry = it.next();
			p = Pattern.compile(entry.getKey());
			m = p.matcher(mComment);
			if (m.find())
				mComment = m.replaceAll("<img src=" + entry.getValue() + ">");

		}

		return Html.fromHtml(mComment, new Html.ImageGetter() {

			@Override
			public Drawable getDrawable(String source) {
				// source is the drawable id written into the img tag, so parsing it gives the
				// resource back.
				Drawable drawable = AlbumCommentActivity.this.getResources()
						.getDrawable(Integer.parseInt(source));
				// Bounds must be set, or the image takes no space in the text.
				if (drawable != null)
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight());
				return drawable;
			}
		}, null);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			// The count is sent as a string, because of the + "" concatenation.
			intent.putExtra("count", mCommentCount + "");
			AlbumCommentActivity.this.setResult(RESULT_OK, intent);
			// After the result is set and the close animation starts, the key is reported as not
			// handled.
			ret = false;
			UIcommon.closeWindow(this, R.anim.activity_slide_right_in,
					R.anim.activity_slide_right_out);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!contain(ev)) {
			Intent intent = new Intent();
			intent.putExtra("count", mCommentCount + "");
			AlbumCommentActivity.this.setResult(RESULT_OK, intent);
			UIcommon.closeWindow(this, R.anim.activity_slide_right_in,
					R.anim.activity_slide_right_out);
			return false;
		} else
			return super.dispatchTouchEvent(ev);
	}

	private boolean contain(MotionEvent ev) {
		return true;
	}

	/**
	 * Binds one comment per row. Each bind runs handleComment, so the image keys are matched again
	 * whenever a row is shown.
	 */
	class CommentAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private int resource;

		private List<Comment> mCommentList;

		public CommentAdapter(Context context, int textViewResourceId,
				List<Comment> objects) {
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			resource = textViewResourceId;
			mCommentList = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			if (convertView == null) {
				v = mInflater.inflate(resource, parent, false);
			} else {
				v = convertView;
			}
			TextView mFloorView = (TextView) v.findViewById(R.id.floor);
			TextView mContentView = (TextView) v.findViewById(R.id.content);
			TextView mDateView = (TextView) v.findViewById(R.id.date);
			Comment item = mCommentList.get(position);
			// The view with id floor shows the comment's user name.
			mFloorView.setText(item.getCOMMENT_USER_NAME());
			mContentView.setText(handleComment(item.getCOMMENT_CONTENT()));
			mDateView.setText(item.getCREATED_DATE());
			return v;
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

	}

	private class BrowAdapter extends BaseAdapter {
		private Context context = null;
		private LayoutInflater mInflater;

		BrowAdapter(Context _context) {
			super();

			context = _context;
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// Five rows of six cells give 30 cells for the 29 tokens, so the last row fills cells
			// 0–4 only.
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
			View v = null;
			if (convertView == null) {
				v = mInflater.inflate(R.layout.photo_comment_brow_row, parent,
						false);
			} else {
				v = convertView;
			}
			ImageView img1 = (ImageView) v.findViewById(R.id.brow1);
			ImageView img2 = (ImageView) v.findViewById(R.id.brow2);
			ImageView img3 = (ImageView) v.findViewById(R.id.brow3);
			ImageView img4 = (ImageView) v.findViewById(R.id.brow4);
			ImageView img5 = (ImageView) v.findViewById(R.id.brow5);
			ImageView img6 = (ImageView) v.findViewById(R.id.brow6);
			ArrayList<ImageView> list = new ArrayList<ImageView>();
			list.add(img1);
			list.add(img2);
			list.add(img3);
			list.add(img4);
			list.add(img5);
			list.add(img6);
			// Each cell stores its drawable id under the R.id.brow1 tag and its token under
			// R.id.brow2. A tap appends an image span built from both and closes the picker.
			OnClickListener listener = new OnClickListener() {

				@Override
				public void onClick(View v) {
					ImageView img = (ImageView) v;

					mContentEdit.append(convertToSpan(Integer.parseInt(img
							.getTag(R.id.brow1).toString()), img.getTag(
							R.id.brow2).toString()));
					mBrowLayout.setVisibility(View.GONE);

				}
			};
			// Picks the token at index position * BROW_LINE_COUNT + i, so row 2, cell 0 reads
			// index 12, which is "@#012#@". The loop stops at the end of the token list or after
			// the six cells, whichever comes first.
			for (int i = 0; i < list.size()
					&& position * BROW_LINE_COUNT + i < mBrowIdList.size(); i++) {
				String browId = mBrowIdList.get(position * BROW_LINE_COUNT + i);
				list.get(i).setImageResource(mBrowMap.get(browId));
				list.get(i).setTag(R.id.brow1, mBrowMap.get(browId));
				list.get(i).setTag(R.id.brow2, browId);
				list.get(i).setOnClickListener(listener);
			}
			return v;
		}
	}

	/**
	 * Four placeholder characters carry the image span, so the editor shows the image in place of
	 * the word. convertToString later replaces that range with the span's image text.
	 */
	private Spanned convertToSpan(int id, String text) {
		SpannableStringBuilder ss = new SpannableStringBuilder();
		ss.append("span");
		ss.setSpan(new CImageSpan(getApplicationContext(), id, text), 0,
				ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	private String convertToString(Editable editable) {
		// Works on a copy, so the editor's own spans stay in place.
		SpannableStringBuilder ssb = new SpannableStringBuilder(editable);
		CImageSpan[] imageSpans = ssb.getSpans(0, ssb.length(),
				CImageSpan.class);
		for (CImageSpan span : imageSpans) {
			// Start and end are read from the copy as it is now, because each replacement shifts
			// later offsets. For example, a 4-character span replaced by a 7-character token moves
			// the following span 3 places right.
			int start = ssb.getSpanStart(span);
			int end = ssb.getSpanEnd(span);
			ssb.replace(start, end, span.getImageText());
		}

		return ssb.toString();
	}

	/**
	 * Lists the stock phrases from the commonwords array, one row per entry in array order.
	 */
	private class CommonWordsAdapter extends BaseAdapter {
		private Context context = null;
		private LayoutInflater mInflater;

		CommonWordsAdapter(Context _context) {
			super();

			context = _context;
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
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
			View v = null;
			if (convertView == null) {
				v = mInflater.inflate(R.layout.photo_comment_common_words_row,
						parent, false);
			} else {
				v = convertView;
			}
			TextView text = (TextView) v.findViewById(R.id.rowtext);
			text.setText(commonWords[position]);
			return v;
		}

	}

}
