/*
 * Lists files as a grid or list of tiles that can be selected. Directories show a fixed icon, and
 * files are decoded on the UI thread into 150x150 thumbnails each time a row is bound. Tapping a
 * tile toggles its selection, which is tracked in two lists kept in step: selectedids holds paths
 * and selectedappids holds File objects. Selection is capped at maxSelectCount, and the current
 * count is reported through FlashCallBack.doiCall.
 */
package com.android.infinit.weddingdressphone.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

//本地图片列表适配器
public class LocalImglistAdapter extends BaseAdapter {
    private ArrayList<File> myWaresBeans;
    private LayoutInflater inflater;
    private int selectItem = -1;
    private Activity mActivity;
    private FileUtil.FlashCallBack mFlashCallBack;


    public ArrayList<File> getMyWaresBeans() {
        return myWaresBeans;
    }

    /**
     * Replacing the list does not clear selectedids, so a path that was already selected still
     * shows as checked if it appears in the new list.
     */
    public void setMyWaresBeans(ArrayList<File> myWaresBeans) {
        this.myWaresBeans = myWaresBeans;
        notifyDataSetChanged();
    }

    public LocalImglistAdapter(Activity context, FileUtil.FlashCallBack _FlashCallBack, int maxCount) {
        this.inflater = LayoutInflater.from(context);
        mActivity = context;
        this.mFlashCallBack = _FlashCallBack;
        this.maxSelectCount = maxCount;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before setMyWaresBeans is called.
        return myWaresBeans != null ? myWaresBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the File; callers use getMyWaresBeans to reach the
        // file.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder; // 视图容器
        // Recycled rows reuse their ViewHolder, so the image view is looked up only once per
        // inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.localimglist_item, null);
            mViewHolder = new ViewHolder();
            mViewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final File file = (File) myWaresBeans.get(position);
        // An entry that is neither a directory nor a file, for example one deleted since listing,
        // keeps the background left by the recycled row.
        if (file.isDirectory()) {
            mViewHolder.image.setBackgroundResource(R.drawable.icon_directory);
        } else if (file.isFile()) {
            path = file.getPath();
            fis = null;
            bis = null;
            newBitmap = null;
            try {
                fis = new FileInputStream(file);
                bis = new BufferedInputStream(fis);
                // decodeStream returns null for data it cannot decode, in which case newBitmap
                // stays null and the tile gets a drawable with no bitmap.
                bm = BitmapFactory.decodeStream(bis);
                if (bm != null) {
                    // The image is scaled to exactly 150x150 whatever its aspect ratio; for
                    // example, a 600x300 photo is squashed to half its width relative to its
                    // height.
                    newBitmap = Bitmap.createScaledBitmap(bm, 150, 150, true);
                    bm.recycle();
                }
                BitmapDrawable bd = new BitmapDrawable(newBitmap);
                mViewHolder.image.setBackgroundDrawable(bd);
                mViewHolder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                mViewHolder.image.setBackgroundDrawable(null);
            } finally {
                try {
                    if (fis != null) fis.close();
                    if (bis != null) bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        final ImageView img_rl = (ImageView) convertView.findViewById(R.id.image);
        final ImageView select_ib = (ImageView) convertView.findViewById(R.id.select_ib);
        select_ib.setVisibility(View.VISIBLE);
        img_rl.setVisibility(View.VISIBLE);

        // File.toString returns the file's path, so the selection key is the path string.
        final String id = "" + String.valueOf(myWaresBeans.get(position));
        if (selectedids.contains(id)) {
            select_ib.setBackgroundResource(R.drawable.check);
        } else {
            select_ib.setBackgroundResource(R.drawable.uncheck);
        }
        img_rl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.v("id", "" + String.valueOf(myWaresBeans.get(position)));
                if (selectedids.contains(id)) {
                    select_ib.setBackgroundResource(R.drawable.uncheck);
                    selectedids.remove(id);
                    selectedappids.remove(file);
                } else {
                    // Example: with maxSelectCount 3 and three tiles already chosen, tapping a
                    // fourth shows the limit toast, changes nothing, and still reports a count of
                    // 3 to the callback.
                    if (selectedids.size() >= maxSelectCount) {
                        Toast.makeText(mActivity, "您只能选择" + maxSelectCount + "张图", Toast.LENGTH_LONG).show();
                    } else {
                        select_ib.setBackgroundResource(R.drawable.check);
                        selectedids.add(id);
                        selectedappids.add(file);
                    }
                }
                // 第一个参数表明触发回调的来源
                mFlashCallBack.doiCall(LocalImglistAdapter.SELECTCOUNT_TYPE, selectedids.size());
            }
        });

        return convertView;
    }

    public final class ViewHolder {
        public ImageView image;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    /**
     * The first argument to doiCall, telling the callback that the event is a change in selection
     * count.
     */
    public static final short SELECTCOUNT_TYPE = 1;
    /**
     * Replaced by the constructor's maxCount. While it is 0, every tap hits the limit.
     */
    private int maxSelectCount = 0;
    /**
     * Public so the host can read the chosen items. Entries are added and removed in pairs so that
     * both lists hold the same selection in the same order.
     */
    public ArrayList<String> selectedids = new ArrayList<String>();
    public ArrayList<File> selectedappids = new ArrayList<File>();
    /**
     * These are scratch fields for the thumbnail code in getView, reset at the start of each file
     * row.
     */
    String path;
    private FileInputStream fis;
    private BufferedInputStream bis;
    private Bitmap bm;
    Bitmap newBitmap = null;
}
