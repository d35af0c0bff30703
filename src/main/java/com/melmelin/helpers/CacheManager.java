/*
 * A deprecated wrapper over Cache that adds disk housekeeping. put first runs checkCache. When
 * free space is low or the cache directory is large, checkCache deletes the oldest files until
 * about 12 MiB are freed. disposeCache and disposeOldCache empty a directory on a pool thread and
 * report to the listener on the UI thread.
 */
package com.melmelin.helpers;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;

@Deprecated
public class CacheManager {

    public static final long MAX_CACHE_SIZE = 512 * 1024 * 1000; // 500M

    /**
     * 12*1024*1024 = 12582912 bytes, which through TO_DELETE_SIZE is also the amount freed per
     * cleanup.
     */
    public static final long MIN_CACHE_SIZE = 12 * 1024 * 1024; // start to delete old caches when free space is at most 12M

    public static final long TO_DELETE_SIZE = MIN_CACHE_SIZE;

    private static CacheManager instance;

    private long cacheSize;
    private long availableSize;


    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * The memory cache is cleared synchronously before file deletion starts, so the listener fires
     * only after both are done.
     */
    public void disposeCache(DisposeCacheListener disposeCacheListener) {
        Cache.getInstance().clearMemoryCache();

        File cacheFilesDir = Cache.getCacheDir();
        new DeleteFilesAsyncTask(cacheFilesDir, disposeCacheListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void disposeOldCache(DisposeCacheListener disposeOldCacheListener) {
        File cacheFilesDir = Cache.getOldCacheDir();
        new DeleteFilesAsyncTask(cacheFilesDir, disposeOldCacheListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public Bitmap getBitmap(CacheKey cacheKey) {
        if (cacheKey != null) {
            return Cache.getInstance().getBitmap(cacheKey);
        } else {
            return null;
        }
    }

    public void putBitmap(CacheKey cacheKey, Bitmap cacheBitmap) {
        Cache.getInstance().putBitmap(cacheKey, cacheBitmap);
    }

    public File get(CacheKey cacheKey) {
        return Cache.get(cacheKey);
    }

    public void put(CacheKey cacheKey, InputStream cacheStream) {
        checkCache();
        Cache.put(cacheKey, cacheStream);
    }

    /**
     * Deletes the oldest cached files when free space is low or the cache has grown too large.
     */
    public void checkCache() {
        cacheSize = Cache.getDirSizeInBytes(Cache.getCacheDir());

        if (needToDelete()) {
            // error prevention!
            if (this.cacheSize < TO_DELETE_SIZE) {
                // With under 12582912 bytes cached, no files are removed even when free space is
                // low.
                return;
            }
            File[] files = sortFilesByDate();
            deleteSomeFiles(files);
        }
    }

    /**
     * Deletes files in the given order, oldest first, checking the running total before each
     * delete. The file that crosses 12 MiB is therefore still removed. Example: with 5 MiB files,
     * three are deleted, 15 MiB in all.
     */
    private void deleteSomeFiles(File[] files) {
        long deletedSize = 0;
        for (File file : files) {
            cacheSize = Cache.getDirSizeInBytes(Cache.getCacheDir());
            if (deletedSize >= TO_DELETE_SIZE) {
                break;
            }
            deletedSize += file.length();
            file.delete();
        }
    }

    /**
     * Sorts by ascending lastModified, so index 0 is the oldest entry.
     */
    private File[] sortFilesByDate() {
        File folder = Cache.getCacheDir();
        File[] files = folder.listFiles();
        Arrays.sort(files, new Comparator() {
            public int compare(Object o1, Object o2) {
                if(((File) o1).lastModified() > ((File) o2).lastModified()) {
                    return 1;
                } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        return files;
    }

    /**
     * True when free space on the cache volume is at most MIN_CACHE_SIZE or the directory holds at
     * least MAX_CACHE_SIZE bytes.
     */
    private boolean needToDelete() {
        long freeSpace = Cache.getCacheDir().getFreeSpace();
        long dirSize = Cache.getDirSizeInBytes(Cache.getCacheDir());

        if (freeSpace <= MIN_CACHE_SIZE || dirSize >= MAX_CACHE_SIZE) {
            return true;
        }
        return false;
    }

    public static interface DisposeCacheListener {
        void onSuccess(Object obj);

        void onError(Object obj);
    }

    private static class DeleteFilesAsyncTask extends AsyncTask {

        File fileDir;
        DisposeCacheListener clearListener;

        public DeleteFilesAsyncTask(File cacheFilesDir, DisposeCacheListener clearListener) {
            this.fileDir = cacheFilesDir;
            this.clearListener = clearListener;
        }

        /**
         * Recurses first so each subdirectory is emptied before it is deleted; the top directory
         * itself is kept.
         */
        private void deleteFiles(File fileDir) {
            File[] files = fileDir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteFiles(file);
                }
                file.delete();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            Log.d("CacheManageActivity", "Deleting cached files.");
            deleteFiles(fileDir);
            return null;
        }

        /**
         * Runs on the UI thread after the background deletion, and the result passed on is always
         * null.
         */
        @Override
        protected void onPostExecute(Object obj) {
            if (clearListener != null) {
                clearListener.onSuccess(obj);
            }
        }
    }
}
