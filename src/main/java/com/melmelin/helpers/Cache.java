/*
 * A two-level cache. The first level is an in-memory LRU of bitmaps, reached through the
 * getInstance singleton. The second is a set of files on disk named by escaped keys, handled by
 * static methods that resolve the directory on every call through getCacheDir. Web keys are looked
 * up under their escaped name inside that directory, while local keys resolve to their own path.
 * put writes a stream to disk at most once per key and removes files that end up empty or fail to
 * copy.
 */
package com.melmelin.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.melmelin.global.Application;
import com.melmelin.global.EventLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.io.FileUtils;

public class Cache {
    /**
     * Created lazily by getInstance.
     */
    private static Cache mThis = null;

    private LruCache<String,Bitmap> mMemoryCache = null;

    private static final int DEFAULT_BUFFER_SIZE = 4096;
    private static final long MAX_CACHE_REQUIRED = 65536L;
    private static final long BUFFER_FROM_MAX = 52428800L;


    private Cache() {
        // The budget is half the VM's maximum heap in kilobytes, with a floor of 10240. Example: a
        // 256 MiB heap gives 268435456/1024/2 = 131072 KB, while a 16 MiB heap gives 8192, which
        // is raised to 10240.
        long maxOnHeapMemory = Runtime.getRuntime().maxMemory() / 1024 / 2;
        if (maxOnHeapMemory < 10240)  {
            maxOnHeapMemory = 10240;
        }
        EventLog.i("Cache", "Cache set at " + maxOnHeapMemory + "kb on a system with " + Runtime.getRuntime().maxMemory());

        mMemoryCache = new LruCache<String, Bitmap>((int)maxOnHeapMemory) {
            @Override protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized Cache getInstance() {
        if (mThis == null) {
            mThis = new Cache();
        }
        return mThis;
    }

    /**
     * Returns null when nothing is found. Non-web keys are treated as local file paths and
     * returned only if that file exists.
     */
    public static File get(CacheKey cacheKey) {
        if (!cacheKey.isWebFile()) {
            File file = new File(cacheKey.getUrl());
            if (file.exists()) {
                return file;
            }
        } else {
            File dir = getCacheDir();
            File file = new File(dir, cacheKey.getKey());
            if (file.exists()) {
                return file;
            }
        }

        return null;
    }

    /**
     * Returns an empty string, not null, when nothing is cached.
     */
    public static String getPath(CacheKey cacheKey) {
        File file = get(cacheKey);
        if (file != null) {
            return file.getPath();
        }
        return "";
    }

    /**
     * If a file for the key already exists, this returns without writing, so the first write for a
     * key is kept.
     */
    public static void put(CacheKey cacheKey, InputStream is) {
        File dir = getCacheDir();
        File file = new File(dir, cacheKey.getKey());
        if (file.exists()) {
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            long copied;
            try {
                copied = copy(is, fos, null);
            } finally {
                fos.close();
            }

            // No cancel flag is passed, so a zero result means the stream was empty. The empty
            // file is deleted so later lookups miss instead of returning it.
            if (copied <= 0) {
                file.delete();
            }
        } catch (IOException ioe) {
            EventLog.logException(ioe);

            try {
                file.delete();
            } catch (Exception e2) {
                EventLog.logException(ioe);
            }
        }
    }

    /**
     * The destination is named by the escaped file name only, not the full source path. An
     * existing file of that name is returned without copying. On a copy failure, any partial file
     * is deleted and an empty string is returned.
     */
    public static String copyToCache(String srcFile) {
        File dir = getCacheDir();
        File source = new File(srcFile);
        File dest = new File(dir, CacheKey.escape(source.getName()));

        if (dest.exists()) {
            return dest.getAbsolutePath();
        }

        try {
            FileUtils.copyFile(source, dest);
        } catch (IOException ioe) {
            EventLog.logException(ioe);
            FileUtils.deleteQuietly(dest);
            return "";
        }
        return dest.getAbsolutePath();
    }

    /**
     * Copies in 4096-byte chunks, flushing after each one, and returns the byte count. It returns
     * -1 if cancel was set, which is checked after each read and before the write.
     */
    private static long copy(InputStream from, OutputStream to, CancelFlag cancel) throws IOException {
        byte[] buf = new byte[DEFAULT_BUFFER_SIZE];
        long total = 0;
        while (true) {
            int r = from.read(buf);
            if (-1 == r || (null != cancel && cancel.cancelled)) {
                break;
            }

            to.write(buf, 0, r);
            to.flush();
            total += r;
        }
        to.flush();
        if (null != cancel && cancel.cancelled) {
            return -1;
        }
        return total;
    }

    public static File getCacheDir() {
        // Fallback order is external cache, then internal cache, then the private "melmelin" dir.
        // The result can still be null.
        File cacheDir = getContext().getExternalCacheDir();
        if (cacheDir == null) {
            EventLog.e("Cache", "Failed to get external cache dir");
            cacheDir = getContext().getCacheDir();
        }

        if (cacheDir == null) {
            EventLog.e("Cache", "Failed to get intrnal cache dir");
            cacheDir = getContext().getDir("melmelin", Context.MODE_PRIVATE);
        }

        if (cacheDir != null) {
            cacheDir.mkdirs();
        } else {
            EventLog.e("Cache", "Failed to create dir in TB private mode");
        }
        return cacheDir;
    }

    public static File getOldCacheDir() {
        return getContext().getCacheDir();
    }

    /**
     * A recursive total of file lengths; a null or unlistable directory counts as 0.
     */
    public static long getDirSizeInBytes(File dir) {
        long size = 0;
        if (dir != null) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Add file sizes, recursing into subdirectories
                    size += file.isFile() ? file.length() : getDirSizeInBytes(file);
                }
            }
        }
        return size;
    }

    private static Context getContext() {
        return Application.getInstance();
    }

    public Bitmap getBitmap(CacheKey cacheKey) {
        String key = cacheKey.getKey();
        if (key != null) {
            return mMemoryCache.get(key);
        }
        return null;
    }

    public Bitmap getBitmap(String srchkey) {
        if (srchkey != null) {
            return mMemoryCache.get(srchkey);
        }
        return null;
    }

    /**
     * Only builds the escaped name and reads nothing. Example: "abc" becomes "abc.jpg" and then
     * "abc+jpg".
     */
    public String getVideoBitmapFile(String videositekey) {
        String fullkey = videositekey + ".jpg";
        String mediakey = CacheKey.escape(fullkey);
        return mediakey;
    }
    /**
     * Returns the path whether or not the file exists; whether it exists is only logged.
     */
    public String getVideoBitmapPath(String videositekey) {
        File dir = getCacheDir();
        CacheKey ck = new CacheKey(videositekey + ".jpg");
        File file = new File(dir, ck.getKey());
        EventLog.i("Cache", "Cache Key: " + ck.getKey() + " exists --> " + file.exists());

        return file.getAbsolutePath();
    }

    /**
     * A null key or null bitmap is ignored rather than stored.
     */
    public void putBitmap(CacheKey cacheKey, Bitmap mBitmap) {
        String key = cacheKey.getKey();
        if (key != null) {
            if (mBitmap != null) {
                mMemoryCache.put(key, mBitmap);
            }
        }
    }

    public void putBitmap(String srchkey, Bitmap mBitmap) {
        if (srchkey != null) {
            if (mBitmap != null) {
                mMemoryCache.put(srchkey, mBitmap);
            }
        }
    }


    public synchronized void reduceMemoryCache() {
        reduceMemoryCache(2);
    }

    public synchronized void reduceMemoryCache(int divider) {
        // Sizes are in kilobytes, as sizeOf measures them. Example: a maxSize of 131072 with
        // divider 2 gives a target of 65536. A maxSize of 10240 gives 5120, which is under the
        // floor, so everything is cleared.
        int reduceInByteCount = mMemoryCache.maxSize()/divider;
        if (reduceInByteCount < 10240)  {
            // Target too small to be worth trimming; drop everything.
            clearMemoryCache();
        } else {
            if (mMemoryCache.size() > reduceInByteCount) {
                // The snapshot runs from least to most recently used, so the oldest entries are
                // evicted first until the cache fits the target.
                Set<String> keySet = mMemoryCache.snapshot().keySet();
                // Get the iterator.
                Iterator<String> it = keySet.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    mMemoryCache.remove(key);
                    if (mMemoryCache.size() <= reduceInByteCount) {
                        break;
                    }
                }
            }
        }
    }

    public synchronized void clearMemoryCache() {
        mMemoryCache.evictAll();
    }
}
