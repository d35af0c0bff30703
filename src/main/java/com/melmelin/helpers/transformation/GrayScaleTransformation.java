/*
 * Picasso transformation that redraws the image through a colour matrix with saturation 0,
 * producing a grey copy. The source bitmap is recycled because Picasso requires that whenever a
 * new bitmap is returned. key() names the transformation in Picasso's cache key.
 */
package com.melmelin.helpers.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that turns the image to shades of grey.
 */
public class GrayScaleTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps each pixel to a weighted grey while keeping alpha.
        matrix.setSaturation(0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        source.recycle();
        return out;
    }

    @Override
    public String key() {
        return "grayscale";
    }
}
