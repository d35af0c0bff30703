/*
 * Loads images for views and for MagickImage wrappers, bounded by the screen. SVG art from res/raw
 * or assets is rendered to a Picture on a software-layered ImageView, and a load failure is only
 * logged. Bitmaps from files, resources and streams all go through the same two-pass decode: a
 * bounds-only pass fills outWidth and outHeight, sampleSize turns those into a power-of-two
 * inSampleSize, and a second pass decodes. screenSize, the longer side of the system display, is
 * the default limit, and a quarter of it is the thumbnail limit. decodeStream can also round the
 * corners through round.
 */
package com.melmelin.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import magick.MagickImage;

/**
 * Image helpers of the old layer: SVG art from res/raw or assets, and bitmaps scaled to the screen.
 */
public class Img {

    /** Shows a drawable, or an SVG when the id names a res/raw file. */
    public static void setDrawable(ImageView view, int resId) {
        // Resources of type raw are taken to be SVG files; any other type goes to the platform
        // loader.
        if ("raw".equals(view.getResources().getResourceTypeName(resId))) {
            setSVGDrawable(view, resId);
        } else {
            view.setImageResource(resId);
        }
    }

    /**
     * A resource that fails to load or parse is logged, and the view keeps whatever it showed
     * before.
     */
    public static void setSVGDrawable(ImageView view, int rawResId) {
        try {
            show(view, SVG.getFromResource(view.getResources(), rawResId));
        } catch (Exception e) {
            EventLog.logException(e, 0.1);
        }
    }

    /** The file is an asset name, such as "ic_launcher.svg". */
    public static void setSVGDrawable(ImageView view, String assetName) {
        try {
            show(view, SVG.getFromAsset(view.getContext().getAssets(), assetName));
        } catch (Exception e) {
            EventLog.logException(e, 0.1);
        }
    }

    private static void show(ImageView view, SVG svg) {
        // Pictures draw only in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setImageDrawable(new PictureDrawable(svg.renderToPicture()));
    }

    /** The longer screen side, the largest size worth decoding. */
    private static int screenSize() {
        // Taking the larger of the two sides makes the result the same in either orientation; for
        // example, a 1080×2340 display gives 2340.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    public static Bitmap getDeviceScaledBitmap(String path) {
        return decodeStream(new File(path), screenSize(), null);
    }

    public static Bitmap getDeviceScaledBitmap(int resId) {
        Context context = Application.getInstance();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the header into options and returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = sampleSize(options, screenSize());
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /** The picture in the file, decoded no larger than the screen. */
    public static MagickImage getDeviceScaledImage(String path, boolean thumb) {
        // A thumbnail aims at a quarter of the screen; with a 2340 px screen that is 585.
        Bitmap bitmap = decodeStream(new File(path), thumb ? screenSize() / 4 : screenSize(), null);
        return bitmap == null ? null : new MagickImage(bitmap);
    }

    /** The picture in the stream (a download), decoded no larger than the screen. */
    public static MagickImage getDeviceScaledImage(InputStream in, boolean thumb) {
        // The stream is read whole into memory because the bounds pass and the decode pass each
        // need the data from its start, which a stream cannot give twice. A read error yields
        // null.
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            data = out.toByteArray();
        } catch (IOException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = sampleSize(options, thumb ? screenSize() / 4 : screenSize());
        options.inJustDecodeBounds = false;
        // Empty or undecodable data gives null here, so no MagickImage is made.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return bitmap == null ? null : new MagickImage(bitmap);
    }

    /** The image's bitmap; scaled, it is fitted to the screen. */
    public static Bitmap getImageBitmap(MagickImage image, boolean scaled) {
        if (image == null) return null;
        Bitmap bitmap = image.getBitmap();
        int max = screenSize();
        // Returns the bitmap unchanged when scaling is off or it already fits the screen.
        if (!scaled || bitmap == null || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= max) return bitmap;
        // Example: 4000×3000 with a 2340 limit gives f = 0.585 and a 2340×1755 result.
        float f = max / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * f), Math.round(bitmap.getHeight() * f), true);
    }

    /** Scales the bitmap to the given width, keeping its aspect ratio. */
    public static Bitmap getWidthScaledBitmap(Bitmap bitmap, int width) {
        if (bitmap == null || width <= 0 || bitmap.getWidth() == 0) return bitmap;
        int height = Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth()));
        // Example: 1000×500 scaled to width 300 gives height 150. Math.max keeps the height at
        // least 1 px, because createScaledBitmap rejects a zero height.
        return Bitmap.createScaledBitmap(bitmap, width, Math.max(1, height), true);
    }

    public static Bitmap decodeStream(File file, int maxSize, BitmapFactory.Options options) {
        return decodeStream(file, maxSize, 0, options);
    }

    /**
     * Decodes the file with a sample size that keeps its longer side near maxSize; a corner radius above 0
     * rounds the corners.
     */
    public static Bitmap decodeStream(File file, int maxSize, int cornerRadius, BitmapFactory.Options options) {
        // Options passed in by the caller are reused and changed: inJustDecodeBounds, inSampleSize
        // and the out fields are all overwritten.
        if (file == null || !file.exists()) return null;
        if (options == null) options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = sampleSize(options, maxSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Corners are rounded only when a bitmap was decoded and the radius is positive.
        return (bitmap == null || cornerRadius <= 0) ? bitmap : round(bitmap, cornerRadius);
    }

    private static int sampleSize(BitmapFactory.Options options, int maxSize) {
        // The sample doubles while a doubled sample still leaves the longer side at or above
        // maxSize. For a larger image, the decoded side therefore ends between maxSize and twice
        // maxSize. Example: 4000 px with maxSize 1000 gives 2, then 4 (4000/4 = 1000), then stops
        // because 4000/8 = 500. A maxSize of 0 or less, or a failed bounds pass, leaves the sample
        // at 1.
        int sample = 1;
        int longest = Math.max(options.outWidth, options.outHeight);
        while (maxSize > 0 && longest / (sample * 2) >= maxSize) sample *= 2;
        return sample;
    }

    private static Bitmap round(Bitmap source, int radius) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        // The rounded rectangle is drawn first as a mask; SRC_IN then keeps source pixels only
        // where the mask is opaque, so these two draws cannot swap order. The source bitmap is
        // left as it is.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        return out;
    }
}
