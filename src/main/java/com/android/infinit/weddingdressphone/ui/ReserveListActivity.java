/*
 * Shows the current user's inbox messages, fetched through MessageManager. Fetch, delete and read
 * results all arrive in dataUpdate and are told apart by bean type. A successful fetch builds a
 * fresh adapter and stores the message count in the "localMsgCount" preferences. It also clears
 * DataStore's new-message flag and may show a one-time reminder when the list is long. Tapping a
 * row toggles its body and, for an unread row, marks it read locally and on the server. The edit
 * button toggles checkboxes whose positions are kept in selectMessage. Each row's delete button
 * opens a DeleteMessageDialog, and a successful delete triggers a refetch.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.message.MessageFilter;
import com.android.infinit.weddingdressphone.message.MessageManager;
import com.android.infinit.weddingdressphone.message.jsonbean.DelMessageJsonBean;
import com.android.infinit.weddingdressphone.message.jsonbean.GetInboxMessageJsonBean;
import com.android.infinit.weddingdressphone.message.jsonbean.MessageListJsonBean;
import com.android.infinit.weddingdressphone.message.jsonbean.ReadMessageJsonBean;
import com.android.infinit.weddingdressphone.ui.widget.dialog.DeleteMessageDialog;
import com.android.infinit.weddingdressphone.ui.widget.dialog.LoadDialog;
import com.android.infinit.weddingdressphone.util.DataStore;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.network.NetworkData;

public class ReserveListActivity extends Activity implements DataUpdateAction{
	private ProgressBar progressbar;
	private Button back,editbt;
	private ListView reserveList;
	private ReserveListAdapter mReserveListAdapter;
	private List<MessageListJsonBean> getMessageList;
	private ZLAndroidImageData default_iamge;
	private LoadDialog mLoadDialog;
	private boolean bEditModel = false;
	/**
	 * Holds list positions, not message ids, so a refetch that reorders rows would make them
	 * stale; leaving edit mode and a successful delete both clear it.
	 */
	private ArrayList<Integer> selectMessage = new ArrayList<Integer>();
	// Keeps selectMessage in sync with the checked list positions
	private OnCheckedChangeListener mOnCheckedMessageChangeListener = new OnCheckedChangeListener() {

		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			Integer tag = (Integer) buttonView.getTag();
			if (tag != null) {
				synchronized (selectMessage) {
					if (isChecked) {
						if (!selectMessage.contains(tag))
							selectMessage.add(tag);
					} else {
						// Because tag is an Integer, remove(Object) is chosen: a tag of 3 removes
						// the value 3, not the element at index 3.
						selectMessage.remove(tag);
					}
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reservelist);
		progressbar = (ProgressBar)findViewById(R.id.progressbar);
		reserveList = (ListView)findViewById(R.id.reserverList);
		editbt = (Button) findViewById(R.id.editbt);
		back = (Button) findViewById(R.id.back);
		MessageFilter mMessageFilter = new MessageFilter();
		mMessageFilter.setUserid(DataStore.getInstance().getUserid(this));
		MessageManager mMessageManager = new MessageManager();
		mMessageManager.setNotifyObj(this, this);
		// The progress bar stays visible until this request's result or an error reaches
		// dataUpdate.
		mMessageManager.getMessage(mMessageFilter);
		editbt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				
				setEditModel();
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				ReserveListActivity.this.finish();
			}
		});
		
	}
	

	/**
	 * Does nothing until the first fetch has created the adapter. Leaving edit mode also drops all
	 * selections.
	 */
	public void setEditModel() {
		if (mReserveListAdapter != null) {
			if (bEditModel) {
				bEditModel = false;
				editbt.setText("编辑");
				selectMessage.clear();
			} else {
				bEditModel = true;
				editbt.setText("取消");
			}
			mReserveListAdapter.setbEditModel(bEditModel);
			

		}
	}
	/**
	 * On error, the progress bar and any load dialog are hidden so the screen does not stay busy.
	 */
	public void dataUpdate(final String errorMsg, final NetworkData mNetworkData) {
		if(errorMsg!=null){
			Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
			progressbar.setVisibility(View.GONE);
			if (mLoadDialog != null) {
				if (mLoadDialog.isShowing()) {
					mLoadDialog.dismiss();
					}
				}
			
		}else{
			if(mNetworkData instanceof GetInboxMessageJsonBean){
				if (mLoadDialog != null) {
					if (mLoadDialog.isShowing()) {
						mLoadDialog.dismiss();
						}
					}
				progressbar.setVisibility(View.GONE);
				GetInboxMessageJsonBean mGetInboxMessageJsonBean = (GetInboxMessageJsonBean)mNetworkData;
				if(mGetInboxMessageJsonBean.getResult().equals("0")){
					 getMessageList = mGetInboxMessageJsonBean.getGetMessageList();
					 reserveList.setVisibility(View.VISIBLE);
					 mReserveListAdapter = new ReserveListAdapter(this,getMessageList);
					 reserveList.setAdapter(mReserveListAdapter);
					 SharedPreferences sharedPreferences = this.getSharedPreferences("localMsgCount", MODE_PRIVATE);  
					 SharedPreferences.Editor editor = sharedPreferences.edit();  
					 // Records the fetched size, for example 12 messages stores 12.
					 editor.putInt("msgCount", getMessageList.size()); 
					 editor.commit();
					 DataStore.getInstance().setNewMessage(false);
					 // Fires only for 101 or more messages while DataStore's notify flag is set.
					 // Clearing the flag afterwards stops the dialog from repeating while it stays
					 // false.
					 if(getMessageList.size() > 100 && DataStore.getInstance().isNotifymessage()){
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setMessage("请定时清除消息！");
						 // The handler is empty; AlertDialog dismisses itself when a button is
						 // pressed.
						 builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog, int which) {
								}
							});
						
						 builder.show();
						 DataStore.getInstance().setNotifymessage(false);
					}
				}else{
					Toast.makeText(this, mGetInboxMessageJsonBean.getDesc(), Toast.LENGTH_LONG).show();
				}
				
			}else if(mNetworkData instanceof DelMessageJsonBean){
				DelMessageJsonBean mDelMessageJsonBean = (DelMessageJsonBean)mNetworkData;
				// The load dialog is not dismissed here; the refetch's GetInboxMessageJsonBean
				// branch dismisses it. That refetch builds a new adapter whose edit flag starts
				// false, matching bEditModel here.
				if(mDelMessageJsonBean.getResult().equals("0")){
					MessageFilter mMessageFilter = new MessageFilter();
					mMessageFilter.setUserid(DataStore.getInstance().getUserid(this));
					MessageManager mMessageManager = new MessageManager();
					mMessageManager.setNotifyObj(ReserveListActivity.this, this);
					mMessageManager.getMessage(mMessageFilter);
					bEditModel = false;
					editbt.setText("编辑");
					Toast.makeText(this, "删除成功", Toast.LENGTH_LONG).show();
					selectMessage.clear();
				}else{
					if (mLoadDialog != null) {
						if (mLoadDialog.isShowing()) {
							mLoadDialog.dismiss();
							}
						}
					Toast.makeText(this, mDelMessageJsonBean.getDesc(), Toast.LENGTH_LONG).show();
				}
			}else if(mNetworkData instanceof ReadMessageJsonBean){
				ReadMessageJsonBean mReadMessageJsonBean = (ReadMessageJsonBean)mNetworkData;
				// Result "0" is silent; any other result, including null, shows the server
				// description.
				if(mReadMessageJsonBean.getResult()!=null){
					if(mReadMessageJsonBean.getResult().equals("0"))
					{
						
					}else{
						Toast.makeText(this, mReadMessageJsonBean.getDesc(), Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(this, mReadMessageJsonBean.getDesc(), Toast.LENGTH_LONG).show();
				}
			}
		}
	}
		
	/**
	 * PNG is lossless, so the quality argument 100 has no effect on the output.
	 */
	private byte[] Bitmap2Bytes(Bitmap bm) {   
			ByteArrayOutputStream baos = new ByteArrayOutputStream();   
			bm.compress(Bitmap.CompressFormat.PNG, 100, baos);   
			return baos.toByteArray();   
			}   
	/**
	 * Keeps its own reference to the list and its own edit flag, which the activity changes
	 * through setbEditModel. readPositions remembers rows opened through this adapter, so their
	 * read icon survives view recycling without a refetch.
	 */
	class ReserveListAdapter extends BaseAdapter{
		private List<MessageListJsonBean> getMessageList;
		private LayoutInflater inflater;
		private boolean bEditModel;
		private Context mContext;
		private ArrayList<Integer> readPositions = new ArrayList<Integer>();
		
		public ReserveListAdapter(Context context,List<MessageListJsonBean> getMessageList){
			this.mContext = context;
			this.getMessageList = getMessageList;
			inflater = LayoutInflater.from(context);
			Bitmap deafult_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.downloading);
			// Assigns the outer activity's default_iamge field, which is rebuilt each time a new
			// adapter is created.
			default_iamge = new ZLAndroidImageData(Bitmap2Bytes(deafult_bitmap));
		}
		
		public int getCount() {
			return getMessageList.size();
		}

		/**
		 * Returns the position itself rather than the message bean.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			// Recycled views keep the previous row's state, so the icon, texts and checkbox are
			// all set again below.
			if(convertView==null){
				convertView = inflater.inflate(R.layout.reservemessage_item, null);
			}
			final ImageView isread =(ImageView) convertView.findViewById(R.id.isread);
			// Rows with isnew "0", or ones opened through this adapter, get the bg_message_1 icon;
			// all others get bg_message_0.
			if(getMessageList.get(position).getIsnew().equals("0") || readPositions.contains(position)){
				isread.setImageResource(R.drawable.bg_message_1);
			}else{
				isread.setImageResource(R.drawable.bg_message_0);
			}
			
			TextView messagetitle =(TextView)convertView.findViewById(R.id.messagetitle);
			TextView createdata =(TextView)convertView.findViewById(R.id.createdata);
			TextView message =(TextView)convertView.findViewById(R.id.message);
			final LinearLayout messageLayout =  (LinearLayout)convertView.findViewById(R.id.messageLayout);
			RelativeLayout reserveparent = (RelativeLayout)convertView.findViewById(R.id.reserveparent);
			reserveparent.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					messageLayout.setVisibility(messageLayout.getVisibility()==View.GONE?View.VISIBLE:View.GONE); 

					// Opening an unread message marks it as read on the server
					if(!getMessageList.get(position).getIsnew().equals("0") && !readPositions.contains(position)){
						// Added before the request is sent, so tapping again does not send a
						// second read request.
						readPositions.add(position);
						isread.setImageResource(R.drawable.bg_message_1);	
						MessageFilter mMessageFilter = new MessageFilter();
						mMessageFilter.setUserid(DataStore.getInstance().getUserid(mContext));
						mMessageFilter.setMesid(getMessageList.get(position).getMESSAGE_ID());
						MessageManager mMessageManager = new MessageManager();
						mMessageManager.setNotifyObj(ReserveListActivity.this, ReserveListActivity.this);
						mMessageManager.readMessage(mMessageFilter);
					}
				}
			});
			 messagetitle.setText(getMessageList.get(position).getMESSAGE_TITLE());
			 createdata.setText(getMessageList.get(position).getCREATED_DATE());
			 message .setText(Html.fromHtml(getMessageList.get(position).getMESSAGE_CONTENT()));
			 
			 final CheckBox messagecb =(CheckBox)convertView.findViewById(R.id.messagecb);
			 final Button delete = (Button)convertView.findViewById(R.id.delete);
			 if(bEditModel){
				 messagecb.setVisibility(View.VISIBLE);
				 delete.setVisibility(View.VISIBLE);
					// The listener is detached first so resetting and restoring the checked state
					// does not add or remove entries in selectMessage.
					messagecb.setOnCheckedChangeListener(null);
					messagecb.setChecked(false);
					messagecb.setTag(position);
					synchronized (selectMessage) {
						// item is unboxed for the == against the int position, so values are
						// compared. A position found in selectMessage ends checked; otherwise the
						// box stays unchecked.
						for (Integer item : selectMessage) {
							if (item == position) {
								messagecb.setChecked(true);
								delete.setVisibility(View.VISIBLE);
								break;
							}
							messagecb.setChecked(false);
							delete.setVisibility(View.VISIBLE);
						}
						// Reattached only after the checked state matches selectMessage.
						messagecb.setOnCheckedChangeListener(mOnCheckedMessageChangeListener);
			
					}
				}else{
					
					// Outside edit mode the checkbox is unchecked and hidden, but the delete
					// button stays visible.
					messagecb.setChecked(false);
					messagecb.setVisibility(View.GONE);
					delete.setVisibility(View.VISIBLE);
				}
			
			 messagecb.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					if(messagecb.isChecked()){
						 delete.setVisibility(View.VISIBLE);
					}else{
						 delete.setVisibility(View.VISIBLE);
						
					}
				}
				
			});
			 
			 delete.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						// Kept in a field so dataUpdate can dismiss it when the delete result or
						// the following refetch arrives. The dialog receives this row's message
						// id.
						mLoadDialog = new LoadDialog(ReserveListActivity.this, R.style.forDialog);
						new DeleteMessageDialog(ReserveListActivity.this,R.style.forDialog,mLoadDialog,getMessageList.get(position).getMESSAGE_ID()).show();
					}
				});

			
			return convertView;
		}
		
		public void setbEditModel(boolean bEditModel) {
			this.bEditModel = bEditModel;
			// notifyDataSetChanged makes every visible row rebind and show or hide its checkbox.
			this.notifyDataSetChanged();
		}

		
	}
}
