/*
 * Confirms emptying the favorites selected by a ShopsFilter. It reuses the shared delete layout
 * but replaces the title text. Confirming calls InfShopsManager.emptyFavorites with the activity
 * as result receiver, dismisses, and shows the loading dialog when one is given. The no button
 * only dismisses.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.shops.InfShopsManager;
import com.android.infinit.weddingdressphone.shops.ShopsFilter;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class EmptyFavDialog extends Dialog{
	private Button exit;
	private Button no;
	private TextView deleteTitle;
	private ShopsFilter mShopFilter;
	private LoadDialog mLoadDialog;
	public EmptyFavDialog(Activity context, int theme, ShopsFilter mShopFilter, LoadDialog mLoadDialog) {
		super(context, theme);
		// init runs before the two fields are assigned. This works because the click listeners
		// read mShopFilter and mLoadDialog only when clicked, after the constructor has finished.
		init(context);
		this.mShopFilter = mShopFilter;
		this.mLoadDialog = mLoadDialog;
	}
	
	private void init(final Activity context){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.deletedialog);
		deleteTitle = (TextView)findViewById(R.id.deleteTitle);
		// Replaces the layout's default title so the same deletedialog layout serves this action.
		deleteTitle.setText("    \u662f\u5426\u786e\u8ba4\u6e05\u7a7a");
		
		exit = (Button)findViewById(R.id.exit);
		exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				InfShopsManager mInfShopsManager = new InfShopsManager();
				// The activity must implement DataUpdateAction, or this cast throws
				// ClassCastException on click.
				mInfShopsManager.setNotifyObj(context, (DataUpdateAction)context);
				mInfShopsManager.emptyFavorites(mShopFilter);
				
				EmptyFavDialog.this.dismiss();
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
