/*
 * Receives a finished bitmap together with its holder, source path and list position.
 */
package com.melmelin.helpers;

import android.graphics.Bitmap;

public interface LoadBitmapListener {
    void onBitmapLoaded(CacheHolder holder, String path, Bitmap bmp, int position);
}
