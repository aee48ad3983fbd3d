/*
 * Fetches comments from the getComment service by GET and turns the JSON reply into a
 * CommentJsonBean. setNetworkRequestMsg maps the held CommentParams onto query parameters, and
 * handleInputStream parses the response. onUpdateData passes nothing on.
 */
package com.android.infinit.weddingdressphone.album;

import android.content.Context;

import com.android.infinit.weddingdressphone.album.jsonbean.CommentJsonBean;

import java.io.InputStream;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.dataAdapter.NetworkDataAdapter;
import net.ixrivik.framework.jsonadapter.BizException;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;
import net.ixrivik.framework.network.NetworkData;
import net.ixrivik.framework.network.NetworkRequestMsg;
import net.ixrivik.framework.network.Parameter;
import net.ixrivik.framework.util.InputStreamTools;

//获取评论
public class GetCommentHelper extends NetworkDataAdapter {

	/**
	 * Read when the request is built, so set it before process(); otherwise the query carries no
	 * filter parameters.
	 */
	private CommentParams	CommentParams;
	
	public CommentParams getCommentParams() {
		return CommentParams;
	}

	public void setCommentParams(CommentParams commentParams) {
		CommentParams = commentParams;
	}

	public GetCommentHelper(Context context,
			DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		if(CommentParams!=null){
			// An exception while adding parameters is swallowed, leaving whatever parameters were
			// already added.
			try {
				// Uses the same key mapping as adding a comment. getTypeId is preferred and sent
				// as proId. getProId is sent as typId only when getTypeId is null. Nothing is sent
				// when both are null.
				if(CommentParams.getTypeId()!=null)
				param.addParam("proId", CommentParams.getTypeId());
				else if(CommentParams.getProId()!=null)
				param.addParam("typId", CommentParams.getProId());
				// gprid is added on its own check, so it can accompany either target or be sent
				// alone.
				if(CommentParams.getGprid()!=null)
				param.addParam("gprid", CommentParams.getGprid());
			} catch (Exception e) {
			}
		}
		NetworkRequestMsg networkMessage = new NetworkRequestMsg("http://www.weddingdress.example/Hunsha/Interface/GpadInf.aspx?serviceid=getComment&datatype=json&",
				"GET", param, false,
				"10.0.0.172",80,null);
		return networkMessage;
	}

	@Override
	public void onUpdateData(NetworkData currentData) {
		

	}

	@Override
	public NetworkData handleInputStream(InputStream inputStream) {
		CommentJsonBean mCommentJsonBean = null;
			try {
				String jsondata = InputStreamTools.Stream2String(inputStream);
				mCommentJsonBean = HttpJsonAdapter
						.getInstance().get(jsondata.toString(),
								CommentJsonBean.class);
			} catch (BizException e) {

				e.printStackTrace();
			}
		// Stays null when parsing throws BizException.
		return mCommentJsonBean;
	}

}
