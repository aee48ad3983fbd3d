/*
 * Lets a user rate a shop on three rating bars, shows a weighted total, and submits a new or
 * edited score with a written comment. onCreate reads the intent extras and requests the per-item
 * weights through ScoreValueManager. When flat is "编辑", it also fills the bars and texts from the
 * first passed MyScoreCommentMessageJsonBean. Each rating change updates its label and recomputes
 * the total in calcScore. Submit validates through isScore and a 10-character minimum, then sends
 * the label texts through EditScoreManager. Both managers report back to dataUpdate, which stores
 * the weights or handles the save result.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.scorecomment.EditScoreJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.EditScoreManager;
import com.android.infinit.weddingdressphone.scorecomment.MyScoreCommentJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.ScoreValueJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.ScoreValueManager;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.tencent.mm.sdk.platformtools.Log;

import java.text.DecimalFormat;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.Parameter;

public class CommentGroup extends Activity implements DataUpdateAction {
	private RatingBar ratingBarWorks, ratingBarShops, ratingBarServers;
	/**
	 * The labels hold the integer part of each rating and the formatted total. isScore checks
	 * their text, not the bar values, and submit sends it.
	 */
	private TextView txtWorks, txtShops, txtServers, txtgroups;
	private EditText editComment;
	private Button summit, back;
	private ProgressBar progressBar;

	private ScoreValueJsonBean scoreValue;
	/**
	 * Set only in edit mode, and only its first element is ever read.
	 */
	private List<MyScoreCommentJsonBean.MyScoreCommentMessageJsonBean> MyShopScore;
	/**
	 * shopId names the shop for a new score. flat selects edit mode ("编辑") or add mode; it is a
	 * different extra from Flat below.
	 */
	private String shopId = "", flat = "";
	private DecimalFormat df;
	/**
	 * score1 to score3 keep the raw weight strings from the server, and while any is empty
	 * calcScore uses fixed weights. shopScore is read only when Flat is "评分" and is passed on to
	 * ScoreCommentGroup after a successful save.
	 */
	private String shopScore = "", score1 = "", score2 = "", score3 = "";
	private float score11, score22, score33;
	/**
	 * When this equals "评分", a successful save starts ScoreCommentGroup again.
	 */
	private String Flat = "";
	/**
	 * Record id, sent as sid when editing.
	 */
	private String id = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.commentgroup);
		ratingBarWorks = (RatingBar) findViewById(R.id.ratingBarWorks);
		ratingBarShops = (RatingBar) findViewById(R.id.ratingBarShops);
		ratingBarServers = (RatingBar) findViewById(R.id.ratingBarServers);
		txtWorks = (TextView) findViewById(R.id.txtWorks);
		txtShops = (TextView) findViewById(R.id.txtShops);
		txtServers = (TextView) findViewById(R.id.txtServers);
		txtgroups = (TextView) findViewById(R.id.txtgroups);
		editComment = (EditText) findViewById(R.id.editComment);
		summit = (Button) findViewById(R.id.summit);
		back = (Button) findViewById(R.id.back);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		shopId = getIntent().getStringExtra("shopId");
		flat = getIntent().getStringExtra("flat");
		Flat = getIntent().getStringExtra("Flat");
		if ("评分".equals(Flat)) {
			shopScore = getIntent().getStringExtra("shopScore");

		}
		// The weights arrive later in dataUpdate, so any rating made before then is totalled with
		// the fallback weights.
		ScoreValueManager scorevaluemanager = new ScoreValueManager();
		scorevaluemanager.setNotifyObj(this, this);
		scorevaluemanager.getScoreValue();
		ratingBarWorks.setRating(0.00f);
		ratingBarShops.setRating(0.00f);
		ratingBarServers.setRating(0.00f);
		// Keeps one decimal place, so a total of 3.86 shows as "3.9".
		df = new DecimalFormat("0.0");
		// Edit mode fills the bars, labels, total and comment from the stored score. The listeners
		// are attached only after this block, so these setRating calls do not run calcScore, and
		// the total shown is the stored SCORE_ALL.
		if (flat.equals("编辑")) {
			id = getIntent().getStringExtra("id");
			MyShopScore = (List<MyScoreCommentJsonBean.MyScoreCommentMessageJsonBean>) getIntent()
					.getSerializableExtra("myScoreCommentMsg");
			// The stored scores are strings, and parseFloat throws NumberFormatException if one is
			// not numeric.
			float s1 = Float.parseFloat(MyShopScore.get(0).getSCORE_NO1());
			float s2 = Float.parseFloat(MyShopScore.get(0).getSCORE_NO2());
			float s3 = Float.parseFloat(MyShopScore.get(0).getSCORE_NO3());
			float sall = Float.parseFloat(MyShopScore.get(0).getSCORE_ALL());
			ratingBarWorks.setRating(s1);
			ratingBarShops.setRating(s2);
			ratingBarServers.setRating(s3);
			txtWorks.setText(MyShopScore.get(0).getSCORE_NO1());
			txtShops.setText(MyShopScore.get(0).getSCORE_NO2());
			txtServers.setText(MyShopScore.get(0).getSCORE_NO3());
			txtgroups.setText(df.format(sall) + "");
			editComment.setText(MyShopScore.get(0).getSCORE_DESC());
		}
		ratingBarWorks.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				ratingBarWorks.setRating(rating);
				// The cast truncates, so a rating of 2.5 shows "2" and any rating below 1 shows
				// "0", which isScore treats as unrated.
				txtWorks.setText((int) rating + "");
				calcScore();
			}
		});
		ratingBarShops
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {
						ratingBarShops.setRating(rating);
						txtShops.setText((int) rating + "");
						calcScore();
					}
				});
		ratingBarServers
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {
						ratingBarServers.setRating(rating);
						txtServers.setText((int) rating + "");
						calcScore();
					}
				});

		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		summit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The checks run in order: first all three items must be rated, then the comment
				// needs at least 10 characters. The length is taken before trimming, so spaces
				// count toward the minimum.
				if (isScore()) {
					if (editComment.length() < 10) {
						Toast.makeText(CommentGroup.this,
								"请输入不低于10个字的意见或建议", 1000).show();
					} else {
						Parameter param = new Parameter();
						// Edit sends the record id as sid and calls editScore; add sends shopid
						// and calls addScore. Both send the label texts, the trimmed comment and
						// the stored user id.
						if (flat.equals("编辑")) {
							try {
								param.addParam("s1", txtWorks.getText()
										.toString());
								param.addParam("s2", txtShops.getText()
										.toString());
								param.addParam("s3", txtServers.getText()
										.toString());
								param.addParam("sall", txtgroups.getText()
										.toString());
								param.addParam("content", editComment.getText()
										.toString().trim());
								param.addParam("sid", id);
								param.addParam("userid", DataStore.getInstance()
										.getUserid(CommentGroup.this));
							} catch (Exception e) {
								// An exception while adding parameters is only printed, and the
								// request below still goes out with whichever parameters were
								// added.
								e.printStackTrace();
							}
							EditScoreManager editscoremanager = new EditScoreManager();
							editscoremanager.setNotifyObj(CommentGroup.this,
									CommentGroup.this);
							editscoremanager.editScore(param);
						} else {
							try {
								param.addParam("shopid", shopId);
								param.addParam("s1", txtWorks.getText()
										.toString());
								param.addParam("s2", txtShops.getText()
										.toString());
								param.addParam("s3", txtServers.getText()
										.toString());
								param.addParam("sall", txtgroups.getText()
										.toString());
								param.addParam("content", editComment.getText()
										.toString().trim());
								param.addParam("userid", DataStore.getInstance()
										.getUserid(CommentGroup.this));
							} catch (Exception e) {
								e.printStackTrace();
							}
							EditScoreManager editscoremanager = new EditScoreManager();
							editscoremanager.setNotifyObj(CommentGroup.this,
									CommentGroup.this);
							editscoremanager.addScore(param);
						}
					}
				}
			}
		});
	}

	/**
	 * Checks the three labels in order and toasts about the first one still reading "0", returning
	 * false. It returns true only when none of them reads "0".
	 */
	private boolean isScore() {
		if ("0".equals(txtWorks.getText().toString())) {
			Toast.makeText(CommentGroup.this, "请您为“作品喜爱程度”评分!", 1000).show();
			return false;
		} else if ("0".equals(txtShops.getText().toString())) {
			Toast.makeText(CommentGroup.this, "请您为“影楼服务质量”评分!", 1000).show();
			return false;
		} else if ("0".equals(txtServers.getText().toString())) {
			Toast.makeText(CommentGroup.this, "请您为“服务性价比”评分!", 1000).show();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Callback shared by both managers. A non-null errorMsg is only toasted; otherwise the type of
	 * the reply picks the branch.
	 */
	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		if (errorMsg != null) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		} else {
			if (mNetworkData instanceof ScoreValueJsonBean) {
				progressBar.setVisibility(View.GONE);
				scoreValue = (ScoreValueJsonBean) mNetworkData;

				// The weights come from getITEM_TEXT_CN of the first three entries, in the order
				// Works, Shops, Servers. Fewer than three entries throws
				// IndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
				score1 = ((ScoreValueJsonBean.ScoreValueMessageJsonBean) scoreValue
						.getGetInfo().get(0)).getITEM_TEXT_CN();
				score2 = ((ScoreValueJsonBean.ScoreValueMessageJsonBean) scoreValue
						.getGetInfo().get(1)).getITEM_TEXT_CN();
				score3 = ((ScoreValueJsonBean.ScoreValueMessageJsonBean) scoreValue
						.getGetInfo().get(2)).getITEM_TEXT_CN();
				// The total already on screen is not recomputed here; the new weights apply from
				// the next rating change.
				score11 = Float.parseFloat(score1);
				score22 = Float.parseFloat(score2);
				score33 = Float.parseFloat(score3);
				Log.d("wxl", score11 + "");
			}
			if (mNetworkData instanceof EditScoreJsonBean) {
				EditScoreJsonBean mEditScoreJsonBean = (EditScoreJsonBean) mNetworkData;

				// Result "0" means success: the description is toasted and the screen closes. Any
				// other result toasts the description and leaves the form open.
				if (!"0".equals(mEditScoreJsonBean.getResult())) {
					Toast.makeText(this, mEditScoreJsonBean.getDesc(), 1000).show();
				}
				if ("0".equals(mEditScoreJsonBean.getResult())) {
					Toast.makeText(this, mEditScoreJsonBean.getDesc(), 1000)
							.show();
					finish();
					// ScoreCommentGroup is started with the shopId and shopScore this screen
					// received.
					if ("评分".equals(Flat)) {
						Intent intent = new Intent();
						intent.setClass(CommentGroup.this,
								ScoreCommentGroup.class);
						Bundle bundle = new Bundle();
						bundle.putString("shopId", shopId);
						bundle.putString("shopScore", shopScore);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				}
			}
		}
	}

	/**
	 * The total is the weighted sum of the three bar values. With server weights 0.2, 0.3 and 0.5
	 * and ratings 4, 5 and 3, it is 0.8 + 1.5 + 1.5 = 3.8.
	 */
	private void calcScore() {

		if (!"".equals(score1) && !"".equals(score2) && !"".equals(score3)) {
			float score = (ratingBarWorks.getRating() * score11
					+ ratingBarShops.getRating() * score22
					+ ratingBarServers.getRating() * score33);
			txtgroups.setText(df.format(score) + "");
		} else {
			// Default weights while the server weights are not loaded yet
			double score = (ratingBarWorks.getRating() * 0.3
					+ ratingBarShops.getRating() * 0.3 + ratingBarServers
					.getRating() * 0.4);
			// Fallback example: ratings 4, 5 and 3 give 1.2 + 1.5 + 1.2 = 3.9.
			txtgroups.setText(df.format(score) + "");
		}

	}
}
