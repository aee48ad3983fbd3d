/*
 * Backs a list of local files for picking images. Each row shows a folder icon for a directory, or
 * a 120x200 thumbnail decoded from the file, plus a check mark and a delete area. setMyWaresBeans
 * supplies the list and marks every file as selected by cloning it into selectedappids. Taps on
 * the thumbnail or the check mark then toggle a file in and out of that list and selectedids.
 * Tapping the delete area drops the row from the shared list and redraws.
 */
package com.android.infinit.weddingdressphone.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.infinit.weddingdressphone.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class ZLocalImglistAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int selectItem = -1;
	private ArrayList<File> myWaresBeans;
	private Activity mActivity;
    Bitmap newBitmap = null;
    /**
     * Holds the String form of each file toggled on, built by "" + file (its path); it starts
     * empty and setMyWaresBeans does not fill it.
     */
    public ArrayList<String> selectedids = new ArrayList<String>();
    /**
     * Currently selected files, matched with File.equals, so two File objects for the same path
     * count as one entry.
     */
    public ArrayList<File> selectedappids = new ArrayList<File>();
    private FileInputStream fis;
    private BufferedInputStream bis;
    private Bitmap bm;
    String path;
	public ZLocalImglistAdapter(Activity context) {
		inflater = LayoutInflater.from(context);
		mActivity = context;
	}

	public ArrayList<File> getMyWaresBeans() {
		return myWaresBeans;
	}

	public void setMyWaresBeans(ArrayList<File> myWaresBeans) {
		this.myWaresBeans = myWaresBeans;
		// The list must not be null; the shallow clone holds the same File objects in its own
		// list, so every file starts selected.
		this.selectedappids = (ArrayList<File>) myWaresBeans.clone();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return myWaresBeans != null ? myWaresBeans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the File; getMyWaresBeans gives access to the
		// files.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder mViewHolder = null;

		// Only a freshly inflated row builds a ViewHolder; recycled rows reuse the one stored in
		// their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.zlocalimglist_item, null);

			mViewHolder = new ViewHolder();
			mViewHolder.image = (RelativeLayout) convertView.findViewById(R.id.image);
			mViewHolder.delect_rl = (RelativeLayout) convertView.findViewById(R.id.delect_rl);
			convertView.setTag(mViewHolder);
		} else {

			mViewHolder = (ViewHolder) convertView.getTag();
		}

		final File file = myWaresBeans.get(position);
		if (file.isDirectory()) {
			mViewHolder.image.setBackgroundResource(R.drawable.icon_directory);
		} else if (file.isFile()) {
			path = file.getPath();
			fis = null;
			bis = null;
			try {
				fis = new FileInputStream(file);
				bis = new BufferedInputStream(fis);
				bm = BitmapFactory.decodeStream(bis);
				newBitmap = null;
				if(bm!=null){
					// The full-size image is decoded first, then scaled to a fixed 120x200, and
					// the original is recycled to free its memory.
					newBitmap = Bitmap.createScaledBitmap(bm, 120, 200, true);
					bm.recycle();
				}
				
				BitmapDrawable bd = new BitmapDrawable(newBitmap);
				mViewHolder.image.setBackgroundDrawable(bd);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}finally{
				try {
					if (fis != null) fis.close();
					if (bis != null) bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}
		
	

		RelativeLayout img_rl =  (RelativeLayout) convertView.findViewById(
				R.id.image);

		RelativeLayout delect_rl =  (RelativeLayout) convertView.findViewById(
				R.id.delect_rl);
		final ImageView select_ib = (ImageView) convertView
				.findViewById(R.id.select_ib);
		select_ib.setVisibility(View.VISIBLE);

		// This is the same element as file. The listeners below capture it and are set again each
		// time a recycled row is bound, so they follow the row's current position.
		final File id = myWaresBeans.get(position);
		if (selectedappids.contains(id)) {
			select_ib.setBackgroundResource(R.drawable.check);
		} else {
			select_ib.setBackgroundResource(R.drawable.uncheck);
		}
		
		  select_ib.setOnClickListener(new View.OnClickListener(){ 
				@Override
				public void onClick(View v) {
					if (selectedappids.contains(id)) {
						select_ib.setBackgroundResource(R.drawable.uncheck);
						selectedids.remove("" + id);
						selectedappids.remove(file);

					} else {
						select_ib.setBackgroundResource(R.drawable.check);
						selectedids.add("" + id);
						selectedappids.add(file);
					}

				}
			});
		  img_rl.setOnClickListener(new View.OnClickListener(){ 
			  @Override
			  public void onClick(View v) {
				  if (selectedappids.contains(id)) {
						select_ib.setBackgroundResource(R.drawable.uncheck);
						selectedids.remove("" + id);
						selectedappids.remove(file);

					} else {
						select_ib.setBackgroundResource(R.drawable.check);
						selectedids.add("" + id);

						selectedappids.add(file);
					}
				  
			  }
		  });
		  delect_rl.setOnClickListener(new View.OnClickListener(){ 
			  @Override
			  public void onClick(View v) {
				  // Removes by the position captured when this row was bound; notifyDataSetChanged
				  // rebinds every row, so the captured positions are refreshed.
				  myWaresBeans.remove(position);
					ZLocalImglistAdapter.this.notifyDataSetChanged();
			  }
		  });

		return convertView;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	public final class ViewHolder {
		public RelativeLayout image;
		public RelativeLayout delect_rl;
	}

}
