/*
 * Fetches a user's profile by id from the Weibo users/show endpoint and turns a successful reply
 * into a quick-login request. A caller gets the shared instance and then calls getusershow, which
 * stores the context and starts an asynchronous GET through AsyncWeiboRunner with this object as
 * the listener. The runner later calls onComplete, onIOException or onError, and each of them
 * reads the stored context. A newer getusershow call therefore replaces the context that pending
 * replies will use. The context must be an Activity, and for onComplete also a DataUpdateAction,
 * because the callbacks cast it.
 */
package com.android.infinit.weddingdressphone.sina;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.quicklogin.QuickLoginFilter;
import com.android.infinit.weddingdressphone.quicklogin.QuickLoginManager;

import java.io.IOException;
import java.net.MalformedURLException;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.jsonadapter.HttpJsonAdapter;

/**
 * 读取用户的详细信息
 * @ClassName: UserShowApi 
 * @Description: 读取用户的详细信息 
 */
public class UserShowApi implements com.android.infinit.weddingdressphone.sina.AsyncWeiboRunner.RequestListener {
	
	/**
	 * 接口对象
	 */
	private static UserShowApi instance;

	/**
	 * 实体对象
	 */
    private UserShowbean mUserShowbean;
	
	/**
	 * 上下文关系
	 */
	private Context mcontext;
	
	/**
	 * 初始化接口
	 * @return UserShowApi
	 */
	public static UserShowApi getInstance(){
		
		// Creates the shared instance on the first call and returns that same object on every
		// later call.
		if(instance != null){
			
		}else{
			
			instance = new UserShowApi();
		}
		return instance;
	}
	
	/**
	 * 根据用户ID获取用户信息
	 * @param _context 上下文关系
	 * @param weibo 绑定对象
	 * @param _uid 用户ID
	 * @throws MalformedURLException 路径错误异常
	 * @throws IOException io异常
	 * @throws WeiboException 微博异常
	 */
   public String getusershow(Context _context,Weibo weibo,String _uid) throws MalformedURLException, IOException, WeiboException{
		
		mcontext = _context; 
		
		String url = Weibo.SERVER + "users/show.json";
		
		WeiboParameters bundle = new WeiboParameters();
   	bundle.add("source",Weibo.getAppKey());
		bundle.add("uid",_uid);

		String rlt = "";
		// The request runs asynchronously, so its outcome arrives through the listener callbacks
		// below rather than through this method's return value.
		AsyncWeiboRunner weiboRunner = new AsyncWeiboRunner(weibo);
		weiboRunner.request(mcontext, url, bundle, "GET", this);
		Log.v("jics","++++"+rlt);
		return rlt;
	}
	
	/**
	 * 请求成功
	 */
	@Override
	public void onComplete(String response) {
		
		// Toasts must be shown on the UI thread, so the message is posted through the Activity
		// while parsing continues on the calling thread.
		Log.v("jics","response"+response);
		
		 ((Activity) mcontext).runOnUiThread(new Runnable() {
	         @Override
	         public void run() {
	             Toast.makeText(mcontext.getApplicationContext(), "获取成功",Toast.LENGTH_SHORT).show();
	         }
		 });
		 
		mUserShowbean = handleInputStream(response);
		// A null result means the JSON could not be parsed, and no login is attempted then.
		if (mUserShowbean == null) {
			return;
		}
		
		String uid = mUserShowbean.getIdstr();
		String nickname = mUserShowbean.getScreen_name();
		String name = mUserShowbean.getName();
		String headurl = mUserShowbean.getProfile_image_url();
		String weihao = mUserShowbean.getWeihao();
		String sex = mUserShowbean.getGender();
		String bighead = mUserShowbean.getAvatar_large();
		
		Log.v("jics",String.valueOf(bighead));
		
		// The manager reports the login outcome to the same context, which must implement
		// DataUpdateAction.
		QuickLoginManager mQuickloginManager = new QuickLoginManager();
		mQuickloginManager.setNotifyObj((Activity) mcontext, (DataUpdateAction) mcontext);
		
		QuickLoginFilter mFilter = new QuickLoginFilter();
		mFilter.setSinauid(uid);
		mFilter.setSinanickname(nickname);
		mFilter.setSinaname(name);
		mFilter.setSinaheadurl(headurl);
		mFilter.setSinaweihao(weihao);
		mFilter.setSinasex(sex);
		mFilter.setSinabighead(bighead);
		
		mQuickloginManager.getSinaLogin(mFilter);
		
	}
	
	/**
	 * 接口错误
	 */
	@Override
	public void onIOException(IOException e) {
		
		((Activity) mcontext).runOnUiThread(new Runnable() {
	         @Override
	         public void run() {
	             Toast.makeText(mcontext.getApplicationContext(), "获取失败",Toast.LENGTH_LONG).show();
	         }
		 });
	}

	/**
	 * 微博异常
	 */
	@Override
	public void onError(final WeiboException e) {
		
		((Activity) mcontext).runOnUiThread(new Runnable() {
	         @Override
	         public void run() {
	        	 // SinaError maps the exception's status code to a localized message.
	        	 int type = e.getStatusCode();
	        	 String errMsg = SinaError.getErrorMessage(mcontext, type);
	             Toast.makeText(mcontext.getApplicationContext(), errMsg,Toast.LENGTH_LONG).show();
	         }
		 });
	}
	
	/**
	 * 解析回来的json字符串
	 */
	public UserShowbean handleInputStream(String inputString) {
		UserShowbean mPullInfojson = null;
		try {
			// Any parse exception is printed and swallowed, so callers get null instead of an
			// exception.
			mPullInfojson = HttpJsonAdapter.getInstance().get(inputString, UserShowbean.class);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return mPullInfojson;
	}
}
