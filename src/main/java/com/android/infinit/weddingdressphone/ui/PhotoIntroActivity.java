/*
 * Shows a dialog-style screen that describes one photo. Theme, shop name, description, upload time
 * and a shop logo URL are read from the launching intent's extras and written into the layout's
 * views. The logo goes through the image manager. If it is not downloaded yet, a runnable calls
 * setImage again on the UI thread once the download finishes, and a set of awaited URLs stops the
 * same callback from being registered twice. Touches outside the photointro_chg view close the
 * screen with a zoom-fade animation and are not passed on.
 */
package com.android.infinit.weddingdressphone.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.R;

import java.util.HashMap;
import java.util.HashSet;

import net.ixrivik.framework.image.NetworkImage;
import net.ixrivik.framework.image.NetworkImageHelp;
import net.ixrivik.framework.image.ZLAndroidImageData;
import net.ixrivik.framework.image.ZLAndroidImageManager;
import net.ixrivik.framework.image.ZLImage;

/**
 * 图片说明页面
 */
public class PhotoIntroActivity extends Activity
{

	/**
	 * 主题模板名称:xxx
	 */
	private TextView intro_theme;

	/**
	 * 商铺名称:xxx
	 */
	private TextView intro_shop;

	/**
	 * 照片说明
	 */
	private TextView intro_content;

	/**
	 * 创建时间
	 */
	private TextView createdate;

	/**
	 * logo的url
	 */
	private String shoplogo;

	/**
	 * 商铺名称
	 */
	private String shopname;

	/**
	 * 主题名称
	 */
	private String themename;

	/**
	 * 照片说明
	 */
	private String introcontent;

	/**
	 * 创建时间
	 */
	private String creatdate;

	/**
	 * 缓存
	 */
	private HashMap<String, ZLAndroidImageData> ListImgCache = new HashMap<String, ZLAndroidImageData>();

	/**
	 * 商铺logo
	 */
	private ImageView introshoplogo;

	private LinearLayout introshop;

	/**
	 * URLs whose download callback this activity has already registered; each entry is removed
	 * when its callback runs.
	 */
	private HashSet<String> myAwaitedCovers = new HashSet<String>();

	private ImageView decpic;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// 无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photo_intro_dialog);
		// Looked up before init because init hides this row when the logo URL is null or blank.
		introshop = (LinearLayout) findViewById(R.id.introshop);
		init();
	}

	/**
	 * @Title: init
	 * @Description: 初始化
	 */
	private void init() {
		Bundle mBundle = getIntent().getExtras();
		shoplogo = mBundle.getString("shopPic");
		shopname = mBundle.getString("shopname");
		themename = mBundle.getString("themename");
		introcontent = mBundle.getString("photodec");
		creatdate = mBundle.getString("creatdate");

		intro_theme = (TextView) findViewById(R.id.intro_themename);
		intro_theme.setText(themename);

		intro_shop = (TextView) findViewById(R.id.intro_shopname);
		intro_shop.setText(shopname);

		intro_content = (TextView) findViewById(R.id.dectext);
		decpic = (ImageView) findViewById(R.id.decpic);
		createdate = (TextView) findViewById(R.id.createdate);
		createdate.setText("上传时间："+creatdate);
		if(shoplogo!=null&& !shoplogo.trim().equals(""))
		{
			introshoplogo = (ImageView) findViewById(R.id.intro_shoplogo);
			// The second argument is the text after the last dot, e.g. "a/logo.png" gives "png";
			// with no dot, lastIndexOf returns -1 and the whole URL is passed.
			setImage(introshoplogo,new NetworkImage(shoplogo,shoplogo.substring(shoplogo.lastIndexOf(".")+1)), 100, 100);
		}else
		{
			introshop.setVisibility(View.GONE);
		}
		if(introcontent!=null && introcontent.trim().length()>0)
		{
			// Turns HTML line breaks into newlines so the TextView shows them as separate lines.
			if(introcontent.contains("<br>"))
			{
				introcontent = introcontent.replace("<br>", "\n");
			}
			// Either the text or the decpic placeholder is visible, never both: text when the
			// description is non-blank, picture otherwise.
			intro_content.setVisibility(View.VISIBLE);
			decpic.setVisibility(View.GONE);
			intro_content.setText(introcontent);
		}else{
			intro_content.setVisibility(View.GONE);
			decpic.setVisibility(View.VISIBLE);
		}
	}

	private void setImage(final ImageView coverView, final NetworkImage image, final int width, final int height)
	{
		final ZLImage cover = image;
		if (cover == null)
		{
			return;
		}

		ZLAndroidImageData data = null;
		ZLAndroidImageManager mgr = ZLAndroidImageManager.getInstance();

		if (cover instanceof NetworkImage) {
			final NetworkImage img = (NetworkImage) cover;

			if (img.isSynchronized())
			{
				// The cache is keyed by file name, so a later call for the same downloaded image
				// reuses the decoded data instead of asking the manager again.
				data = ListImgCache.get(img.getFileName());
				if (data == null)
				{
					data = mgr.getImageData(img);
					ListImgCache.put(img.getFileName(), data);
				}
			} else
			{
				// When the download finishes, this calls setImage again, which then takes the
				// synchronized branch and sets the bitmap.
				Runnable runnable = new Runnable()
				{
					@Override
					public void run()
					{
						// 图片加载需要在UI线程中设置，否则出错
						runOnUiThread(new Runnable()
						{
							public void run()
							{
								setImage(coverView, image, width, height);
								myAwaitedCovers.remove(img.Url);
							}
						});
					}
				};

				NetworkImageHelp networkView = NetworkImageHelp.Instance();
				// There are three cases. With no download running, one is started with this
				// callback. If a download is running but this activity has no callback on it, the
				// callback is appended. If the URL is already awaited, nothing is done.
				if (!networkView.isCoverLoading(img.Url)) {
					networkView.performCoverSynchronization(img, runnable);
					myAwaitedCovers.add(img.Url);
				} else if (!myAwaitedCovers.contains(img.Url)) {
					networkView.addCoverSynchronizationRunnable(img.Url,
							runnable);
					myAwaitedCovers.add(img.Url);
				}

			}
		} else
		{
			data = mgr.getImageData(cover);
		}

		if (data != null)
		{
			// The bitmap is requested at twice the given size, e.g. 100x100 becomes 200x200.
			Bitmap coverBitmap = data.getBitmap(width * 2, height * 2);
			if (coverView != null)
			{
				coverView.setImageBitmap(coverBitmap);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		boolean dispatch;
		// Returning false without calling super consumes an outside touch, so no view receives it.
		if (!contain(ev))
		{
			UIcommon
					.closeWindow(PhotoIntroActivity.this, R.anim.activity_zoomfade_close_in, R.anim.activity_zoomfade_close_out);
			dispatch = false;

		} else
		{
			dispatch = super.dispatchTouchEvent(ev);
		}
		return dispatch;
	}

	/**
	 * Is touche event in presentable area
	 *
	 * @param ev
	 */
	private boolean contain(MotionEvent ev)
	{

		{
			float x = ev.getRawX();
			float y = ev.getRawY();
			int loc[] = new int[2];
			// loc receives the view's left and top in screen coordinates, the same frame as
			// getRawX/getRawY. For example, a view at (40,300) that is 400 wide and 600 high
			// accepts x from 40 to 440 and y from 300 to 900, edges included.
			findViewById(R.id.photointro_chg).getLocationOnScreen(loc);
			int endX = loc[0] + findViewById(R.id.photointro_chg).getWidth();
			int endY = loc[1] + findViewById(R.id.photointro_chg).getHeight();
			if ((x > endX) || (x < loc[0]) || (y < loc[1]) || (y > endY))
			{
				return false;
			} else
			{
				return true;
			}
		}
	}
}
