package com.melmelin.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.github.kevinsawicki.http.HttpRequest;
import com.melmelin.helpers.CacheKey;
import com.melmelin.helpers.CacheManager;
import com.melmelin.helpers.Img;
import com.melmelin.helpers.Str;

import java.io.File;
import java.io.InputStream;

/**
 * AsyncTask for downloading/reading an image from a remote URL/device file system
 * then rendering it to an ImageView.
 */
public class DownloadAndRenderImageTask extends AsyncTask<String, Void, Bitmap> {
    public static final String LOG_TAG = DownloadAndRenderImageTask.class.getSimpleName();

    // optional authentication credentials, for HTTP Basic authentication
    String username, password;

    /**
     * Passed to Img.decodeStream with cornerRadius. The defaults are 500 and 0 when a constructor
     * doesn't set them.
     */
    int maxSize = 500;
    int cornerRadius = 0;
    /**
     * When false, a remote image skips the cache lookup. It is still written to the cache so it
     * can be decoded from a file, then that file is deleted.
     */
    boolean cacheable = true;
    boolean maintainAspect = false;

    ImageView imageView;
    /**
     * Kept in a field so stopDecoding can request cancellation of a decode already running with
     * these options.
     */
    BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();

    String url;
    CancelFlag cancelFlag;

    ImageLoadedListener loadedListener;
    ImageFailedListener failedListener;
    boolean failed = false;

    // Interface for receiving notifications from a DownloadAndRenderImageTask.
    // To receive notifications from a DownloadAndRenderImageTask, create a new listener and
    // pass it in to DownloadAndRenderImageTask.setImageLoadedListener().
    public interface ImageLoadedListener {
        void onImageLoaded(String url, Bitmap bitmap);
    }

    public interface ImageFailedListener {
        void onImageFailed(String url);
    }

    public DownloadAndRenderImageTask(ImageView imageView) {
        this.imageView = imageView;
    }

    public DownloadAndRenderImageTask(ImageView imageView, int maxSize) {
        this.imageView = imageView;
        this.maxSize = maxSize;
    }

    public DownloadAndRenderImageTask(ImageView imageView, int maxSize, int cornerRadius) {
        this.imageView = imageView;
        this.maxSize = maxSize;
        this.cornerRadius = cornerRadius;
    }

    public DownloadAndRenderImageTask(ImageView imageView, int maxSize, int cornerRadius, boolean cacheable) {
        this.imageView = imageView;
        this.maxSize = maxSize;
        this.cornerRadius = cornerRadius;
        this.cacheable = cacheable;
    }

    public DownloadAndRenderImageTask(ImageView imageView, int maxSize, boolean cacheable) {
        this.imageView = imageView;
        this.maxSize = maxSize;
        this.cacheable = cacheable;
    }

    public DownloadAndRenderImageTask(ImageView imageView, boolean cacheable) {
        this.imageView = imageView;
        this.cacheable = cacheable;
    }

    // For HTTP basic auth
    public DownloadAndRenderImageTask basic(String username, String password) {
        this.username = username;
        this.password = password;
        return this;
    }

    public DownloadAndRenderImageTask maintainAspect(boolean maintainAspect) {
        this.maintainAspect = maintainAspect;
        return this;
    }

    // Set an optional ImageLoadedListener to be notified when an image is downloaded/loaded and rendered.
    public DownloadAndRenderImageTask setImageLoadedListener(ImageLoadedListener listener) {
        this.loadedListener = listener;
        return this;
    }

    // Set an optional ImageFailedListener to be notified when an image is failed downloading/loading
    public DownloadAndRenderImageTask setImageFailedListener(ImageFailedListener listener) {
        this.failedListener = listener;
        return this;
    }

    public DownloadAndRenderImageTask setCancelFlag(CancelFlag flag) {
        this.cancelFlag = flag;
        return this;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Image could be at a URL or on the file system of the device
        url = params[0];

        Bitmap bitmap = null;
        HttpRequest request = null;
        try {
            if(Str.isNotEmpty(url)) {
                // only remote images are looked up in the cache
                boolean isRemote = Str.isRemotePath(url);

                Object result = null;
                // Local paths are never looked up in the cache. Only remote, cacheable URLs are.
                if(isRemote && cacheable)
                    result = CacheManager.getInstance().get(new CacheKey(url));

                // if the image is not in the cache, fetch it again
                if(result == null) {
                    if(isRemote) {      // Load image from a remote URL
                        request = new HttpRequest(url, HttpRequest.METHOD_GET);
                        // HTTP Basic authentication if provided
                        if(Str.isNotEmpty(username) && Str.isNotEmpty(password))
                            request.basic(username, password);

                        // A cache hit yields a File and a download yields an InputStream. The type
                        // of result selects the decode path below.
                        result = request.stream();
                    } else {            // Load image from the local file system of the device
                        result = new File(url);
                    }
                }

                // Stop processing image request if its cancelled
                if(null != cancelFlag && cancelFlag.cancelled)
                    return null;

                // When Result is File
                if(result instanceof File) {
                    bitmap = Img.decodeStream((File) result, maxSize, cornerRadius, bitmapFactoryOptions);
                } else if(result instanceof InputStream) {
                    // Both branches write the stream to the cache and decode from the cached file.
                    // They differ only in whether that file is removed afterwards.
                    if (cacheable) {

                        // cache a new entry or overwrite existing entry
                        CacheManager.getInstance().put(new CacheKey(url), (InputStream) result);

                        // Stop processing image request if its cancelled (may have been waiting for blob to cache
                        if (null != cancelFlag && cancelFlag.cancelled)
                            return null;

                        // Assumes the cache returns a File for an entry that was just stored.
                        final File file = (File) CacheManager.getInstance().get(new CacheKey(url));
                        // Decode the cached file
                        bitmap = Img.decodeStream(file, maxSize, cornerRadius, bitmapFactoryOptions);
                    } else {
                        // cache a new entry or overwrite existing entry
                        CacheManager.getInstance().put(new CacheKey(url), (InputStream) result);

                        // Stop processing image request if its cancelled (may have been waiting for blob to cache
                        if (null != cancelFlag && cancelFlag.cancelled)
                            return null;

                        final File file = (File) CacheManager.getInstance().get(new CacheKey(url));

                        // Decode the cached file
                        bitmap = Img.decodeStream(file, maxSize, cornerRadius, bitmapFactoryOptions);

                        // if the blob shouldnt cached, delete it
                        file.delete();
                    }
                }
            }
        } catch(Exception e) {
            // This runs on the AsyncTask worker thread, so the failure listener is called later
            // from onPostExecute on the main thread.
            Log.e(getClass().getName(), "Error downloading image: " + e.getMessage(), e);
            failed = true;
        } finally {
            if (null != request)
                request.disconnect();
        }

        return bitmap;
    }

    // Render the decoded bitmap to the ImageView.
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        try {
            // cancel AsyncTask
            cancel(false);

            if (failed && null != failedListener)
                failedListener.onImageFailed(url);

            if(null != bitmap) {
                // If ImageView is still linked to the same URL, then render it
                final Object tag = imageView.getTag();

                // Callers may tag the ImageView with its URL, so a reused view ignores a result
                // meant for an older URL. An untagged view accepts any result.
                if( ( null == tag || tag.equals(url) )
                        && ( null == cancelFlag || ! cancelFlag.cancelled ) ) {

                    // Render bitmap to ImageView
                    imageView.setImageBitmap(bitmap);

                    if(maintainAspect) {
                        // Scale height of ImageView to the ratio of the bitmap
                        double viewWidthToBitmapWidthRatio = (double)(imageView.getWidth()) / (double)(bitmap.getWidth());
                        imageView.getLayoutParams().height = (int)(bitmap.getHeight() * viewWidthToBitmapWidthRatio);
                    }

                    // Notify listener that the image has finished being downloaded and rendered.
                    if(null != loadedListener)
                        loadedListener.onImageLoaded(url, bitmap);
                }
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), "Error rendering image: " + e.getMessage(), e);
            if (null != failedListener) {
                failedListener.onImageFailed(url);
            }
        }
    }

    /**
     * Sets the flag so doInBackground stops at its next check and onPostExecute won't render. The
     * failure listener is called from finally, even when no error occurred.
     */
    public void cancel() {
        try {
            if(null != cancelFlag)
                cancelFlag.cancelled = true;

            // Stop any image decoding in progress
            stopDecoding();
        } catch(Exception e) {
            Log.e(getClass().getName(), "Error cancelling download and render image: " + e.getMessage(), e);
        } finally {
            if (null != failedListener) {
                failedListener.onImageFailed(url);
            }
        }
    }

    public void stopDecoding() {
        try {
            // After requesting the cancel, the options are replaced so later decodes on this task
            // start with fresh options.
            bitmapFactoryOptions.requestCancelDecode();
            bitmapFactoryOptions = new BitmapFactory.Options();
        } catch(Exception e) {
            Log.e(getClass().getName(), "Error stopping decoding image: " + e.getMessage(), e);
        }
    }
}
