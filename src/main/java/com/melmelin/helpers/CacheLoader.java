package com.melmelin.helpers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * Loads remote images for list rows through the shared cache: memory first, then a LoadBitmap job on
 * the LoaderQueue (disk cache or download). Rows that asked for the same key share one job; a row
 * recycled to another position before the image arrives is skipped.
 */
public class CacheLoader {

    private final Activity mActivity;
    private final LoadMap mLoadList = new LoadMap();

    public CacheLoader(Activity activity) {
        mActivity = activity;
    }

    public void load(String url, ImageView imageView) {
        load(url, 0, new CacheHolder(0, imageView));
    }

    public void load(String url, int position, CacheHolder holder) {
        load(url, position, holder, null);
    }

    public void load(String url, int position, CacheHolder holder, Transformation transformation) {
        load(url, position, holder, transformation, false, false, null);
    }

    /**
     * @param thumb  decode at thumbnail quality
     * @param front  queue the job ahead of the others
     * @param listener gets the bitmap instead of the holder's view, when given
     */
    public void load(String url, int position, CacheHolder holder, Transformation transformation,
                     boolean thumb, boolean front, LoadBitmapListener listener) {
        if (!Str.isNotEmpty(url)) return;
        if (holder != null) holder.mPosition = position;
        // LoadBitmap and CacheKey take the other Picasso's interface; the app's transformations implement both.
        it.sephiroth.android.library.picasso.Transformation xform = (it.sephiroth.android.library.picasso.Transformation) transformation;
        CacheKey key = new CacheKey(url, xform);
        Bitmap bitmap = CacheManager.getInstance().getBitmap(key);
        if (bitmap != null) {
            if (listener != null) listener.onBitmapLoaded(holder, key.getPath(), bitmap, position);
            else if (holder != null && holder.mImageView != null) holder.mImageView.setImageBitmap(bitmap);
            return;
        }
        LoadBitmap job;
        if (holder == null) {
            job = new LoadBitmap(mActivity, key, position, -1, -1, xform, listener);
        } else if (mLoadList.add(key.getKey(), position, holder)) {
            job = new LoadBitmap(mActivity, key, position, -1, -1, xform, thumb, listener, mLoadList);
        } else {
            return; // already on its way; this row gets it with the others
        }
        if (front) LoaderQueue.getInstance().addQueueFront(job);
        else LoaderQueue.getInstance().addQueue(job);
    }
}
