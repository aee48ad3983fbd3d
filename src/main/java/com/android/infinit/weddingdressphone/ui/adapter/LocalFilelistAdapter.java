/*
 * Lists a set of File objects, one row each, showing only the file name. The whole list is
 * replaced through setMyWaresBeans, which also refreshes any attached list view. Until a list is
 * set, getCount reports zero, so no rows are requested.
 */
package com.android.infinit.weddingdressphone.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.R;

import java.io.File;
import java.util.ArrayList;

//本地图片文件夹列表适配器
public class LocalFilelistAdapter extends BaseAdapter {
	private ArrayList<File> myWaresBeans;
	private LayoutInflater inflater;

	public LocalFilelistAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setMyWaresBeans(ArrayList<File> myWaresBeans) {
		this.myWaresBeans = myWaresBeans;
		// Tells attached views to rebuild their rows from the new list.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return myWaresBeans != null ? myWaresBeans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return myWaresBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids change whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given; only the name text is rebound.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.localfilelist_item, parent, false);
		((TextView) convertView.findViewById(R.id.name)).setText(myWaresBeans.get(position).getName());
		return convertView;
	}
}
