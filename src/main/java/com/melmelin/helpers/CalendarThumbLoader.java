/*
 * Loads day-cell thumbnails for a calendar grid, first from the in-memory bitmap cache and
 * otherwise by queueing a background LoadBitmap task. Both paths end in the same update: the
 * bitmap goes into the holder's image view, and for days of the current month the day text gets a
 * black shadow and the active-image color. A holder is only touched while its mPosition still
 * equals the requested position, so a cell recycled for another day keeps its own content.
 */
package com.melmelin.helpers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import com.melmelin.R;
import com.melmelin.adapters.DayHolder;

import it.sephiroth.android.library.picasso.Transformation;

import java.util.HashMap;
import java.util.List;

public class CalendarThumbLoader {

    private Transformation 				mTransformation;
    private int                         mErrorResId;
    private int                         mPlaceholderResId;
    private Bitmap                      mPlaceholderBmp;
    private Activity                    mActivity;
    int                                 mCalendarTextActiveImage;

    private CacheManager                mCacheMgr;
    private HashMap<String, List<ImageView>> loadList = new HashMap<String, List<ImageView>>();

    public CalendarThumbLoader(Activity context, Transformation transformation, int errorResId, int placeholderResId) {

        mActivity = context;
        mTransformation = transformation;
        mErrorResId = errorResId;
        mPlaceholderResId = placeholderResId;

        // A resource id of -1 means no placeholder; otherwise it is decoded once here and run
        // through the same transformation as the thumbnails, so it matches their shape.
        if (-1 != mPlaceholderResId) {
            mPlaceholderBmp = BitmapFactory.decodeResource(context.getResources(), mPlaceholderResId);
            if (null != mTransformation) {
                mPlaceholderBmp = mTransformation.transform(mPlaceholderBmp);
            }
        }

        mCalendarTextActiveImage = mActivity.getResources().getColor(R.color.calendarTextActiveImage);
        mCacheMgr = CacheManager.getInstance();
    }

    //Load photo from cache or online
    public void load(final String url, final int position, final DayHolder dayholder) {

        if (null != url) {

            // The key pairs the url with the transformation, so the same url under a different
            // transformation is cached separately.
            final CacheKey key = new CacheKey(url, mTransformation);
            Bitmap photoBitmap = mCacheMgr.getBitmap(key);
            if (null != photoBitmap) {
                if (null != dayholder && dayholder.mPosition == position) {
                    dayholder.imageView.setImageBitmap(photoBitmap);
                    if (dayholder.mCurMonth) {
                        dayholder.textView.setShadowLayer(1, 0, 0, Color.BLACK);
                        dayholder.textView.setTextColor(mCalendarTextActiveImage);
                    }
                }
            }
            else {
                if (null != mPlaceholderBmp) {
                    dayholder.imageView.setImageBitmap(mPlaceholderBmp);
                }

                // With thumb set to true and no load map, LoadBitmap decodes a cached file through
                // the scaled-bitmap path and, having no target holder, hands a loaded bitmap to
                // this listener along with the position given here; a failed load never calls the
                // listener.
                LoaderQueue.getInstance().addQueue(new LoadBitmap(mActivity, key, position, mErrorResId, mPlaceholderResId, mTransformation, true, new LoadBitmapListener() {
                    @Override
                    public void onBitmapLoaded(CacheHolder holder, String path, Bitmap bmp, int position) {
                        if (null != dayholder && dayholder.mPosition == position) {

                            dayholder.imageView.setImageBitmap(bmp);
                            if (dayholder.mCurMonth) {
                                dayholder.textView.setShadowLayer(1, 0, 0, Color.BLACK);
                                dayholder.textView.setTextColor(mCalendarTextActiveImage);
                            }
                        }
                    }
                }, null));
            }
        }
    }
}
