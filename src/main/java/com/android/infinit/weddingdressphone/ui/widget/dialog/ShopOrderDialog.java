/*
 * Confirms an order before sending it. The exit button sends the stored AddOrderFilter through
 * OrderCustomerLookManager, with the opening activity as the one that receives the reply. It then
 * closes this dialog and shows the optional load dialog while the reply is awaited. The no button
 * only closes.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.goods.AddOrderFilter;
import com.android.infinit.weddingdressphone.goods.OrderCustomerLookManager;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class ShopOrderDialog extends Dialog {
	private AddOrderFilter mAddOrderFilter;
	private Button no, exit;
	private LoadDialog mLoadDialog;
	public ShopOrderDialog(final Activity context,
			int theme,AddOrderFilter mAddOrderFilter,LoadDialog mLoadDialog) {
		super(context,theme);
		
		this.mAddOrderFilter=mAddOrderFilter;
		this.mLoadDialog=mLoadDialog;
		init(context);
	}
	
	private void init(final Activity context){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shoporderdialog);
		exit = (Button)findViewById(R.id.exit);
		exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				OrderCustomerLookManager mOrderCustomerLookManager=new OrderCustomerLookManager();
				// The activity must also implement DataUpdateAction, or this cast throws when the
				// button is tapped.
				mOrderCustomerLookManager.setNotifyObj(context, (DataUpdateAction) context);
				mOrderCustomerLookManager.addOderMessage(mAddOrderFilter);
				dismiss();
				// The load dialog is optional; a null one is simply not shown.
				if(mLoadDialog!=null){
					mLoadDialog.show();
				}
				
			}
		});
		
		no = (Button)findViewById(R.id.no);
		no.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
				
			}
		});
		
	}

}
