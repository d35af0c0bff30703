/*
 * Turns a URL plus an optional Picasso transformation into a cache key that is safe to use as a
 * file name, and classifies the URL as web or local.
 */
package com.melmelin.helpers;

import it.sephiroth.android.library.picasso.Transformation;

public class CacheKey {
    String mUrl = null;
    Transformation mXform = null;

    public CacheKey(String url) {
        mUrl = url;
    }

    public CacheKey(String url, Transformation xform) {
        mUrl = url;
        mXform = xform;
    }

    /**
     * The transformation's key is appended so the same URL with different transforms is cached
     * separately. The result is then escaped.
     */
    public String getKey() {
        String key = mUrl;
        if (mXform != null) {
            key += mXform.key();
        }
        return escape(key);
    }

    public String getPath() {
        return Cache.getPath(this);
    }

    public String getUrl() {
        if (mUrl.startsWith("//")) {
            return "https:" + mUrl;
        }
        return mUrl;
    }

    public boolean isWebFile() {
        if (mUrl.startsWith("http")) {
            return true;
        }
        if (mUrl.startsWith("//")) {
            return true;
        }
        return false;
    }

    public static boolean isWebFile(String fileName) {
        if (fileName.startsWith("http")) {
            return true;
        }
        if (fileName.startsWith("//")) {
            return true;
        }
        return false;
    }

    public static String escape(String key) {
        if (key != null) {
            String newKey = key.replaceAll("[.:/,%?&=]", "+").replaceAll("[+]+", "+");
            return newKey;
        }
        return null;
    }
}
