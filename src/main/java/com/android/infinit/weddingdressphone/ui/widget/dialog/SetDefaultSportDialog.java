/*
 * Asks a yes-or-no question and reports the answer as a fixed string to a listener. The confirm
 * button passes "全国" and the no button passes "无数据"; each then closes the dialog. The prompt text
 * comes from the set_default_sport_dialog layout.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.R;

public class SetDefaultSportDialog extends Dialog {
	Activity mContext = null;
	private TextView setDefaultCity;
	private String citystr = "";
	private String cityname;					//城市
	private Button no, exit;
	private FlashShopsListener mFlashShopsListener;
	public SetDefaultSportDialog(Activity context, int theme,String cityname,FlashShopsListener flashShopsListener) {	
		super(context, theme);
		this.mContext = context;
		this.cityname = cityname;
		this.mFlashShopsListener = flashShopsListener;
		init(context);
	}
	public SetDefaultSportDialog(Activity context, int theme,String cityname,FlashShopsListener flashShopsListener,String citystr) {	
		super(context, theme);
		this.mContext = context;
		this.cityname = cityname;
		this.mFlashShopsListener = flashShopsListener;
		this.citystr = citystr;
		init(context);
	}
	
	private void init(Activity context){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_default_sport_dialog);
		setDefaultCity = (TextView)findViewById(R.id.set_default_citys);
			exit = (Button)findViewById(R.id.exit);
			no = (Button)findViewById(R.id.no);
			exit.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Confirm reports the fixed string "全国" whatever cityname was given.
					mFlashShopsListener.refreshData("全国");
					dismiss();
				}
			});
			
			no.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Unlike the city dialog, declining also notifies the listener, with the fixed
					// string "无数据".
					mFlashShopsListener.refreshData("无数据");
					dismiss();
					
				}
			});
		}
		
	
	/**
	 * Takes the chosen string, where SetDefaultCityDialog's listener takes no argument.
	 */
	public interface FlashShopsListener{
		public void refreshData(String cityname);
	}
}
