/*
 * Shows a shop's comments in one pull-to-refresh list with two tabs: shop ratings with three
 * scores each, and service-type comments whose text can carry image tokens. Each request method
 * builds shopid and paging parameters and hands them to a manager that reports back through
 * dataUpdate, which sorts the reply by its bean type and by the current tab. The visibility of the
 * edit-score button acts as the tab flag: visible means the shop tab, gone means the service-type
 * tab, and the refresh callbacks, click handler and dataUpdate all branch on it. Pages hold up to
 * 50 rows, and a failed pull-up rolls its page counter back.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.scorecomment.ItemCommentJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.ItemCommentMananger;
import com.android.infinit.weddingdressphone.scorecomment.MyScoreCommentJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.MyScoreCommentManager;
import com.android.infinit.weddingdressphone.scorecomment.ScoreCommentJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.ScoreCommentManager;
import com.android.infinit.weddingdressphone.ui.widget.refresh.PullToRefreshBase;
import com.android.infinit.weddingdressphone.ui.widget.refresh.PullToRefreshListView;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.Parameter;

/**
 * 评分评论
 * 
 */
public class ScoreCommentGroup extends Activity implements DataUpdateAction,View.OnClickListener {

	private Button editScore;// 编辑评分
	private Button back;// 返回
	private Button shopComment;// 商铺评论
	private Button itemScore;// 服务类型评论
	private ScoreCommentJsonBean scoreComment;// 商铺评论信息
	private ItemCommentJsonBean itemComment;// 服务类型评论信息
	ScoreCommentAdapter scoreCommentAdapter;// 商铺评论适配器
	ItemCommentAdapter itemCommentAdapter;// 服务类型评论适配器
	/**
	 * Becomes the same list object the shop adapter holds once page 1 arrives, so later pages are
	 * appended here and the adapter sees them.
	 */
	List<ScoreCommentJsonBean.ScoreCommentMessageJsonBean> mScoreCommentList;// 商铺评论List
	/**
	 * Shared with the item adapter in the same way as the shop list above.
	 */
	List<ItemCommentJsonBean.ItemCommentMessageJsonBean> mItemCommentList;// 服务类型评论List
	private TextView txtgroups;// 评分
	private ImageView nocomment;// 暂无评论显示背景
	private ImageView noscore;// 暂无评分显示背景
	private PullToRefreshListView refreshListView;
	private ListView listView;
	/**
	 * Read from the "shopId" intent extra in onCreate and sent as "shopid" with every request.
	 */
	private String shopId = "";// 店铺ID
	private MyScoreCommentJsonBean myScoreComment;// 我的评分评论信息
	/**
	 * Set from the user's-rating reply: "编辑" when a rating exists, "评分" otherwise, and passed on
	 * to CommentGroup.
	 */
	private String flat = "";// 点击编辑评分，标识信息
	/**
	 * Read from the "shopScore" extra and shown only as text in the header; it is never recomputed
	 * here.
	 */
	private String shopScore = "";// 评分
	private ProgressBar progressBar;// 加载条
	private Button rule;// 评分规则
	/**
	 * 1-based page numbers sent as "pagenum"; each tab keeps its own counter so switching tabs
	 * resets only the one being shown.
	 */
	private int mCurrentShopPage = 1;
	private int mCurrentItemPage = 1;
	/**
	 * Sent as "pagesize"; a reply with fewer rows than this marks the last page.
	 */
	private static final int PAGE_COUNT = 50;
	/**
	 * True once a page came back short or empty, so further pull-ups only close the refresh
	 * indicator instead of requesting more.
	 */
	private boolean mIsShopPageEnd = false;
	private boolean mIsItemPageEnd = false;
	/**
	 * Set only by pull-up requests; dataUpdate uses it to undo the counter increment when that
	 * request fails. Pull-down and tab switches leave it unset because they reset the counter to 1
	 * anyway.
	 */
	private boolean mIsPageLoading = false;// pull-up page request pending

	/**
	 * Maps each comment token to a drawable id; two keys can share one drawable, so containsValue
	 * in the image getter checks ids, not keys.
	 */
	private HashMap<String, Integer> mBrowMap = null;

	/**
	 * Request code that ties the login result back to a rerun of the user's-rating request.
	 */
	private static final int REQUEST_MY_COMMMENT_LOGIN = 110;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.scorecommentgroup);
		editScore = (Button) findViewById(R.id.editScore);
		back = (Button) findViewById(R.id.back);
		shopComment = (Button) findViewById(R.id.shopScore);
		itemScore = (Button) findViewById(R.id.itemComment);
		rule = (Button) findViewById(R.id.rule);
		nocomment = (ImageView) findViewById(R.id.nocomment);
		noscore = (ImageView) findViewById(R.id.noscore);
		refreshListView = (PullToRefreshListView) this.findViewById(R.id.refreshList);
		listView = refreshListView.getRefreshableView();
		txtgroups = (TextView) findViewById(R.id.txtgroups);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		progressBar.setVisibility(View.VISIBLE);
		editScore.setOnClickListener(this);
		back.setOnClickListener(this);
		rule.setOnClickListener(this);
		shopComment.setOnClickListener(this);
		itemScore.setOnClickListener(this);
		shopId = this.getIntent().getStringExtra("shopId");
		shopScore = this.getIntent().getStringExtra("shopScore");
		// onResume runs right after onCreate and requests page 1 again, so the shop list is
		// fetched twice on first start.
		requestShopComment();

		txtgroups.setText("总评分：" + shopScore + "分");
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The edit button being visible means the shop tab is showing; pull-down reloads
				// only that tab from page 1 and clears its end marker.
				if (editScore.getVisibility() == View.VISIBLE) {
					mCurrentShopPage = 1;
					mIsShopPageEnd = false;
					refreshListView.setLast(false);
					requestShopComment();
				} else {
					mIsItemPageEnd = false;
					refreshListView.setLast(false);
					mCurrentItemPage = 1;
					requestItemComment();
				}
			}

			@Override
			public void onRefreshBottom() {
				// Pull-up advances the current tab's page only while that tab has not reached its
				// end; otherwise the indicator is closed right away so it does not spin.
				if (editScore.getVisibility() == View.VISIBLE) {
					if (!mIsShopPageEnd) {
						mCurrentShopPage++;
						mIsPageLoading = true;
						requestShopComment();
					} else {
						refreshListView.onRefreshComplete();
					}
				} else {
					if (!mIsItemPageEnd) {
						mCurrentItemPage++;
						mIsPageLoading = true;
						requestItemComment();
					} else {
						refreshListView.onRefreshComplete();
					}
				}
			}
		});
		initBrowMap();
	}

	/**
	 * 我的店铺评分
	 */
	private void requestMyShopComment() {
		// Sends the shop id and the stored user id; the reply arrives in dataUpdate as a
		// MyScoreCommentJsonBean and decides whether CommentGroup opens in edit or new-rating
		// mode.
		Parameter param = new Parameter();
		try {
			param.addParam("shopid", shopId);
			param.addParam("userid", DataStore.getInstance().getUserid(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		MyScoreCommentManager msm = new MyScoreCommentManager();
		msm.setNotifyObj(this, this);
		msm.getMyScoreComment(param);
	}

	/**
	 * 店铺评论
	 */
	private void requestShopComment() {
		Parameter param = new Parameter();
		// A failure while adding parameters is only printed, and the request still goes out with
		// whatever was added.
		try {
			param.addParam("shopid", shopId);
			param.addParam("pagesize", String.valueOf(PAGE_COUNT));
			param.addParam("pagenum", "" + mCurrentShopPage);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The manager notifies this activity, so the reply is handled in dataUpdate rather than
		// returned here.
		ScoreCommentManager sm = new ScoreCommentManager();
		sm.setNotifyObj(this, this);
		sm.getScoreComment(param);
	}

	/**
	 * 服务类型
	 */
	private void requestItemComment() {
		Parameter param = new Parameter();
		try {
			param.addParam("shopid", shopId);
			param.addParam("pagesize", String.valueOf(PAGE_COUNT));
			param.addParam("pagenum", "" + mCurrentItemPage);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Same flow as the shop request, with the item page counter; the reply arrives as an
		// ItemCommentJsonBean.
		ItemCommentMananger is = new ItemCommentMananger();
		is.setNotifyObj(this, this);
		is.getItemComment(param);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// This runs after the login started from dataUpdate. It requests the user's rating
		// again, now with the logged-in user id.
		case REQUEST_MY_COMMMENT_LOGIN:
			if (resultCode == RESULT_OK) {
				requestMyShopComment();
			}
			break;
		}
	}

	/**
	 * 点击事件 flat 标识评论和编辑评分
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.editScore:
			// Does not open the editor directly: dataUpdate opens CommentGroup or the login screen
			// once the user's rating comes back.
			requestMyShopComment();
			break;
		case R.id.shopScore:
			// Switching to the shop tab makes the edit button visible again, which every later
			// callback reads as the tab flag, then reloads page 1.
			shopComment.setBackgroundResource(R.drawable.scorecomment1);
			itemScore.setBackgroundResource(R.drawable.scorecomment2);
			editScore.setVisibility(View.VISIBLE);
			txtgroups.setVisibility(View.VISIBLE);
			rule.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			mCurrentShopPage = 1;
			mIsShopPageEnd = false;
			refreshListView.setLast(false);
			requestShopComment();
			break;
		case R.id.itemComment:
			shopComment.setBackgroundResource(R.drawable.scorecomment2);
			itemScore.setBackgroundResource(R.drawable.scorecomment1);
			// Hiding the edit button is what marks the service-type tab for onRefresh,
			// onRefreshBottom and dataUpdate.
			editScore.setVisibility(View.GONE);
			txtgroups.setVisibility(View.GONE);
			rule.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			mIsItemPageEnd = false;
			refreshListView.setLast(false);
			mCurrentItemPage = 1;
			requestItemComment();
			break;
		case R.id.rule: {
			Intent intent = new Intent();
			intent.setClass(this, ScoreRuleActivity.class);
			startActivity(intent);
		}
			break;
		}
	}

	/**
	 * 表情
	 */
	private void initBrowMap() {
		// Built once in onCreate; handleComment reads it for every service-type row.
		mBrowMap = new HashMap<String, Integer>();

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

		// Text tokens of the form @#NNN#@ map to the same drawables as the keys above, in the same
		// order, so either form in a comment shows the same image.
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

	}

	/**
	 * 处理表情
	 * 
	 * @param inComment
	 * @return
	 */
	private CharSequence handleComment(String inComment) {
		// Each map key is searched in turn and every match becomes an img tag whose src is the
		// drawable id; for example "hi@#001#@" becomes "hi<img src=" + R.drawable.brow001 + ">".
		// Html.fromHtml then calls the image getter for each tag, which turns the id back into a
		// drawable.
		String comment = inComment;
		for (Map.Entry<String, Integer> entry : mBrowMap.entrySet()) {
			// Keys are compiled as regular expressions; the keys shown contain no pattern meta
			// characters, so each matches its literal text.
			Pattern pat = Pattern.compile(entry.getKey());
			Matcher mac = pat.matcher(comment);

			// 存在
			if (mac.find()) {
				comment = mac.replaceAll("<img src="
						+ entry.getValue() + ">");

			}
		}

		Spanned span = Html.fromHtml(comment, new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				int resId;
				try {
					// Only numeric sources are accepted, and only ids that are values of the map;
					// any other img source yields null.
					resId = Integer.parseInt(source);
				} catch (NumberFormatException e) {
					return null;
				}
				if (!mBrowMap.containsValue(resId)) {
					return null;
				}
				Drawable drawable = getResources().getDrawable(resId);
				if (drawable != null) {
					// An ImageSpan draws its drawable within the drawable's bounds, so they are
					// set to the intrinsic size for the image to show at its natural size.
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight());
				}
				return drawable;
			}
		}, null);

		return span;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to this screen resets it to the shop tab and reloads page 1, dropping any
		// pages loaded before.
		shopComment.setBackgroundResource(R.drawable.scorecomment1);
		itemScore.setBackgroundResource(R.drawable.scorecomment2);
		editScore.setVisibility(View.VISIBLE);
		txtgroups.setVisibility(View.VISIBLE);
		rule.setVisibility(View.VISIBLE);
		mCurrentShopPage = 1;
		mIsShopPageEnd = false;
		refreshListView.setLast(false);
		requestShopComment();
	}

	@Override
	public void dataUpdate(String arg0, NetworkData arg1) {
		// Closed first because every reply, success or failure, ends the pending pull.
		refreshListView.onRefreshComplete();
		// A non-null first argument is an error message: it is shown, and a failed pull-up steps
		// its tab's counter back so the same page is asked for again. For example, a failed
		// pull-up from page 2 to 3 returns the counter to 2.
		if (arg0 != null) {
			Toast.makeText(this, arg0, Toast.LENGTH_LONG).show();
			if (mIsPageLoading) {
				mIsPageLoading = false;
				if (editScore.getVisibility() == View.VISIBLE) {
					if (mCurrentShopPage > 1) {
						mCurrentShopPage--;
					}
				} else if (mCurrentItemPage > 1) {
					mCurrentItemPage--;
				}
			}
		} else {
			// 商铺评论列表
			if (arg1 instanceof ScoreCommentJsonBean
					&& editScore.getVisibility() == View.VISIBLE) {
				mIsPageLoading = false;
				progressBar.setVisibility(View.GONE);
				nocomment.setVisibility(View.GONE);
				scoreComment = (ScoreCommentJsonBean) arg1;
				if ("0".equals(scoreComment.getResult())) {
					noscore.setVisibility(View.GONE);
					// A short page ends paging: with a page size of 50, a reply of 37 rows marks
					// the end, while exactly 50 rows lets the next pull-up ask for page 2 and
					// learn of the end only then.
					if (scoreComment.getShopScoreList().size() < PAGE_COUNT) {
						mIsShopPageEnd = true;
						refreshListView.setLast(true);
					}
					// Page 1 gets a new adapter on the fresh list; later pages are appended to the
					// shared list and the adapter is told to redraw.
					if (mCurrentShopPage == 1) {
						mScoreCommentList = scoreComment.getShopScoreList();
						scoreCommentAdapter = new ScoreCommentAdapter(this,
								mScoreCommentList);
						listView.setAdapter(scoreCommentAdapter);
					} else {
						mScoreCommentList.addAll(scoreComment.getShopScoreList());
						scoreCommentAdapter.setScoreCommentMessage(mScoreCommentList);
						scoreCommentAdapter.notifyDataSetChanged();
					}
				} else {
					// A non-"0" result on page 1 means no ratings, so the list is cleared and the
					// empty image shown; on a later page it means no more rows and ends paging.
					if (mCurrentShopPage == 1) {
						listView.setAdapter(null);
						noscore.setVisibility(View.VISIBLE);
					} else {
						Toast.makeText(this, "已经到最后一条记录！", Toast.LENGTH_SHORT)
								.show();
						mIsShopPageEnd = true;
						refreshListView.setLast(true);
					}
				}
			}
			// 服务类型
			if (arg1 instanceof ItemCommentJsonBean
					&& editScore.getVisibility() != View.VISIBLE) {
				mIsPageLoading = false;
				progressBar.setVisibility(View.GONE);
				noscore.setVisibility(View.GONE);
				itemComment = (ItemCommentJsonBean) arg1;
				if ("0".equals(itemComment.getResult())) {
					nocomment.setVisibility(View.GONE);
					if (itemComment.getShopTypeComList().size() < PAGE_COUNT) {
						mIsItemPageEnd = true;
						refreshListView.setLast(true);
					}
					if (mCurrentItemPage == 1) {
						mItemCommentList = itemComment.getShopTypeComList();
						itemCommentAdapter = new ItemCommentAdapter(this,
								mItemCommentList);
						listView.setAdapter(itemCommentAdapter);
					} else {
						mItemCommentList.addAll(itemComment.getShopTypeComList());
						itemCommentAdapter.setItemCommentMessage(mItemCommentList);
						itemCommentAdapter.notifyDataSetChanged();
					}
				} else {
					if (mCurrentItemPage == 1) {
						listView.setAdapter(null);
						nocomment.setVisibility(View.VISIBLE);
					} else {
						Toast.makeText(this, "已经到最后一条记录！", Toast.LENGTH_SHORT)
								.show();
						mIsItemPageEnd = true;
						refreshListView.setLast(true);
					}
				}
			}
			// 我的评分评论信息
			if (arg1 instanceof MyScoreCommentJsonBean) {
				myScoreComment = (MyScoreCommentJsonBean) arg1;
				// A "0" result means the user already has a rating, so its data and the first
				// entry's ID are sent to CommentGroup for editing.
				if (("0").equals(myScoreComment.getResult())) {
					flat = "编辑";
				} else {
					flat = "评分";
				}
				// A user who is not logged in goes to the login screen instead; onActivityResult
				// repeats this request after a successful login.
				if (DataStore.getInstance().isIslogin()) {
					Intent intent = new Intent();
					intent.setClass(this, CommentGroup.class);
					Bundle bundle = new Bundle();
					bundle.putString("shopId", shopId);
					if (flat.equals("编辑")) {
						bundle.putSerializable("myScoreCommentMsg",
								(Serializable) myScoreComment.getMyShopScore());
						bundle.putString("id", myScoreComment.getMyShopScore()
								.get(0).getID());
					}
					bundle.putString("flat", flat);
					bundle.putString("Flat", "评分评论");
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(this, LoginActivity.class);
					startActivityForResult(intent, REQUEST_MY_COMMMENT_LOGIN);
				}
			}
		}
	}

	// 商铺评论适配器
	class ScoreCommentAdapter extends BaseAdapter {

		/**
		 * Held by reference, so appending to the activity's list also changes what this adapter
		 * shows.
		 */
		private List<ScoreCommentJsonBean.ScoreCommentMessageJsonBean> scoreCommentMessage;
		private LayoutInflater inflater;

		public List<ScoreCommentJsonBean.ScoreCommentMessageJsonBean> getScoreCommentMessage() {
			return scoreCommentMessage;
		}

		public void setScoreCommentMessage(
				List<ScoreCommentJsonBean.ScoreCommentMessageJsonBean> scoreCommentMessage) {
			this.scoreCommentMessage = scoreCommentMessage;
		}

		public ScoreCommentAdapter(
				Context mContext,
				List<ScoreCommentJsonBean.ScoreCommentMessageJsonBean> scoreCommentMessage) {
			this.scoreCommentMessage = scoreCommentMessage;
			notifyDataSetChanged();
			inflater = LayoutInflater.from(mContext);

		}

		@Override
		public int getCount() {
			// The list comes from the page-1 reply and is assumed non-null here.
			return scoreCommentMessage.size();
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
			TextView useName;
			TextView datetime;
			TextView txtComment;
			TextView txtScore;
			// Rows are recycled: a new row view is inflated only when none is given, and the text
			// views are looked up again on every call.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.scorecomment_item, null);
			}
			useName = (TextView) convertView.findViewById(R.id.useName);
			datetime = (TextView) convertView.findViewById(R.id.datetime);
			txtComment = (TextView) convertView.findViewById(R.id.txtComment);
			txtScore = (TextView) convertView.findViewById(R.id.txtScore);
			useName.setText(scoreCommentMessage.get(position)
					.getCOMMENT_USER_NAME());
			// An empty update date falls back to the creation date, so edited ratings show when
			// they were last changed.
			if ("".equals(scoreCommentMessage.get(position).getUPDATED_DATE())) {
				datetime.setText(scoreCommentMessage.get(position)
						.getCREATED_DATE());
			} else {
				datetime.setText(scoreCommentMessage.get(position)
						.getUPDATED_DATE());
			}
			// The description is rendered as HTML, so markup in it is shown formatted rather than
			// as raw text.
			txtComment
					.setText(Html.fromHtml(scoreCommentMessage.get(position)
							.getSCORE_DESC()));


			// The three scores are shown side by side in one line, each followed by "分".
			txtScore.setText("作品喜爱程度："
					+ scoreCommentMessage.get(position).getSCORE_NO1()
					+ "分   影楼服务质量："
					+ scoreCommentMessage.get(position).getSCORE_NO2()
					+ "分   服务性价比："
					+ scoreCommentMessage.get(position).getSCORE_NO3() + "分");
			return convertView;
		}
	};

	// 服务类型适配器
	class ItemCommentAdapter extends BaseAdapter {

		/**
		 * Shared with the activity's item list, as in the shop adapter.
		 */
		private List<ItemCommentJsonBean.ItemCommentMessageJsonBean> itemCommentMessage;
		private LayoutInflater inflater;

		public List<ItemCommentJsonBean.ItemCommentMessageJsonBean> getItemCommentMessage() {
			return itemCommentMessage;
		}

		public void setItemCommentMessage(
				List<ItemCommentJsonBean.ItemCommentMessageJsonBean> itemCommentMessage) {
			this.itemCommentMessage = itemCommentMessage;
		}

		public ItemCommentAdapter(
				Context mContext,
				List<ItemCommentJsonBean.ItemCommentMessageJsonBean> itemCommentMessage) {
			this.itemCommentMessage = itemCommentMessage;
			notifyDataSetChanged();
			inflater = LayoutInflater.from(mContext);

		}

		@Override
		public int getCount() {
			return itemCommentMessage.size();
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

			TextView txtComment;
			TextView txtItem;
			TextView txtName;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.itemcomment_item, null);
			}
			txtComment = (TextView) convertView.findViewById(R.id.txtComment);
			txtItem = (TextView) convertView.findViewById(R.id.txtItem);
			txtName = (TextView) convertView.findViewById(R.id.txtName); 
			txtName.setText(itemCommentMessage.get(position)
					.getCOMMENT_USER_NAME() + ":");
			// Only these service-type comments go through handleComment, so only they show token
			// images; shop descriptions use plain Html.fromHtml.
			txtComment.setText(handleComment(itemCommentMessage.get(position).getCOMMENT_CONTENT()));
			// Joins the type name and creation date into one line after the "评论主题：" label.
			txtItem.setText("评论主题：" + itemCommentMessage.get(position).getTYPE_NAME() + "  "+ itemCommentMessage.get(position).getCREATED_DATE());
			return convertView;
		}
	};

}
