package com.melmelin.helpers;

import android.content.Context;
import android.net.Uri;
import android.os.StatFs;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.File;
import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/** A {@link Downloader} which uses OkHttp to download images. */
public class MelmelinOkHttp3Downloader implements Downloader {
    public static final String PICASSO_CACHE = "picasso-cache";
    private static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024; // 50MB
    private static final int MIN_DISK_CACHE_SIZE = 10 * 1024 * 1024; // 10MB

    private static File createDefaultCacheDir(Context context) {
        File cache = new File(context.getApplicationContext().getCacheDir(), PICASSO_CACHE);
        if (!cache.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cache.mkdirs();
        }
        return cache;
    }

    /**
     * The cache size is 2% of the volume holding dir, clamped to 10MB..50MB. For example, a 16GB
     * volume gives about 327MB, which is capped at 50MB. A 256MB volume gives about 5MB, which is
     * raised to 10MB. If StatFs rejects the path, the minimum is kept.
     */
    private static long calculateDiskCacheSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            // Both factors are cast to long before multiplying so that large volumes do not
            // overflow int. The result is the total size of the volume, not its free space.
            long available = ((long) statFs.getBlockCount() * statFs.getBlockSize());
            // Target 2% of the total space.
            size = available / 50;
        } catch (IllegalArgumentException ignored) {
        }
        // Bound inside min/max size for disk cache.
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    private static OkHttpClient defaultOkHttpClient(File cacheDir, long maxSize) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(new okhttp3.Cache(cacheDir, maxSize));
        return builder.build();
    }

    private final Call.Factory client;
    private final okhttp3.Cache cache;

    /**
     * Create new downloader that uses OkHttp. This will install an image cache into your application
     * cache directory.
     */
    public MelmelinOkHttp3Downloader(Context context) {
        // The directory is created before its size is measured, so StatFs sees an existing path.
        this(createDefaultCacheDir(context));
    }

    /**
     * Create new downloader that uses OkHttp. This will install an image cache into the specified
     * directory.
     *
     * @param cacheDir The directory in which the cache should be stored
     */
    public MelmelinOkHttp3Downloader(File cacheDir) {
        this(cacheDir, calculateDiskCacheSize(cacheDir));
    }

    /**
     * Create new downloader that uses OkHttp. This will install an image cache into your application
     * cache directory.
     *
     * @param maxSize The size limit for the cache.
     */
    public MelmelinOkHttp3Downloader(final Context context, final long maxSize) {
        this(createDefaultCacheDir(context), maxSize);
    }

    /**
     * Create new downloader that uses OkHttp. This will install an image cache into the specified
     * directory.
     *
     * @param cacheDir The directory in which the cache should be stored
     * @param maxSize The size limit for the cache.
     */
    public MelmelinOkHttp3Downloader(File cacheDir, long maxSize) {
        this(defaultOkHttpClient(cacheDir, maxSize));
    }

    /**
     * Create a new downloader that delegates to the specified OkHttp client. If this instance is
     * shut down, it will close the client's cache.
     */
    public MelmelinOkHttp3Downloader(OkHttpClient client) {
        this.client = client;
        // This may be null if the client was built without a cache; shutdown checks for that.
        this.cache = client.cache();
    }

    /**
     * Create a new downloader that uses the specified OkHttp instance. This downloader will not
     * perform any client configuration or cache management, though the cache will still be readable
     * and writable.
     */
    public MelmelinOkHttp3Downloader(Call.Factory client) {
        this.client = client;
        // This downloader never closes a cache it did not create, so shutdown does nothing in this
        // case.
        this.cache = null;
    }

    /**
     * Download the specified image {@code uri}.
     */
    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        // Offline-only requests are answered from the cache first
        if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
            Request.Builder builder = new Request.Builder().url(uri.toString());

            builder.cacheControl(CacheControl.FORCE_CACHE);

            Call call = client.newCall(builder.build());

            okhttp3.Response execute = call.execute();

            // Make sure that some data was actually returned in the response body
            if (execute != null && execute.body().contentLength() > 0) {
                ResponseBody body = execute.body();
                // Responses from this branch are always reported as coming from the cache.
                return new Response(body.byteStream(), true, body.contentLength());
            } else {
                // Nothing usable in the cache, load again with policy 1
                if (execute != null) {
                    execute.body().close();
                }
                return loadDefault(uri, 1);
            }

        }

        return loadDefault(uri, networkPolicy);
    }

    private Response loadDefault(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        // A policy of 0 sends no Cache-Control, leaving OkHttp's normal HTTP caching in effect.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }

        Request.Builder builder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        Call call = client.newCall(builder.build());
        okhttp3.Response response = call.execute();
        int responseCode = response.code();
        if (responseCode >= 300) {
            // The body is closed before throwing so the connection is released. Callers receive
            // only the code and message.
            response.body().close();
            throw new ResponseException(responseCode + " " + response.message(), networkPolicy,
                    responseCode);
        }

        // This is true whenever OkHttp used a cached entry, including one revalidated with the
        // server.
        boolean fromCache = response.cacheResponse() != null;

        ResponseBody responseBody = response.body();
        return new Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
    }

    @Override
    public void shutdown() {
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException ignored) {
            }
        }
    }

}
