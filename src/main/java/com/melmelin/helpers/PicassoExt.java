/*
 * Offers a Picasso-like builder for putting a url's image into an ImageView through the app's own
 * caches. into tries the in-memory bitmap cache, then a cached file decoded on the calling thread,
 * and only then queues a LoadBitmap download; requests for the same key are grouped in one shared
 * LoadMap, so a single download serves all of them. setBitmap posts each bitmap through
 * runOnUiThread of the activity most recently passed to with.
 */
package com.melmelin.helpers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.melmelin.R;

import it.sephiroth.android.library.picasso.Target;
import it.sephiroth.android.library.picasso.Transformation;

import java.io.File;

public class PicassoExt {

    private static PicassoExt instance;
    /**
     * Static and replaced on every call to with, so setBitmap posts to whichever activity was
     * passed last.
     */
    private static Activity mActivity;
    private LoadMap loadList = new LoadMap();
    /**
     * Holds only the most recent builder; each call to load replaces it.
     */
    private Creator creator;

    private PicassoExt() {
        //Nothing to do here
    }

    public static PicassoExt with(Activity context) {

        mActivity = context;
        if (null == instance) {
            instance = new PicassoExt();
        }
        return instance;
    }

    public Creator load(String url) {

        creator = new Creator();
        creator.url = url;
        return creator;
    }

    public void setBitmap(final ImageView imageViewInto, final Bitmap bmp) {

        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                imageViewInto.setImageBitmap(bmp);
            }
        });
    }

    public class Creator {

        private String url;
        private int errorResId = -1;
        private int resId = -1;
        private int placeholderResId = -1;
        private Transformation transformation;
        private Target target;

        public Creator placeholder(int placeholderResId) {

            this.placeholderResId = placeholderResId;
            return this;
        }

        public Creator error(int errorResId) {

            this.errorResId = errorResId;
            return this;
        }

        public Creator transform(Transformation transformation) {

            this.transformation = transformation;
            return this;
        }

        public void into(final ImageView imageViewInto) {

            // The key combines url and transformation, so the memory and file cache lookups below
            // are per url-and-transformation pair.
            final CacheKey key = new CacheKey(url, transformation);
            Bitmap photoBitmap = CacheManager.getInstance().getBitmap(key);
            if (null != photoBitmap) {
                setBitmap(imageViewInto, photoBitmap);
            } else {
                if (-1 != resId) {
                    photoBitmap = BitmapFactory.decodeResource(mActivity.getResources(), resId);
                    if (null != transformation)
                        photoBitmap = transformation.transform(photoBitmap);
                    setBitmap(imageViewInto, photoBitmap);
                }
                else if (null != url) {
                    File photoInCache = CacheManager.getInstance().get(key);
                    if (null != photoInCache) {
                        photoBitmap = Img.getDeviceScaledBitmap(photoInCache.getAbsolutePath());
                        if (null != photoBitmap) {

                            // Transform bitmap if a transform is required
                            if (null != transformation)
                                photoBitmap = transformation.transform(photoBitmap);

                            //Load the Bitmap and add it to the cache
                            setBitmap(imageViewInto, photoBitmap);
                            CacheManager.getInstance().putBitmap(key, photoBitmap);
                        }
                    } else {
                        //File isn't in Cache so download on background thread
                        imageViewInto.setTag(R.string.picasso_ext_key_to_load, key);
                        // An existing drawable is left in place; an empty view gets the
                        // placeholder, or the default ic_placeholder when none was set.
                        if (imageViewInto.getDrawable() == null)
                            imageViewInto.setImageResource(-1 != placeholderResId ? placeholderResId : R.drawable.ic_placeholder);
                        CacheHolder holder = new CacheHolder(-1, imageViewInto);
                        // add returns true only for the first request on this key, so only one
                        // LoadBitmap is queued; later requests join its list and are filled when
                        // it finishes, after which LoadBitmap removes the key so that a new
                        // request starts a fresh download.
                        if (loadList.add(key.getKey(), -1, holder)) {
                            //Create runnable to download image and save to cache
                            LoaderQueue.getInstance().addQueueFront(new LoadBitmap(mActivity, key, holder, errorResId, placeholderResId, transformation, loadList));
                        }
                    }
                }
            }
        }
    }
}
