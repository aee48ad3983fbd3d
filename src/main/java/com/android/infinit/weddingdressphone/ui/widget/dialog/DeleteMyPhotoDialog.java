/*
 * Confirms a delete sent to InfShaichangManager.deletMyPhoto, keyed by the pedid and gprid passed
 * in. Confirming builds a ShaichangFilter with both ids, sends it with the activity as the
 * DataUpdateAction receiver and dismisses. This dialog takes no loading dialog, so nothing is
 * shown while the request runs.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.shaichang.InfShaichangManager;
import com.android.infinit.weddingdressphone.shaichang.ShaichangFilter;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

public class DeleteMyPhotoDialog extends Dialog{
	private Button exit;
	private Button no;
	/**
	 * Both ids start as empty strings, but the constructor replaces them with its arguments, which
	 * may be null.
	 */
	private String pedid = "";
	private String gprid = "";
	private Activity mActivity;
	public DeleteMyPhotoDialog(Activity context, int theme,
			String _pedid,String _gprid) {
		super(context, theme);
		pedid = _pedid;
		gprid = _gprid;
		mActivity = context;
		init(context);
		
	}
	
	private void init(final Activity context){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.deletedialog);
		exit = (Button)findViewById(R.id.exit);
		exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				InfShaichangManager mInfShaichangManager = new InfShaichangManager();
				// The cast throws ClassCastException on click if the activity does not implement
				// DataUpdateAction.
				mInfShaichangManager.setNotifyObj(mActivity, (DataUpdateAction)mActivity);
				ShaichangFilter mShaichangFilter = new ShaichangFilter();
				mShaichangFilter.setPedid(pedid);
				mShaichangFilter.setGprid(gprid);
				mInfShaichangManager.deletMyPhoto(mShaichangFilter);
				DeleteMyPhotoDialog.this.dismiss();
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
