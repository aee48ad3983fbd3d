/*
 * Shows one message and marks it read on the server if needed. When isnew is "0" the HTML content
 * is shown at once. Otherwise the progress bar stays up and MessageManager sends a read-message
 * request. dataUpdate then shows the content and sets isnew to "0" on a "0" result, or shows a
 * toast on failure, so callers can check getIsnew afterwards.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.message.MessageFilter;
import com.android.infinit.weddingdressphone.message.MessageManager;
import com.android.infinit.weddingdressphone.message.jsonbean.ReadMessageJsonBean;
import com.android.infinit.weddingdressphone.util.DataStore;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

public class LookMessageDialog extends Dialog implements DataUpdateAction {
	private Context mcontext;
	private TextView title,message,remark;
	private String messageid,messagecontent,messagetitle;
	/**
	 * Read flag: "0" means already read; the constructor sets it, and dataUpdate changes it after
	 * a successful read request.
	 */
	private String isnew;
	private LinearLayout messageLayout;
	private ProgressBar progressbar;
	public LookMessageDialog(Activity context, int theme,String isnew,String messageid,String messagecontent,String messagetitle) {
		super(context,theme);
		this.messageid=messageid;
		this.messagecontent=messagecontent;
		this.messagetitle=messagetitle;
		this.mcontext=context;
		this.isnew=isnew;
		init(context);
	}
	
	private void init(Activity context){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lookmessage);
		messageLayout=(LinearLayout)findViewById(R.id.messageLayout);
		title=(TextView)findViewById(R.id.title);
		message=(TextView)findViewById(R.id.message);
		remark=(TextView)findViewById(R.id.remark);
		progressbar=(ProgressBar)findViewById(R.id.progressbar);
		title.setText(messagetitle);
		// isnew must not be null here; "0" skips the network call and shows the content at once.
		if(isnew.equals("0")){
			progressbar.setVisibility(View.GONE);
			messageLayout.setVisibility(View.VISIBLE);
			// The content is HTML markup, rendered into styled text by Html.fromHtml.
			message.setText(Html.fromHtml(messagecontent));
		}else{
			MessageFilter mMessageFilter=new MessageFilter();
			mMessageFilter.setUserid(DataStore.getInstance().getUserid(context));
			mMessageFilter.setMesid(messageid);
			MessageManager mMessageManager=new MessageManager();
			mMessageManager.setNotifyObj(context, this);
			// The reply reaches dataUpdate, since this dialog is the notify object.
			mMessageManager.readMessage(mMessageFilter);
		}
		
		
	}

	@Override
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		if (errorMsg != null) {
			progressbar.setVisibility(View.GONE);
			Toast.makeText(mcontext, errorMsg, Toast.LENGTH_LONG).show();
		}else if(mNetworkData instanceof ReadMessageJsonBean){
			ReadMessageJsonBean mReadMessageJsonBean=(ReadMessageJsonBean)mNetworkData;
			// The result is checked for null before equals so a reply without a result falls into
			// the failure branch.
			if(mReadMessageJsonBean.getResult()!=null&&mReadMessageJsonBean.getResult().equals("0")){
				// Recording the read state lets a caller learn through getIsnew that the message
				// is now read.
				isnew="0";
				progressbar.setVisibility(View.GONE);
				messageLayout.setVisibility(View.VISIBLE);
				message.setText(Html.fromHtml(messagecontent));
			}else{
				// On failure only the progress bar is hidden; the message layout stays hidden and
				// the server's desc is toasted.
				progressbar.setVisibility(View.GONE);
				Toast.makeText(mcontext, mReadMessageJsonBean.getDesc(), Toast.LENGTH_LONG).show();
			}
		}

	}

	public String getIsnew() {
		return isnew;
	}

	public void setIsnew(String isnew) {
		this.isnew = isnew;
	}
	
	
	
}
