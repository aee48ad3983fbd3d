/*
 * Asks whether to change the saved default city, in one of two modes chosen by citystr. With
 * citystr empty, from the four-argument constructor, it offers the GPS-found cityname and
 * confirming saves it. With citystr given, it shows that text and confirming clears the saved
 * city. In both modes confirming calls the listener's refreshData and closes, while the no button
 * only closes.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.WeddingConfig;

public class SetDefaultCityDialog extends Dialog {
	Activity mContext = null;
	private TextView setDefaultCity;
	/**
	 * Empty by default, which selects the GPS prompt mode; only the five-argument constructor sets
	 * it.
	 */
	private String citystr = "";
	private String cityname;					//城市
	private Button no, exit;
	private FlashShopsListener mFlashShopsListener;
	public SetDefaultCityDialog(Activity context, int theme,String cityname,FlashShopsListener flashShopsListener) {	
		super(context, theme);
		this.mContext = context;
		this.cityname = cityname;
		this.mFlashShopsListener = flashShopsListener;
		init(context);
	}
	public SetDefaultCityDialog(Activity context, int theme,String cityname,FlashShopsListener flashShopsListener,String citystr) {	
		super(context, theme);
		this.mContext = context;
		this.cityname = cityname;
		this.mFlashShopsListener = flashShopsListener;
		this.citystr = citystr;
		init(context);
	}
	
	private void init(Activity context){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_default_city_dialog);
		setDefaultCity = (TextView)findViewById(R.id.set_default_citys);
		if(citystr.equals("")) {
			// For "全国" the prompt is not filled in, so the text view keeps whatever the layout
			// gives it.
			if(!cityname.equals("全国")) {
				setDefaultCity.setText("GPS定位发现您在"+cityname+"，是否设置"+cityname+"为默认城市?");
			}
			exit = (Button)findViewById(R.id.exit);
			exit.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The city is saved before refreshData runs and before the dialog closes.
					WeddingConfig.saveCityname(mContext, cityname+"");
					mFlashShopsListener.refreshData();
					dismiss();
				}
			});
			no = (Button)findViewById(R.id.no);
			no.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dismiss();
					
				}
			});
		}else {
			setDefaultCity.setText(citystr);
			exit = (Button)findViewById(R.id.exit);
			exit.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Confirming in this mode stores an empty city name instead of a city.
					WeddingConfig.saveCityname(mContext, "");
					mFlashShopsListener.refreshData();
					dismiss();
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
	/**
	 * Called only after a confirm that has already changed the saved city.
	 */
	public interface FlashShopsListener{
		public void refreshData();
	}
}
