/*
 * Lists the current user's invite codes in a grid and lets a long press delete one code or clear
 * them all. onCreate asks the server for the list through a User request with this activity as the
 * notify object, and each reply arrives in dataUpdate, which branches on the reply's runtime type.
 * A long press stores the pressed position in listId before it opens the context menu, and
 * onContextItemSelected reads that position against getLicenseMsg, the last list reply. A
 * successful delete or clear sends the same list request again, so the grid is rebuilt from fresh
 * data rather than edited in place.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnCreateContextMenuListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.GetLicenseJsonBean;
import com.android.infinit.weddingdressphone.personalbum.jsonbean.InviteCodeListJsonbean;
import com.android.infinit.weddingdressphone.ui.widget.dialog.DeleteLicenseDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.LoadDialog;
import com.android.infinit.weddingdressphone.util.DataStore;
import com.ixrivik.tatsujin.domain.CleanLicenseResultMsg;
import com.ixrivik.tatsujin.domain.DeleteLicenseResultMsg;
import com.ixrivik.tatsujin.user.User;
import com.ixrivik.tatsujin.user.UserFilter;

import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

/**
 * 邀请码设置
 *
 */
public class LicenseMaintainActivity extends Activity  implements DataUpdateAction{
	/**
	 * Cleared after each successful delete; nothing shown here adds to it.
	 */
	private ArrayList<Integer> selectLicense=new ArrayList<Integer>();	//选中可用的邀请码
	private GridView  licenselist;
	private ProgressBar progressbar;
	private LicenseAdapter mLicenseAdapter;
	private Button back;
	/**
	 * Context menu ids; ITEM3 (clear) is placed second and ITEM2 (cancel) last, by the order
	 * argument given to menu.add rather than by the id.
	 */
	private final static int ITEM1 = Menu.FIRST;
    private final static int ITEM2 = Menu.FIRST +1;
    private final static int ITEM3 = Menu.FIRST +2;
	/**
	 * Last list reply, replaced by every GetLicenseJsonBean even when its result is not "0"; ITEM1
	 * indexes its invite code list with listId.
	 */
	private GetLicenseJsonBean  getLicenseMsg;
	private LoadDialog mLoadDialog;
	/**
	 * Grid position of the last long press, read when a context item is chosen.
	 */
	private int listId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.licensemaintain);
		licenselist=(GridView)findViewById( R.id.gridView);
		progressbar=(ProgressBar)this.findViewById( R.id.progressbar);
		back=(Button)this.findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				finish();
				
			}
		});
		// Starts the list request; the progress bar stays visible until dataUpdate hides it.
		initView();
		licenselist.setOnCreateContextMenuListener(new OnCreateContextMenuListener() {
			
		
			public void onCreateContextMenu(ContextMenu menu, View v,
					ContextMenuInfo menuInfo) {
				
				menu.setHeaderIcon(R.drawable.icon);
				menu.add(0, ITEM1, 0, "删除");
				menu.add(0, ITEM3, 1, "清空");
				menu.add(0, ITEM2, 2, "取消");
	
			}
		});
		// The position is saved before the menu opens so the delete handler knows which row was
		// pressed; returning true marks the press handled, so the view does not open the context
		// menu a second time.
		licenselist
		.setOnItemLongClickListener(new OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> arg0,
					View arg1, int arg2, long arg3) {
				listId=arg2;
				licenselist.showContextMenu();

				return true;
			}
		});
	}
	/**
	 * ITEM1 deletes the pressed code, ITEM3 clears all. ITEM2 (cancel) falls through to super and
	 * just closes the menu.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case ITEM1:	
   
        	// The load dialog is handed to the delete dialog rather than shown here; dataUpdate
        	// dismisses the mLoadDialog field after a successful delete.
        	mLoadDialog=new LoadDialog(this,R.style.forDialog);
            UserFilter mUserFilter=new UserFilter();
            // getLicenseMsg is non-null here because the grid only gets rows after a list reply; a
            // listId of 2 picks the third code, which is the pressed row because the adapter shows
            // this same list.
            mUserFilter.setIncId(getLicenseMsg.getInviteCodeList().get(listId).getINVITE_CODE_ID());
           DeleteLicenseDialog  deleteLicenseDialog= new DeleteLicenseDialog(this,R.style.favdeleteDialog,mUserFilter,mLoadDialog);
           deleteLicenseDialog.show();
    		
            break;
        case ITEM3:
        	// 清空本人的全部邀请码，结果在 dataUpdate 的 CleanLicenseResultMsg 分支
        	mLoadDialog=new LoadDialog(this,R.style.forDialog);
        	UserFilter mCleanFilter=new UserFilter();
        	mCleanFilter.setUserid(DataStore.getInstance().getUserid(this));
        	User mUser=new User();
        	mUser.setNotifyObj(this, this);
        	mUser.cleanLicense(mCleanFilter);
        	mLoadDialog.show();
        	break;
 
        }

        return super.onContextItemSelected(item); 
	}
	/**
	 * Sends the list request for the stored user id; every request in this activity calls
	 * setNotifyObj with this activity before it is sent.
	 */
	private void initView() {
		User  mUser=new User();
		UserFilter mUserFilter=new UserFilter();
		mUserFilter.setUserid(DataStore.getInstance().getUserid(this));
		mUser.setNotifyObj(this, this);
		mUser.getLicenseMaintain(mUserFilter);
	}
	/**
	 * Single callback for all three request types: a non-null errorMsg wins and only hides the
	 * progress bar and shows the message; otherwise the reply's type picks the branch, and a
	 * result of "0" counts as success.
	 */
	public void dataUpdate(String errorMsg, NetworkData mNetworkData) {
		
		if(errorMsg!=null){
			progressbar.setVisibility(View.GONE);
			Toast.makeText(this,errorMsg, Toast.LENGTH_LONG).show();
		}
		else{
			if(mNetworkData instanceof GetLicenseJsonBean ){
				getLicenseMsg=(GetLicenseJsonBean )mNetworkData;
				// Both outcomes rebuild the grid from the reply's list; a result other than "0"
				// also shows the reply's description.
				if(getLicenseMsg.getResult().equals("0")){
					
						mLicenseAdapter = new LicenseAdapter(this,((GetLicenseJsonBean)mNetworkData).getInviteCodeList());
						licenselist.setAdapter(mLicenseAdapter);
						progressbar.setVisibility(View.GONE);
						licenselist.setVisibility(View.VISIBLE);
						
				}
				else{
					mLicenseAdapter = new LicenseAdapter(this,((GetLicenseJsonBean)mNetworkData).getInviteCodeList());
					licenselist.setAdapter(mLicenseAdapter);
					progressbar.setVisibility(View.GONE);
					licenselist.setVisibility(View.VISIBLE);
					Toast.makeText(this, ((GetLicenseJsonBean )mNetworkData).getDesc(), Toast.LENGTH_LONG).show();
				}
				
			}
			else if(mNetworkData instanceof DeleteLicenseResultMsg ){
				
				// On success the list is fetched again instead of removing the row locally, so
				// positions in getLicenseMsg stay in step with the grid once the new reply
				// arrives.
				if(((DeleteLicenseResultMsg)mNetworkData).getResult().equals("0")){
					User  mUser=new User();
					UserFilter mUserFilter=new UserFilter();
					mUserFilter.setUserid(DataStore.getInstance().getUserid(this));
					mUser.setNotifyObj(this, this);
					mUser.getLicenseMaintain(mUserFilter);
					Toast.makeText(this,"删除成功", Toast.LENGTH_LONG).show();
					selectLicense.clear();
					if(mLoadDialog!=null){
						mLoadDialog.dismiss();
					}
				}
				else{
					// Only the reply's description is shown here; the grid and mLoadDialog are
					// left as they are.
					Toast.makeText(this, ((DeleteLicenseResultMsg)mNetworkData).getDesc(), Toast.LENGTH_LONG).show();
				}
			}
			else if(mNetworkData instanceof CleanLicenseResultMsg){
				// Same steps as the delete branch, except that selectLicense is not cleared.
				if(((CleanLicenseResultMsg)mNetworkData).getResult().equals("0")){
					User  mUser=new User();
					UserFilter mUserFilter=new UserFilter();
					mUserFilter.setUserid(DataStore.getInstance().getUserid(this));
					mUser.setNotifyObj(this, this);
					mUser.getLicenseMaintain(mUserFilter);
					Toast.makeText(this,"删除成功", Toast.LENGTH_LONG).show();
					if(mLoadDialog!=null){
						mLoadDialog.dismiss();
					}
				}
				else{
					Toast.makeText(this, ((CleanLicenseResultMsg)mNetworkData).getDesc()+"clearelse", Toast.LENGTH_LONG).show();
				}
			}
			
		}
	}
	/**
	 * Adapter over one reply's invite code list; it keeps the list reference it is given, so a new
	 * reply is shown by building a new adapter, as dataUpdate does.
	 */
	class LicenseAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<InviteCodeListJsonbean> inviteCodeList;

		public LicenseAdapter(Context mContext,
				List<InviteCodeListJsonbean> inviteCodeList) {
			this.inviteCodeList = inviteCodeList;
			this.inflater = LayoutInflater.from(mContext);
			
		}

		public int getCount() {
			return inviteCodeList.size();
		}

		/**
		 * Rows are not looked up through the adapter; the activity indexes getLicenseMsg directly
		 * with the pressed position.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}


		/**
		 * Inflates a fresh row on every call and never reuses convertView, so the state "2"
		 * colours set below never carry over to other rows; a change that reuses convertView must
		 * also reset the background and colours for other states.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = inflater.inflate(R.layout.license_item, null);
			RelativeLayout layout=(RelativeLayout)v.findViewById(R.id.layout);
			final TextView license = (TextView) v.findViewById(R.id.inviteNum);
			TextView data = (TextView) v.findViewById(R.id.inviteTime);
			TextView txtTime=(TextView) v.findViewById(R.id.txtTime);
			// State "2" codes get the alternate background and the txtTime colour on all three
			// texts; any other state keeps the layout's defaults.
			if("2".equals(inviteCodeList.get(position).getStateFlag())){
				layout.setBackgroundResource(R.drawable.invite_bg2);
				txtTime.setTextColor(getResources().getColor(R.color.txtTime));
				 license.setTextColor(getResources().getColor(R.color.txtTime)); 
				 data.setTextColor(getResources().getColor(R.color.txtTime)); 
			}
			
			license.setText(inviteCodeList.get(position).getINVITE_CODE_NO()  );
			// Shows the validity span as the created date, a tilde, then the end time, so values A
			// and B give "A~B".
			data.setText(inviteCodeList.get(position).getCREATED_DATE()+"~"+inviteCodeList.get(position).getEND_TIME()  );
			
			return v;
		}

		/**
		 * The argument is not stored; the call only asks the grid to redraw.
		 */
		public void setbEditModel(boolean bEditModel) {

			notifyDataSetChanged();
		}
	}
}
