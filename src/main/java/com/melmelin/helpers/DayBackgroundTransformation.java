/*
 * A Picasso transformation that scales a bitmap to a fixed width while keeping its aspect ratio.
 */
package com.melmelin.helpers;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class DayBackgroundTransformation implements Transformation {
    int mWidth = 0;

    public DayBackgroundTransformation(int width) {
        mWidth = width;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap newbm = source;
        if (newbm != null) {
            // Example: a 1000x500 source with width 720 gives a ratio of 0.5 and a 720x360 result.
            // The source is recycled only when a new bitmap was created.
            double ratio = (double)source.getHeight() / (double)source.getWidth();
            newbm = Bitmap.createScaledBitmap(source, mWidth, (int) (mWidth*ratio), false);
            if (newbm != source) {
                source.recycle();
            }
        }
        return newbm;
    }

    @Override
    public String key() {
        return "xform_width" + mWidth;
    }
}
