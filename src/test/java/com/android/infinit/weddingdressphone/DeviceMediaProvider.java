package com.android.infinit.weddingdressphone;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Host part, not app code: stands in for the device's media store (authority "media"), which the Robolectric host
 * lacks. It serves the images under external storage, numbered 1, 2, … in path order: columns _id, _data,
 * orientation (0) and mini_thumb_magic (the file's length). Each image listed opens by its content URI through
 * Robolectric's input-stream table (a ParcelFileDescriptor would need java.io opened to Robolectric).
 */
public class DeviceMediaProvider extends ContentProvider {

    private static List<File> images() {
        List<File> found = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), found);
        return found;
    }

    private static void scan(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null)
            return;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory())
                scan(f, found);
            else if (f.getName().matches("(?i).*\\.(jpe?g|png|gif|bmp)"))
                found.add(f);
        }
    }

    /** The image the URI's last segment numbers, or null for the whole table. */
    private static File image(Uri uri, List<File> images) {
        String id = uri.getLastPathSegment();
        if (!id.matches("\\d+"))
            return null;
        int n = Integer.parseInt(id);
        return n >= 1 && n <= images.size() ? images.get(n - 1) : new File("");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<File> images = images();
        File only = image(uri, images);
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < images.size(); i++) {
            File f = images.get(i);
            if (only != null && !only.equals(f))
                continue;
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case MediaStore.Images.ImageColumns._ID -> row[c] = i + 1;
                    case MediaStore.Images.ImageColumns.DATA -> row[c] = f.getPath();
                    case MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC -> row[c] = f.length();
                    default -> row[c] = 0;
                }
            }
            cursor.addRow(row);
            shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1), () -> open(f));
        }
        return cursor;
    }

    private static InputStream open(File f) {
        try {
            return new FileInputStream(f);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
