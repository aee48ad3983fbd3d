/*
 * Sends a new comment to the addComment service as a POST and parses the server's reply.
 * setNetworkRequestMsg turns the held CommentParams into request parameters, and handleInputStream
 * converts the response text into a CommentOptionResultJsonBean returned as NetworkData.
 * onUpdateData does nothing with that result.
 */
package com.android.infinit.weddingdressphone.album;

import android.content.Context;

import com.android.infinit.weddingdressphone.album.jsonbean.CommentOptionResultJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

//添加评论
public class AddCommentHelper extends NetworkDataAdapter {
	
	/**
	 * Read only when the request is built, so it must be set before process() is called; if it is
	 * left null, the request carries no parameters at all.
	 */
	private CommentParams	CommentParams;
	
	public CommentParams getCommentParams() {
		return CommentParams;
	}

	public void setCommentParams(CommentParams commentParams) {
		CommentParams = commentParams;
	}

	public AddCommentHelper(Context context,
			DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		if(CommentParams!=null){
			// Any exception while adding parameters is swallowed, so the request still goes out
			// with only the parameters added before it.
			try {
				// A missing user id sends both userid and userName as empty strings; otherwise
				// userName is passed as it is, even if null.
				if(CommentParams.getUserid()!=null){
					param.addParam("userid", CommentParams.getUserid());
					param.addParam("userName", CommentParams.getUserName());
				}else {
					param.addParam("userid", "");
					param.addParam("userName","");
				}
				// At most one target is sent. getTypeId wins and goes out under the key proId,
				// together with gprid. Only when it is null is getProId sent under typId, together
				// with grade. With neither set, no target and no grade are sent.
				if(CommentParams.getTypeId()!=null){
					param.addParam("proId", CommentParams.getTypeId());
					param.addParam("gprid", CommentParams.getGprid());
				}else if(CommentParams.getProId()!=null){
					param.addParam("typId", CommentParams.getProId());
					param.addParam("grade", CommentParams.getGrade());
				}
				param.addParam("content", CommentParams.getContent());
			} catch (Exception e) {
			}
		}
		NetworkRequestMsg networkMessage = new NetworkRequestMsg("http://www.weddingdress.example/Hunsha/Interface/GpadInf.aspx?serviceid=addComment&datatype=json&",
				"POST", param, false,
				"10.0.0.172",80,null);
		
		return networkMessage;
	}

	@Override
	public void onUpdateData(NetworkData currentData) {
		

	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		CommentOptionResultJsonBean mCommentJsonBean = null;
		try {
			String jsondata = InputStreamTools.Stream2String(inputStream);
			mCommentJsonBean = HttpJsonAdapter
					.getInstance().get(jsondata.toString(),
							CommentOptionResultJsonBean.class);
		} catch (BizException e) {

			e.printStackTrace();
		}
		// Only BizException is caught here; in that case the method returns null rather than a
		// bean.
		return mCommentJsonBean;
	}

}
