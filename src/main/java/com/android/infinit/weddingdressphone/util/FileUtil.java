/*
 * Finds image files by file-name extension and keeps the results in list fields, alongside static
 * selection lists shared by all callers. getPicDirList walks a directory tree recursively and
 * records the parent folder of each image, while getPicsList records the images directly inside
 * one folder. Both append to instance lists that nothing here clears, so repeated calls on one
 * object accumulate entries. removeDuplicateWithOrder can collapse the repeated folders, and
 * conversionByte formats byte sizes.
 */
package com.android.infinit.weddingdressphone.util;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/***
 * 找到照片，申明本地有的图片。
 */
public class FileUtil {
	private static FileUtil myFileUtil;
	/**
	 * Static, so setGetpicslist replaces the list for every FileUtil object.
	 */
	private static ArrayList<File> getpicslist = new ArrayList<File>();
	public static interface FlashCallBack {
		public void doiCall(short id, Object vol);
	}

	/**
	 * Public and static: any code can read or change them, and each setter swaps the shared
	 * reference.
	 */
	public static ArrayList<String> selectedids = new ArrayList<String>();
	public static ArrayList<File> selectedappids = new ArrayList<File>();
	private ArrayList<File> picdirelist = new ArrayList<File>();
	private ArrayList<File> picslist = new ArrayList<File>();

	// 获取SD卡里的图片文件夹;
	public ArrayList<File> getPicDirList(String filepath) {
		File fp = new File(filepath);
		// listFiles returns null for a path that is not a listable directory, and the list then
		// comes back unchanged.
		File[] fs = fp.listFiles();
		if (fs == null) {
			return picdirelist;
		}
		for (File f : fs) {
			if (f.isDirectory() && !f.isHidden()) {
				// The recursive call appends to the same picdirelist, so results from nested
				// folders collect in one list.
				getPicDirList(f.getPath());
			} else {
				if (getMIMEType(f).equals("image/*")) {
					// Added once per image, so a folder holding 3 images appears 3 times.
					picdirelist.add(f.getParentFile());
				}
			}
		}
		return picdirelist;
	}

	// 获取文件夹里的图片文件;
	public ArrayList<File> getPicsList(String filepath) {
		File fp = new File(filepath);
		File[] fs = fp.listFiles();
		if (fs == null) {
			return picslist;
		}
		for (File f : fs) {
			if (getMIMEType(f).equals("image/*")) {
				picslist.add(f);
			}
		}
		return picslist;
	}

	// 去集合重
	public List removeDuplicateWithOrder(List list) {
		// Keeps the first occurrence of each element by equals/hashCode, in order, so [a, b, a, c]
		// becomes [a, b, c].
		Set set = new HashSet();
		List newList = new ArrayList();
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			Object element = iter.next();
			if (set.add(element)) {
				newList.add(element);
			}
		}
		return newList;
	}

	public static FileUtil instance() {
		return myFileUtil != null ? myFileUtil : new FileUtil();
	}

	public static String conversionByte(long size) {
		String sizestr = "";
		DecimalFormat df = new DecimalFormat("#.##");
		// Strict comparisons: 1024 gives "1024B", 1536 gives "1.5K", 1048576 gives "1024K" and
		// 2621440 gives "2.5M", with at most two decimals.
		if (size > 1024 * 1024) {
			sizestr = df.format(size / 1024f / 1024f) + "M";
		} else if (size > 1024) {
			sizestr = df.format(size / 1024f) + "K";
		} else {
			sizestr = size + "B";
		}
		
		return sizestr;
	}

	private static String getMIMEType(File f) {
		String type = "";
		String fName = f.getName();
		// Takes the text after the last dot, lowercased, so "A.JPG" gives "jpg"; a name with no
		// dot yields the whole name.
		String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length())
				.toLowerCase();
		if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
				|| end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
			type = "audio";
		} else if (end.equals("3gp") || end.equals("mp4")) {
			type = "video";
		} else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
				|| end.equals("jpeg") || end.equals("bmp")) {
			type = "image";
		} else if (end.equals("apk")) {
			type = "application/vnd.android.package-archive";
		} else {
			type = "*";
		}
		if (!end.equals("apk")) {
			type += "/*";
		}
		return type;
	}

	public ArrayList<File> getGetpicslist() {
		return getpicslist;
	}

	public void setGetpicslist(ArrayList<File> getpicslist) {
		FileUtil.getpicslist = getpicslist;
	}

	public ArrayList<String> getSelectedids() {
		return selectedids;
	}

	public void setSelectedids(ArrayList<String> selectedids) {
		FileUtil.selectedids = selectedids;
	}

	public ArrayList<File> getSelectedappids() {
		return selectedappids;
	}

	public void setSelectedappids(ArrayList<File> selectedappids) {
		FileUtil.selectedappids = selectedappids;
	}

}
