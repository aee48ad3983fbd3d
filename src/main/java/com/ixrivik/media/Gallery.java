/*
 * Activity base for picking images from a grid. onCreate calls setActivityID, sets the layout,
 * hands the root view to addChildView, wires the grid and the confirm button, then calls
 * initAllViews and initData in that order. Subclasses fill the grid through setPhotos, or from a
 * worker thread through synchronousPhotos. Tapping a cell toggles its URI in the selection;
 * confirming returns the selection as the result and finishes.
 */
package com.ixrivik.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片选择：网格显示图片，点选一张或多张，确定后返回。只选一张时在 getData() 里，多张时
 * isMulti 为 true，地址列表在 selectedList 里。
 */
public abstract class Gallery extends Activity {
	/**
	 * Maximum thumbnail width and height given to UriTexture, which halves the image repeatedly
	 * until it fits.
	 */
	private static final int THUMB_SIZE = 150;

	private final ArrayList<Uri> mPhotos = new ArrayList<Uri>();
	/**
	 * Kept in tap order, which is also the order of the returned list.
	 */
	private final ArrayList<Uri> mSelected = new ArrayList<Uri>();
	private PhotoAdapter mAdapter;

	/** 以下三个钩子默认什么都不做，子类按需覆盖 */
	public void addChildView(RelativeLayout view) {
	}

	public void initAllViews() {
	}

	public void setActivityID() {
	}

	public abstract void initData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Called before setContentView and before every other hook.
		setActivityID();
		setContentView(R.layout.grid_photos);
		addChildView((RelativeLayout) findViewById(R.id.root));
		GridView grid = (GridView) findViewById(R.id.gridview);
		mAdapter = new PhotoAdapter();
		grid.setAdapter(mAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Uri uri = mPhotos.get(position);
				// remove returns false when the URI was not selected, so the first tap adds it and
				// a second tap removes it.
				if (!mSelected.remove(uri))
					mSelected.add(uri);
				mAdapter.notifyDataSetChanged();
			}
		});
		findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				returnSelection();
			}
		});
		initAllViews();
		// initData runs last, after the adapter exists, because setPhotos notifies that adapter.
		initData();
	}

	/**
	 * 扫描文件夹及其子文件夹里的图片并显示；在工作线程里调用。
	 */
	protected void synchronousPhotos(String dir) {
		// The scan runs on the calling thread; only the finished list is posted to the UI thread,
		// because setPhotos changes the adapter's data.
		final ArrayList<Uri> found = new ArrayList<Uri>();
		scan(new File(dir), found);
		runOnUiThread(new Runnable() {
			public void run() {
				setPhotos(found);
			}
		});
	}

	private static void scan(File dir, List<Uri> found) {
		// listFiles returns null for unreadable or non-directory paths, and those are skipped.
		File[] files = dir.listFiles();
		if (files == null)
			return;
		// Sorting makes each folder's files appear in path order before the recursion continues.
		Arrays.sort(files);
		for (File f : files) {
			String name = f.getName().toLowerCase();
			// Hidden folders are skipped, but hidden image files are still added; the extension
			// match ignores case, so IMG.JPG counts.
			if (f.isDirectory() && !f.isHidden())
				scan(f, found);
			else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
					|| name.endsWith(".gif") || name.endsWith(".bmp"))
				found.add(Uri.fromFile(f));
		}
	}

	/** 显示这些图片，已选的清空 */
	protected void setPhotos(List<Uri> photos) {
		// Replacing the list also clears the selection, since earlier picks may not be in the new
		// list.
		mPhotos.clear();
		mPhotos.addAll(photos);
		mSelected.clear();
		mAdapter.notifyDataSetChanged();
	}

	private void returnSelection() {
		if (mSelected.isEmpty()) {
			Toast.makeText(this, "您还未选择图片", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent data = new Intent();
		// A single image goes in the intent's data; two or more go in the extras with isMulti set.
		if (mSelected.size() == 1) {
			data.setData(mSelected.get(0));
		} else {
			data.putExtra("isMulti", true);
			data.putParcelableArrayListExtra("selectedList", mSelected);
		}
		setResult(RESULT_OK, data);
		finish();
	}

	private class PhotoAdapter extends BaseAdapter {
		public int getCount() {
			return mPhotos.size();
		}

		public Object getItem(int position) {
			return mPhotos.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = LayoutInflater.from(Gallery.this).inflate(R.layout.localimglist_item, parent, false);
			ImageView image = (ImageView) convertView.findViewById(R.id.image);
			Uri uri = mPhotos.get(position);
			Bitmap thumb = null;
			try {
				// The thumbnail is decoded on every getView call, including for recycled rows.
				thumb = UriTexture.createFromUri(Gallery.this, uri.toString(), THUMB_SIZE, THUMB_SIZE, 0, null);
			} catch (Exception e) {
				// 读不出的图片显示占位
			}
			if (thumb != null)
				image.setImageBitmap(thumb);
			else
				image.setImageResource(R.drawable.downloading);
			convertView.findViewById(R.id.select_ib).setBackgroundResource(
					mSelected.contains(uri) ? R.drawable.check : R.drawable.uncheck);
			return convertView;
		}
	}
}
