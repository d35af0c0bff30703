/*
 * Pairs an adapter position with the view that shows its image, which is either a plain ImageView
 * or a subsampling image view.
 */
package com.melmelin.helpers;

import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class CacheHolder {
    public int mPosition = 0;
    public ImageView mImageView = null;
    public SubsamplingScaleImageView mSubScaleImageView = null;

    /**
     * Rebinds the position and ImageView; mSubScaleImageView keeps its previous value.
     */
    public void set(int pos, ImageView imgView) {
        mPosition = pos;
        mImageView = imgView;
    }

    public CacheHolder() {
    }

    public CacheHolder(int pos, ImageView imgView) {
        mPosition = pos;
        mImageView = imgView;
    }

    public CacheHolder(int pos, SubsamplingScaleImageView imgView) {
        mPosition = pos;
        mSubScaleImageView = imgView;
    }
}
