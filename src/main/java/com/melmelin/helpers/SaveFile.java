/*
 * Cache-writing job for a bitmap: run stores its JPEG bytes and the bitmap itself in CacheManager
 * under one key. As a LoaderRunnable keyed by that cache key, it can go through LoaderQueue, which
 * does not add a second job for the same key while one is pending.
 */
package com.melmelin.helpers;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import it.sephiroth.android.library.picasso.Transformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Saves bitmaps into the cache
 */
public class SaveFile extends LoaderRunnable {
    AsyncTask<Boolean, Boolean, Boolean> mTask;
    private Bitmap mBitmap = null;
    private CacheKey mUrlPath = null;
    private Transformation mTransformation = null;

    public SaveFile(Bitmap bitmap, CacheKey url, Transformation transformation) {
        super(url.getKey());  // ensure same url can only be added once to queue
        mBitmap = bitmap;
        mUrlPath = url;
        mTransformation = transformation;
    }

    /**
     * Keyed by the raw path; with exec true it runs at once on an AsyncTask worker instead of
     * through the queue.
     */
    public SaveFile(Bitmap bitmap, String path, boolean exec) {
        super(path);
        mBitmap = bitmap;
        mUrlPath = new CacheKey(path);
        mTransformation = null;
        if (exec) {
            mTask = new AsyncTask<Boolean, Boolean, Boolean>() {
                @Override
                protected Boolean doInBackground(Boolean... b) {
                    SaveFile.this.run();
                    return null;
                }
            }.execute();
        }
    }

    @Override
    public void run() {
        CacheManager cm = CacheManager.getInstance();
        if (mBitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 95 of 100; the whole JPEG is held in memory, and a null bitmap skips both
            // cache writes.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
            byte[] bArray = stream.toByteArray();
            cm.put(mUrlPath, new ByteArrayInputStream(bArray));
            cm.putBitmap(mUrlPath, mBitmap);
        }
    }
}
