/*
 * Creates a fresh helper for each getComment, addComment or delComment call, hands it the comment
 * parameters and starts it with process(). setNotifyObj must run first, because each helper is
 * built from the stored context and update action, and both stay null until then.
 */
package com.android.infinit.weddingdressphone.album;

import android.content.Context;

import com.ixrivik.tatsujin.NotifyUIable;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;

//评论管理
public class CommentManager implements NotifyUIable{
	/**
	 * Shared by every helper this manager creates, and replaced on each setNotifyObj call.
	 */
	private Context mContext;
	private DataUpdateAction   mDataUpdateAction;
	/*获取评论*/
	public void getComment(CommentParams _CommentParams){
		GetCommentHelper mCommentHelper=new GetCommentHelper(mContext,mDataUpdateAction);
		mCommentHelper.setCommentParams(_CommentParams);
		mCommentHelper.process();
	}
	/*添加评论*/
	public void addComment(CommentParams	AddCommentParams){
		AddCommentHelper mCommentHelper=new AddCommentHelper(mContext,mDataUpdateAction);
		mCommentHelper.setCommentParams(AddCommentParams);
		mCommentHelper.process();
	}
	/*删除评论*/
	public void delComment(CommentParams _CommentParams){
		DelCommentHelper mCommentHelper=new DelCommentHelper(mContext,mDataUpdateAction);
		mCommentHelper.setCommentParams(_CommentParams);
		mCommentHelper.process();
	}
	@Override
	public void setNotifyObj(Context context,
			DataUpdateAction dataUpdateAction) {
		this.mContext=context;
		this.mDataUpdateAction=dataUpdateAction;
		
	}
}
