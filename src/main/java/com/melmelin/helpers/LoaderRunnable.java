/*
 * Base for loader jobs whose equality and hash come only from the class and key, so LoaderQueue
 * keeps one pending job per class and key.
 */
package com.melmelin.helpers;

public abstract class LoaderRunnable implements Runnable {
    String mKey;

    public LoaderRunnable(String key) {
        mKey = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LoaderRunnable that = (LoaderRunnable) o;

        // Two null keys count as equal.
        if (mKey != null ? !mKey.equals(that.mKey) : that.mKey != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return mKey != null ? mKey.hashCode() : 0;
    }
}
