/*
 * Shows the scoring rules screen. onCreate builds the layout, makes the back button finish the
 * activity, and asks a ScoreRuleManager for the rules with this activity registered as the
 * receiver. The manager then calls dataUpdate, which either toasts an error or hides the progress
 * bar and shows the rule text as HTML.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.scorecomment.ScoreRuleJsonBean;
import com.android.infinit.weddingdressphone.scorecomment.ScoreRuleManager;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

/**评分介绍界面
 */
public class ScoreRuleActivity extends Activity implements DataUpdateAction {
	private TextView txtRule;
	private ProgressBar progressBar;
	private Button back;
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.scorerule);
		txtRule = (TextView) findViewById(R.id.txtRule);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		ScoreRuleManager scoreRuleManager = new ScoreRuleManager();
		// Registers this activity as the receiver of the result before the request is started.
		scoreRuleManager.setNotifyObj(this, (DataUpdateAction)this);
		scoreRuleManager.getScoreRule();
	}

	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		
		// On an error only a toast is shown, and the progress bar stays visible.
		if (errorMsg != null)
		{
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
		}
		else 
		{
			progressBar.setVisibility(View.GONE);
			if(mNetworkData instanceof ScoreRuleJsonBean){
				ScoreRuleJsonBean scoreRule = (ScoreRuleJsonBean) mNetworkData;
				// Text is filled only when the result is "0"; it is the first entry's Chinese
				// text, parsed as HTML.
				if("0".equals(scoreRule.getResult())){
					txtRule.setText(Html.fromHtml(scoreRule.getGetInfo().get(0).getITEM_TEXT_CN()));
				}
				
			}
		}
	}
}
