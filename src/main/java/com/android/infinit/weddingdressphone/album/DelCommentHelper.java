/*
 * Asks the delComment service, by GET, to remove one comment identified only by its comId, and
 * parses the reply into a CommentOptionResultJsonBean. setNetworkRequestMsg builds the request
 * from the held CommentParams, and handleInputStream reads the reply. onUpdateData leaves the data
 * untouched.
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

//删除评论
public class DelCommentHelper extends NetworkDataAdapter {

	/**
	 * Must be set before process(); when it is null, the request goes out with no comId.
	 */
	private CommentParams	CommentParams;
	
	public CommentParams getCommentParams() {
		return CommentParams;
	}

	public void setCommentParams(CommentParams commentParams) {
		CommentParams = commentParams;
	}

	public DelCommentHelper(Context context,
			DataUpdateAction dataUpdateAction) {
		super(context, dataUpdateAction);
	}

	@Override
	public NetworkRequestMsg setNetworkRequestMsg() {
		Parameter param = new Parameter();
		if(CommentParams!=null){
			// An exception raised while reading or adding comId is swallowed, so the request is
			// still sent without it.
			try {
				param.addParam("comId", CommentParams.getComId());
			} catch (Exception e) {
			}
		}
		NetworkRequestMsg networkMessage = new NetworkRequestMsg("http://www.weddingdress.example/Hunsha/Interface/GpadInf.aspx?serviceid=delComment&dataType=json&",
				"GET", param, false,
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
		// Null when parsing fails with a BizException; other exceptions are not caught here and
		// reach the caller.
		return mCommentJsonBean;
	}

}
