/*
 * Pairs the list position a request was made for with its holder, letting a finished load skip
 * recycled views.
 */
package com.melmelin.helpers;

public class LoadItem {

    public int mPosition;
    public CacheHolder mHolder;

    public LoadItem(int position, CacheHolder holder) {
        mPosition = position;
        mHolder = holder;
    }
}
