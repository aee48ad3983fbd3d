/*
 * Confirms deletion of one message by id. On confirm it builds a MessageFilter from the stored
 * message id and the current user id from DataStore. It sends the filter through a MessageManager
 * whose result receiver is the activity, then dismisses itself and shows the loading dialog if one
 * was passed. The no button only dismisses.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.message.MessageFilter;
import com.android.infinit.weddingdressphone.message.MessageManager;
import com.android.infinit.weddingdressphone.util.DataStore;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class DeleteMessageDialog extends Dialog {
	private Button exit;
	private Button no;
	private LoadDialog mLoadDialog;
	private String mesid;
	private Activity mActivity;
	public DeleteMessageDialog(Activity context, 
									   int theme, 
									   LoadDialog mLoadDialog,
									   String mesid) {
		super(context, theme);
		// The activity serves both for the user id lookup and as the result receiver, so it must
		// implement DataUpdateAction.
		mActivity = context;
		this.mesid = mesid;
		this.mLoadDialog = mLoadDialog;
		init(context);
	}
	
	private void init(final Activity context){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.deletedialog);
		exit = (Button)findViewById(R.id.exit);
		exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MessageFilter mMessageFilter = new MessageFilter();
				mMessageFilter.setMesid(mesid);
				// The user id is read when the button is clicked, not when the dialog is built.
				mMessageFilter.setUserid(DataStore.getInstance().getUserid(mActivity));
				MessageManager mMessageManager = new MessageManager();
				// The cast throws ClassCastException on click if the activity does not implement
				// DataUpdateAction.
				mMessageManager.setNotifyObj(mActivity, (DataUpdateAction)mActivity);
				mMessageManager.deleteMessage(mMessageFilter);
				DeleteMessageDialog.this.dismiss();
				if(mLoadDialog != null){
					mLoadDialog.show();
				}
			}
		});
		no = (Button)findViewById(R.id.no);
		no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
