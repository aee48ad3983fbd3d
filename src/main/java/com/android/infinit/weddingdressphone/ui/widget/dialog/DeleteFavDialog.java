/*
 * Asks the user to confirm deleting the favorites that match a given ShopsFilter. The exit button
 * sends the delete through a new InfShopsManager that reports back to the hosting activity, closes
 * this dialog and shows the optional loading dialog. The no button only closes it.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.shops.InfShopsManager;
import com.android.infinit.weddingdressphone.shops.ShopsFilter;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class DeleteFavDialog extends Dialog{
	private Button exit;
	private Button no;
	private ShopsFilter mShopFilter;
	private LoadDialog mLoadDialog;
	public DeleteFavDialog(Activity context, int theme, ShopsFilter mShopFilter, LoadDialog mLoadDialog) {
		super(context, theme);
		this.mShopFilter = mShopFilter;
		this.mLoadDialog = mLoadDialog;
		init(context);
		
	}
	
	private void init(final Activity context){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.deletedialog);
		exit = (Button)findViewById(R.id.exit);
		exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				InfShopsManager mInfShopsManager = new InfShopsManager();
				// The activity must implement DataUpdateAction, or this cast throws
				// ClassCastException on click; the result goes to the activity, not to this
				// dialog.
				mInfShopsManager.setNotifyObj(context, (DataUpdateAction)context);
				mInfShopsManager.deleteFavorites(mShopFilter);
				
				DeleteFavDialog.this.dismiss();
				// mLoadDialog may be null, in which case no loading indicator appears while the
				// request runs.
				if(mLoadDialog!=null){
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
