package com.melmelin.helpers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.melmelin.R;
import com.melmelin.global.EventLog;

import it.sephiroth.android.library.picasso.Transformation;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import magick.MagickImage;

/**
 * Background task that turns a CacheKey into a Bitmap, from the disk cache or else by download. It
 * delivers the result on the UI thread to one CacheHolder, to every view waiting in a LoadMap, or
 * to a listener.
 */
public class LoadBitmap extends LoaderRunnable {

    Activity mActivity = null;
    CacheHolder targetLoad = null;
    CacheKey urlSourceLoad = null;
    int mPosition = -1;
    int errorResIdLoad = -1;
    int placeholderResIdLoad = -1;
    Transformation mTransform = null;
    LoadBitmapListener mListener = null;
    LoadMap mLoadList = null;
    boolean mThumb = false;

    /**
     * Listener-only form: there is no target and no load list, so a loaded bitmap reaches only the
     * listener.
     */
    public LoadBitmap(Activity context, CacheKey _urlSource, int position, int _error, int _placeholder, Transformation _transformation, LoadBitmapListener listener) {

        super(_urlSource.getKey());
        mActivity = context;
        urlSourceLoad = _urlSource;
        mPosition = position;
        targetLoad = null;
        errorResIdLoad = _error;
        placeholderResIdLoad = _placeholder;
        mTransform = _transformation;
        mLoadList = null;
        mListener = listener;
    }

    //Constructor with thumbnail flag and listener
    public LoadBitmap(Activity context, CacheKey _urlSource, int position, int _error, int _placeholder, Transformation _transformation, boolean thumb, LoadBitmapListener listener, LoadMap loadList) {

        // thumb selects the direct device-scaled decode in run() instead of the MagickImage path.
        super(_urlSource.getKey());
        mActivity = context;
        urlSourceLoad = _urlSource;
        mPosition = position;
        targetLoad = null;
        errorResIdLoad = _error;
        placeholderResIdLoad = _placeholder;
        mTransform = _transformation;
        mLoadList = loadList;
        mListener = listener;
        mThumb = thumb;
    }

    //Regular constructor
    public LoadBitmap(Activity context, CacheKey _urlSource, CacheHolder _targetLoad, int _error, int _placeholder, Transformation _transformation, LoadMap loadList) {

        // Target form: mPosition stays -1 and thumbnail decoding stays off.
        super(_urlSource.getKey());
        mActivity = context;
        urlSourceLoad = _urlSource;
        targetLoad = _targetLoad;
        errorResIdLoad = _error;
        placeholderResIdLoad = _placeholder;
        mTransform = _transformation;
        mLoadList = loadList;
        mListener = null;
    }

    protected void onPreExecute() {

        // The placeholder is shown only when both a resource and a target view were given.
        if (-1 != placeholderResIdLoad && null != targetLoad) {
            targetLoad.mImageView.setImageResource(placeholderResIdLoad);
        }
    }

    public void setBitmap(final Bitmap bmp) {

        // run() executes on a worker thread, so every view update is posted to the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // A null bitmap shows the error resource on the target if one was given, and
                // closes any pending batch for this key so a later request can load again.
                if (bmp == null) {
                    if (-1 != errorResIdLoad && null != targetLoad) {
                        targetLoad.mImageView.setImageResource(errorResIdLoad);
                    }
                    if (null != mLoadList) {
                        mLoadList.remove(urlSourceLoad.getKey());
                    }
                }
                else {

                    int counter = 0;
                    if (null != mLoadList) {
                        //Some other views are being loaded with the same CacheKey, so load same bitmap in those ImageViews
                        String key = urlSourceLoad.getKey();
                        // Every view that asked for this key while the load was pending shares
                        // this one bitmap.
                        ArrayList<LoadItem> list = mLoadList.get(key);
                        for (LoadItem holder : list) {

                            //Check for view recycle, is the ImageView set to the same position
                            if (holder.mPosition == holder.mHolder.mPosition) {

                                //Check for regular ImageView
                                if (null != holder.mHolder.mImageView) {

                                    // When a listener exists it replaces direct assignment for
                                    // every waiter, and the listener decides what to show.
                                    if (mListener != null) {
                                        //Call the LoadBitmapListener for additional handling of the Bitmap
                                        mListener.onBitmapLoaded(holder.mHolder, urlSourceLoad.getPath(), bmp, holder.mPosition);
                                    } else {
                                        counter++;
                                        holder.mHolder.mImageView.setImageBitmap(bmp);
                                    }
                                }
                                else if (null != holder.mHolder.mSubScaleImageView) {

                                    if (mListener != null) {
                                        //Call the LoadBitmapListener for additional handling of the Bitmap
                                        mListener.onBitmapLoaded(holder.mHolder, urlSourceLoad.getPath(), bmp, holder.mPosition);
                                    }
                                    else {
                                        counter++;
                                        // The subsampling view gets the url path, not the decoded
                                        // bitmap, and decodes the image itself.
                                        holder.mHolder.mSubScaleImageView.setImage(ImageSource.uri(urlSourceLoad.getPath()));
                                    }
                                }
                            }
                        }

                        // Removing the key closes this batch. A later request for the same key
                        // starts a new list and a new load.
                        mLoadList.remove(urlSourceLoad.getKey());
                    }
                    else {
                        //This view was to be loaded so load Bitmap
                        if (null != targetLoad) {

                            if (null != targetLoad.mImageView) {
                                targetLoad.mImageView.setImageBitmap(bmp);
                            }
                            else {
                                // A target without an ImageView is taken to have a subsampling
                                // view.
                                targetLoad.mSubScaleImageView.setImage(ImageSource.uri(urlSourceLoad.getPath()));
                            }

                        }
                        else if (null != mListener) {
                            //Call the LoadBitmapListener for additional handling of the Bitmap
                            mListener.onBitmapLoaded(targetLoad, urlSourceLoad.getPath(), bmp, mPosition);
                        }
                    }
                }
            }
        });
    }

    public void run() {

        //Attempt to load file from local cache
        Bitmap myBitmap;
        // The disk cache is tried before the network. A disk hit never opens a connection.
        File photoInCache = CacheManager.getInstance().get(urlSourceLoad);
        if (null != photoInCache) {

            try {
                // Full images are scaled through MagickImage. Thumbnails use a cheaper
                // device-scaled decode.
                if (!mThumb) {
                    myBitmap = Img.getImageBitmap(Img.getDeviceScaledImage(photoInCache.getAbsolutePath(), false), false);
                } else {
                    myBitmap = Img.getDeviceScaledBitmap(photoInCache.getAbsolutePath());
                }

                // Transform bitmap if a transform is required
                if (null != mTransform && null != myBitmap) {
                    Bitmap temp = myBitmap;
                    myBitmap = mTransform.transform(myBitmap);

                    //Recycle during transform
                    if (temp != myBitmap) {
                        // The pre-transform bitmap is recycled only when the transformation
                        // returned a new object. Recycling the same object would destroy the
                        // result.
                        temp.recycle();
                    }
                }

                // Add the bitmap to the cache for reuse
                CacheManager.getInstance().putBitmap(urlSourceLoad, myBitmap);
                // Load the bitmap
                setBitmap(myBitmap);
            }
            catch (OutOfMemoryError e) {
                // The OutOfMemoryError is caught, so an oversized image shows a toast instead of
                // ending the worker, and is reported as a null bitmap.
                mActivity.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       Toast.makeText(mActivity, R.string.toast_bitmapMemory, Toast.LENGTH_SHORT).show();
                   }
                });
                setBitmap(null);
            }
        }
        else {

            //Image is not in local cache, attempt to load online
            HttpURLConnection connection = null;
            try {
                // A url of 0 or 1 characters is skipped: nothing is downloaded and no callback
                // runs.
                if (urlSourceLoad.getUrl().toString().length() > 1) {

                    //If file doesn't exist in cache then load pic from the url
                    Log.d("colLoadBitmap", "url: " + urlSourceLoad.getUrl().toString());
                    URL urlSource = new URL(urlSourceLoad.getUrl());
                    connection = (HttpURLConnection) urlSource.openConnection();
                    connection.setDoInput(true);
                    connection.connect();

                    //Grab the MagickImage from the connection Input Stream
                    MagickImage img = Img.getDeviceScaledImage(connection.getInputStream(), false);
                    myBitmap = Img.getImageBitmap(img, true);
                    if (null != myBitmap) {

                        // Transform bitmap if a transform is required
                        if (null != mTransform && null != myBitmap) {
                            Bitmap temp = myBitmap;
                            myBitmap = mTransform.transform(myBitmap);

                            //Recycle during transform
                            if (temp != myBitmap) {
                                temp.recycle();
                            }
                        }
                        //Save the image and bitmap to the cache for reuse
                        new SaveFile(myBitmap, urlSourceLoad, mTransform).run();
                        //Set the Bitmap to the view
                        setBitmap(myBitmap);
                    }
                    else {
                        setBitmap(null);
                    }
                }
            }
            catch (OutOfMemoryError e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, R.string.toast_bitmapMemory, Toast.LENGTH_SHORT).show();
                    }
                });
                setBitmap(null);
            }
            catch(Exception e){
                // Other failures, such as a malformed url or I/O errors, are logged and reported
                // as a null bitmap.
                EventLog.logException(e);
                setBitmap(null);
            }
            finally {
                if (null != connection) {
                    connection.disconnect();
                }
            }
        }
    }
}
