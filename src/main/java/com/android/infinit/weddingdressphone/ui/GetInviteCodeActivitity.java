/*
 * Fetches the current user's invite code for a shop and lets the user share it. onCreate reads
 * shopId and shopname from the intent and sends the stored user id and shopId through
 * MyAlbumManager, with this activity as the callback. dataUpdate shows the first returned code and
 * keeps it in code. onClick handles the back and share buttons; share opens ShareEventDialog with
 * the shop name and the code.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.personalbum.MyAlbumManager;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.MyInviteCodeJsonBean;
import com.android.infinit.weddingdressphone.util.DataStore;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.Parameter;

/**
 * 获取邀请码界面
 */
public class GetInviteCodeActivitity extends Activity implements DataUpdateAction,OnClickListener {
	private TextView codeNum;
	private Button btnBack,btnshare;
	private ProgressBar progressbar;
	/**
	 * Stays null until a successful response arrives, which is what the share button checks before
	 * doing anything.
	 */
	private String code;
	private String shopname;
	private String shopId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.getinvitecode);

		codeNum = (TextView) findViewById(R.id.codeNum);
		btnBack = (Button) findViewById(R.id.back);
		progressbar= (ProgressBar) findViewById(R.id.progressbar);
		btnshare = (Button) findViewById(R.id.btnshare);
		btnshare.setOnClickListener(this);
		
		// 从上一个界面传过来的shopid
		shopId = getIntent().getStringExtra("shopId");
		shopname = getIntent().getStringExtra("shopname");
		btnBack.setOnClickListener(this);
		
		// 获得邀请码
		Parameter param = new Parameter();
		try {
			param.addParam("userid", DataStore.getInstance().getUserid(GetInviteCodeActivitity.this));
			param.addParam("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		MyAlbumManager mMyAlbumManager = new MyAlbumManager();
		mMyAlbumManager.setNotifyObj(this, this);
		mMyAlbumManager.getMyInvateCode(param);
	}

	public void dataUpdate(String arg0, NetworkData arg1) {
		// Hidden before the branch, so both an error and a response clear the progress bar.
		progressbar.setVisibility(View.GONE);
		if (arg0 != null) {

			Toast.makeText(this, arg0, Toast.LENGTH_LONG).show();
		} else{
			
			if (arg1 instanceof MyInviteCodeJsonBean) {
				MyInviteCodeJsonBean myInviteCodeJsonBean = (MyInviteCodeJsonBean) arg1;
				// A result of "0" with at least one code entry is needed; any other response
				// leaves the code text and field unchanged.
				if ("0".equals(myInviteCodeJsonBean.getResult())&&myInviteCodeJsonBean.getGetinviteCode().size()>0) {
					codeNum.setText("生成的邀请码为："+myInviteCodeJsonBean.getGetinviteCode().get(0).getINVITE_CODE_NO());
					code = myInviteCodeJsonBean.getGetinviteCode().get(0).getINVITE_CODE_NO(); 
					// When the first entry's INVITE_FLAG is "1", its INVITE_DESC is also shown as
					// a toast.
					if("1".equals(myInviteCodeJsonBean.getGetinviteCode().get(0).getINVITE_FLAG())){
						Toast.makeText(GetInviteCodeActivitity.this, 
								myInviteCodeJsonBean.getGetinviteCode().get(0).getINVITE_DESC(), Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

	/**
	 * One listener serves both buttons and dispatches on the view id; other ids fall through to
	 * default and are ignored.
	 */
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.btnshare:
			//分享按钮
			// Sharing is ignored until a code has loaded.
			if (code == null) {
				break;
			}
			Intent shareIntent = new Intent(GetInviteCodeActivitity.this,ShareEventDialog.class);
			shareIntent.putExtra("shopname", shopname);
			shareIntent.putExtra("code", code);  // 邀请码
			shareIntent.putExtra("shareurl", "http://images.example/Hunsha/Upload/icon01.png");  // 可以分享图片的ＵＲＬ
			shareIntent.putExtra("sharetype", "shareCode");
			shareIntent.putExtra("id", "");			
			startActivity(shareIntent);
			break;
		default:
			break;
			
		}
	}
}
