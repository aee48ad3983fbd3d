/*
 * Collects a feedback message with an optional e-mail address, sends it through FeedBackManager,
 * and lists earlier feedback with its answers in a dialog. For a logged-in user, onCreate takes
 * the user id and name from DataStore. It fills e-mail and phone from the DataStore cache, or
 * through a User request when nothing is cached. Sending, list requests and the user lookup all
 * report to dataUpdate, which branches on the reply type. AddList answers a send, MyList or
 * ContactList answers a list request, and User carries contact details. List replies become
 * question and answer rows in addFeed and are shown by showFeedList.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.feedback.FeedBackFilter;
import com.android.infinit.weddingdressphone.feedback.FeedBackManager;
import com.android.infinit.weddingdressphone.feedback.jsonbean.AddList;
import com.android.infinit.weddingdressphone.feedback.jsonbean.ContactList;
import com.android.infinit.weddingdressphone.feedback.jsonbean.ContactListMsg;
import com.android.infinit.weddingdressphone.feedback.jsonbean.MyList;
import com.android.infinit.weddingdressphone.feedback.jsonbean.MyListMsg;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.user.User;
import com.ixrivik.tatsujin.user.UserFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

public class FeedBackActivity extends Activity implements DataUpdateAction {
	private Button back, myfeedback;
	private EditText feedback_mailbox, feedback_content;
	private ProgressBar progressbar;
	/**
	 * Sent with each feedback. All three stay null when no user is logged in, and tel also stays
	 * null until the cache or a User reply supplies it.
	 */
	private String name, tel, userid;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feedbackactivity);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);

		feedback_mailbox = (EditText) findViewById(R.id.feedback_mailbox);
		feedback_content = (EditText) findViewById(R.id.feedback_content);
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				FeedBackActivity.this.finish();
			}
		});

		myfeedback = (Button) findViewById(R.id.myfeedback);
		// Cached contact details are used when isPersonMessage is true. Otherwise they are
		// requested, and dataUpdate caches them so later visits skip the request.
		if (DataStore.getInstance().isIslogin()) {
			userid = DataStore.getInstance().getUserid(FeedBackActivity.this);
			name = DataStore.getInstance().getUsername();
			if (DataStore.getInstance().isPersonMessage()) {
				feedback_mailbox.setText(DataStore.getInstance().getEmail());
				tel = DataStore.getInstance().getTelenumber();
			} else {
				User mUser = new User();
				UserFilter mUserFilter = new UserFilter();
				mUserFilter.setUserid(userid);
				mUserFilter.setServiceid("getUserMsg");
				mUser.setNotifyObj(FeedBackActivity.this, this);
				mUser.getUserMessage(mUserFilter);
			}
		} else {
			// Users who are not logged in start with both fields empty.
			feedback_mailbox.setText(null);
			feedback_content.setText(null);
		}

		myfeedback.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// isFeedBack reports problems by setting errors on the fields, and nothing is sent
				// when it returns false.
				if (isFeedBack()) {
					FeedBackManager mFeedBackManager = new FeedBackManager();
					mFeedBackManager.setNotifyObj(FeedBackActivity.this,
							FeedBackActivity.this);
					FeedBackFilter mFeedBackFilter = new FeedBackFilter();
					mFeedBackFilter.setUserid(userid);
					mFeedBackFilter.setEmail(feedback_mailbox.getText()
							.toString().trim());
					mFeedBackFilter.setName(name);
					mFeedBackFilter.setTel(tel);
					mFeedBackFilter.setContents(feedback_content.getText()
							.toString().trim());

					mFeedBackManager.addFeedList(mFeedBackFilter);
					// The progress bar appears and both fields are cleared as soon as the request
					// starts, before its result arrives. dataUpdate hides the bar again.
					progressbar.setVisibility(View.VISIBLE);
					feedback_mailbox.setText(null);
					feedback_content.setText(null);
				}
			}
		});

		// 我的反馈；未登录时看已答复的反馈
		findViewById(R.id.get_more).setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FeedBackManager mFeedBackManager = new FeedBackManager();
				mFeedBackManager.setNotifyObj(FeedBackActivity.this, FeedBackActivity.this);
				// Logged-in users get their own list, which comes back as MyList. Everyone else
				// gets getAllFeedList, which comes back as ContactList.
				if (DataStore.getInstance().isIslogin()) {
					FeedBackFilter mFeedBackFilter = new FeedBackFilter();
					mFeedBackFilter.setUserid(userid);
					mFeedBackManager.getMyFeedList(mFeedBackFilter);
				} else {
					mFeedBackManager.getAllFeedList();
				}
				progressbar.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Each row maps "question" and "answer", the keys that the SimpleAdapter in showFeedList
	 * binds. The answer gets the feedbackanswer string in front, and an empty answer is replaced
	 * by "暂无答复".
	 */
	private void addFeed(List<Map<String, String>> rows, String question, String answer) {
		Map<String, String> row = new HashMap<String, String>();
		row.put("question", question);
		row.put("answer", getString(R.string.feedbackanswer) + ("".equals(answer) ? "暂无答复" : answer));
		rows.add(row);
	}

	/**
	 * An empty list gives a toast and no dialog. Otherwise the rows fill a dialog whose items do
	 * nothing when tapped.
	 */
	private void showFeedList(List<Map<String, String>> rows) {
		if (rows.isEmpty()) {
			Toast.makeText(this, "暂无反馈", Toast.LENGTH_LONG).show();
			return;
		}
		SimpleAdapter adapter = new SimpleAdapter(this, rows, R.layout.feedback_list_item,
				new String[] { "question", "answer" }, new int[] { R.id.feedquestion, R.id.feedanswer });
		new android.app.AlertDialog.Builder(this).setTitle("意见反馈").setAdapter(adapter, null)
				.setPositiveButton("确定", null).show();
	}

	/**
	 * Content is required and is checked after trimming. The e-mail is optional, but when it is
	 * not blank it must pass isEmail.
	 */
	private boolean isFeedBack() {
		if (feedback_content.getText() == null
				|| feedback_content.getText().toString().trim().equals("")) {
			feedback_content.setError(getText(R.string.feedbackisnull));
			return false;
		} else if (feedback_mailbox.getText() != null
				&& !feedback_mailbox.getText().toString().trim().equals("")) {
			if (!isEmail(feedback_mailbox.getText().toString())) {
				feedback_mailbox.setError(getText(R.string.emailiswrong));
				return false;
			}
		}
		return true;

	}

	private boolean isEmail(String strEmail) {
		String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);
		return m.matches();
	}

	/**
	 * Replies come from FeedBackManager and User. An error hides the progress bar and shows the
	 * message.
	 */
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		if (errorMsg != null) {
			progressbar.setVisibility(View.GONE);
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		} else if (mNetworkData instanceof AddList) {
			progressbar.setVisibility(View.GONE);
			// Success ("0") and any other result are handled alike: the server's description is
			// toasted.
			if (((AddList) mNetworkData).getResult().equals("0")) {
				Toast.makeText(this, ((AddList) mNetworkData).getDesc(),
						Toast.LENGTH_LONG).show();

			} else {
				Toast.makeText(this, ((AddList) mNetworkData).getDesc(),
						Toast.LENGTH_LONG).show();
			}
		} else if (mNetworkData instanceof MyList) {
			progressbar.setVisibility(View.GONE);
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			// Both list reply types become the same row shape, so one dialog serves both.
			for (MyListMsg msg : ((MyList) mNetworkData).getContactmylist()) {
				addFeed(rows, msg.getCONTENTS(), msg.getANSWER());
			}
			showFeedList(rows);
		} else if (mNetworkData instanceof ContactList) {
			progressbar.setVisibility(View.GONE);
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (ContactListMsg msg : ((ContactList) mNetworkData).getContactlist()) {
				addFeed(rows, msg.getCONTENTS(), msg.getANSWER());
			}
			showFeedList(rows);
		} else if (mNetworkData instanceof User) {
			// The contact details are cached and isPersonMessage is set, so the next onCreate
			// reads them from DataStore instead of requesting them. The progress bar is not
			// touched here because the user lookup never shows it.
			tel = ((User) mNetworkData).getPhoneNum();
			feedback_mailbox.setText(((User) mNetworkData).getEmail());
			DataStore.getInstance().setTelenumber(tel);
			DataStore.getInstance().setEmail(
					((User) mNetworkData).getEmail());
			DataStore.getInstance().setPersonMessage(true);
		}
	}
}
