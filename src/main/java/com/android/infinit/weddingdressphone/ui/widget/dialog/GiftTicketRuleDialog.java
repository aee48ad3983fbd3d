/*
 * Shows the code of a gift ticket for one shop. A code passed in is displayed directly. Otherwise
 * GiftTicketManager is asked for the code for the current user and shop, and dataUpdate fills the
 * text from the first returned entry. Every dismiss opens a new GiftTicketListDialog, so closing
 * this view leads to the ticket list.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.giftticket.GiftTicketManager;
import com.android.infinit.weddingdressphone.giftticket.jsonbean.GiftTicketCodeBean;
import com.android.infinit.weddingdressphone.giftticket.jsonbean.GiftTicketCodeResBean;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

public class GiftTicketRuleDialog extends Dialog implements DataUpdateAction{

	private Activity mActivity;
	private TextView mCodeText;
	private String mShopID;
	private String mCode;
	private String mImageUrl;
	private String mShopName;
	private String mDesc;
	
	public GiftTicketRuleDialog(Context context, int theme, String shopID,
			String shopName, String code, String imageUrl, String desc) {
		super(context, theme);
		this.mActivity = (Activity)context;
		this.mShopID = shopID;
		this.mCode = code;
		this.mImageUrl = imageUrl;
		this.mShopName = shopName;
		this.mDesc = desc;
		initView();
		initData();
	}

	private void initView() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gift_ticket_rule);
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Window mWindow = getWindow();
		WindowManager.LayoutParams wl = mWindow.getAttributes();
		// In landscape the window becomes four sixths of the screen width and five sixths of its
		// height, so a 1920 by 1080 display gives 1280 by 900; in portrait the layout's own size
		// is kept.
		if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			wl.width = dm.widthPixels * 4 / 6;
			wl.height = dm.heightPixels * 5 / 6;
		}
		wl.gravity = Gravity.CENTER;
		mWindow.setAttributes(wl);
		mCodeText = (TextView)findViewById(R.id.ticketId);
	}
	
	
	/**
	 * Each dismiss, including one caused by the back button through cancel, builds and shows a
	 * fresh list dialog after this one closes.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		GiftTicketListDialog dialog = new GiftTicketListDialog(mActivity,R.style.Theme_IntroDialog);
		dialog.show();
	}

	private void initData() {
		// Only an empty string triggers the request; a null code takes the first branch and is
		// passed to setText.
		if (!"".equals(mCode)) {
			mCodeText.setText(mCode);
		}else {
			GiftTicketManager manager = new GiftTicketManager();
			manager.setNotifyObj(mActivity, this);
			manager.getGiftTicketCode(DataStore.getInstance().getUserid(mActivity),mShopID);			
		}
	}

	/**
	 * An error message appears as a long toast. Only a GiftTicketCodeResBean with result "0"
	 * updates the code; other responses change nothing.
	 */
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		if (errorMsg != null) {
			Toast.makeText(mActivity, errorMsg, Toast.LENGTH_LONG).show();
		} else {
			if (mNetworkData instanceof GiftTicketCodeResBean) {
				GiftTicketCodeResBean bean = (GiftTicketCodeResBean)mNetworkData;
				if (bean.getResult().equals("0")) {
					List<GiftTicketCodeBean> ticketList = bean.getCreateCode();
					// Only the first entry is used, so an empty list would throw
					// IndexOutOfBoundsException; mCode keeps the same value that is displayed.
					mCodeText.setText(ticketList.get(0).getCREATE_CODE());
					mCode = ticketList.get(0).getCREATE_CODE();
				}
			}
		}
	}	
}
