/*
 * One draggable marker on a horizontal bar, turning between a pixel position mPos and a value mVal
 * on the scale mMin to mMax. setBounds supplies the pixel range and padding. setPos derives the
 * value from a pixel position and setVal derives the position from a value. Either path sets
 * mUpdated when the value changes, and updated(boolean) resets it. Linked neighbour thumbs limit
 * how far this one may move, through calcBounds and checkBounds.
 */
package com.melmelin.customView;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

public class VideoEditThumb {
    /**
     * Thumb width in pixels until setBounds supplies one.
     */
    public static final int DEFAULT_THUMB_WIDTH = 50;
    public enum Align {
        CENTER,
        LEFT,
        RIGHT
    }

    public Align mAlign;
    public float mVal = 0;
    /**
     * Starts as NaN, which compares unequal to any number, so the first check always sets
     * mUpdated.
     */
    public float mLastVal = Float.NaN;
    public float mPos = 0;
    public float mMin = 0;
    public float mMax = 100;
    public float mStep = 1;

    /**
     * Pixel range of the bar; the drawable width is this span minus mPadLeft and mPadRight.
     */
    public float mPixelMin = 0;
    public float mPixelMax = 0;
    public float mLimitMin = 0;
    public float mLimitMax = 0;
    public float mWidth = DEFAULT_THUMB_WIDTH;
    public float mViewWidth = 0;
    public float mHeight = 0;
    public float mPadLeft = 0;
    public float mPadRight = 0;

    public boolean mUpdated = false;
    Drawable mThumbDrawable;
    /**
     * mLeftOf is the thumb this one must stay left of, and mRightOf the one it must stay right of.
     */
    VideoEditThumb mLeftOf = null;
    VideoEditThumb mRightOf = null;
    Rect mThumbRect = new Rect();

    public VideoEditThumb(PictureDrawable thumbs) {
        mAlign = Align.CENTER;
        mThumbDrawable = thumbs;
    }
    public VideoEditThumb(Drawable thumbs) {
        mAlign = Align.CENTER;
        mThumbDrawable = thumbs;
    }
    public VideoEditThumb(Drawable thumbs, VideoEditThumb l, VideoEditThumb r) {
        mAlign = Align.CENTER;
        mThumbDrawable = thumbs;
        // The thumb passed as r becomes mLeftOf and l becomes mRightOf, so this thumb lies between
        // them.
        mLeftOf = r;
        mRightOf = l;
    }

    /**
     * Converts pixels to value without subtracting mPixelMin. With mMax 100, mMin 0 and a drawable
     * width of 500, CENTER pixel 150 gives 30; LEFT first adds mWidth.
     */
    private float pixelToScale(float pixel) {
        float drawwidth = mPixelMax - mPixelMin - mPadLeft - mPadRight;
        float scale = mMax - mMin;

        switch (mAlign) {
            case CENTER:
                break;
            case LEFT:
                pixel += mWidth;
                break;
            case RIGHT:
                pixel -= mWidth;
                break;
        }

        float valp = pixel * scale / drawwidth;
        return valp;
    }

    /**
     * Inverse of the CENTER case: value 30 with width 500 and scale 100 gives pixel 150.
     */
    private float valueToPixel(float value) {
        float drawwidth = mPixelMax - mPixelMin - mPadLeft - mPadRight;
        float scale = mMax - mMin;

        float posp = value * drawwidth / scale;
        return posp;
    }

    /**
     * With bUser false the value is recomputed but no change is flagged. The step division cancels
     * out, so any difference in value counts as a change.
     */
    public void calculateThumbValue(boolean bUser) {
        mVal = pixelToScale(mPos);

        if (bUser) {
            if ((mVal / mStep) != (mLastVal / mStep)) {
                mLastVal = mVal;
                mUpdated = true;
            }
        }
    }

    public void calculateThumbPos() {
        mPos = valueToPixel(mVal);

        // Flags any value change here regardless of source; setVal makes the two equal beforehand
        // for changes not made by the user.
        if ((mVal / mStep) != (mLastVal / mStep)) {
            mLastVal = mVal;
            mUpdated = true;
        }
    }

    /**
     * Snaps a pixel to the nearest step. With 100 steps, mPixelMin 0 and a drawable width of 500,
     * pixel 252 maps to 50.4, rounds to 50 and returns pixel 250.
     */
    public float asStep(float val) {
        return valueScaleToPixel(pixelToValue(val));
    }

    public float pixelToValue(float pixel) {
        // Step count is whole: a range of 100 with mStep 3 gives 33 steps.
        float steps =  (float)Math.floor(((float)(mMax - mMin) / (float)mStep));
        return (float)Math.round((pixel - mPixelMin) * (steps - 0) / (mPixelMax - mPixelMin - mPadLeft - mPadRight) + 0);
    }
    public float valueScaleToPixel(float scalar) {
        float steps =  (float)Math.floor(((float)(mMax - mMin) / (float)mStep));
        return (scalar - 0) * (mPixelMax - mPixelMin - mPadLeft - mPadRight) / (steps - 0) + mPixelMin;
    }

    public void calcBounds() {
        if (mLeftOf != null) {
            // The left limit stops one neighbour width short of each neighbour: a mLeftOf at 200
            // with width 50 gives mLimitMax 150.
            mLimitMax = mLeftOf.mPos - mLeftOf.mWidth;
        }
        if (mRightOf != null) {
            mLimitMin = mRightOf.mPos + mRightOf.mWidth;
        }
    }

    /**
     * Pulls this thumb back if it has passed a neighbour. With mLeftOf at 200, width 50 and this
     * thumb at 220, it moves to 150 and the new value counts as a user change. Returns true if it
     * moved.
     */
    public boolean checkBounds() {
        boolean res = false;

        calcBounds();

        if (mLeftOf != null) {
            if (mLeftOf.mPos < mPos) {
                setPos(mLimitMax, true);
                res = true;
            }
        }
        if (mRightOf != null) {
            if (mRightOf.mPos > mPos) {
                setPos(mLimitMin, true);
                res = true;
            }
        }

        return res;
    }

    /**
     * Resets both limits to the full pixel range, so calcBounds must run again to restore
     * neighbour limits.
     */
    public void setBounds(float pixelMin, float pixelMax, float width, float height, float padLeft, float padRight) {
        mPixelMin = pixelMin;
        mPixelMax = pixelMax;
        mLimitMin = pixelMin;
        mLimitMax = pixelMax;
        mPadLeft = padLeft;
        mPadRight = padRight;
        mViewWidth = mPixelMax - mPixelMin;
        mHeight = height;
        mWidth = width;
    }

    public void setPos(float pos, boolean byUser) {
        mPos = pos;
        calculateThumbValue(byUser);
    }

    public void setVal(float val, boolean byUser) {
        mVal = val;
        // A value set from code is stored as mLastVal too, so calculateThumbPos raises no mUpdated
        // for it.
        if (!byUser) {
            mLastVal = mVal;
        }
        calculateThumbPos();
    }

    /**
     * The rectangle spans the full height and sits around mPos by alignment. CENTER with mPos 150
     * and width 50 gives left 125 and right 175.
     */
    public void draw(Canvas canvas) {

        switch (mAlign) {
            case CENTER:
                mThumbRect.left = (int)(mPos - (mWidth / 2));
                mThumbRect.top = 0;
                mThumbRect.right = (int)(mPos + (mWidth / 2));
                mThumbRect.bottom = (int)mHeight;
                break;
            case LEFT:
                mThumbRect.left = (int)(mPos);
                mThumbRect.top = 0;
                mThumbRect.right = (int)(mPos + mWidth);
                mThumbRect.bottom = (int)mHeight;
                break;
            case RIGHT:
                mThumbRect.left = (int)(mPos - mWidth);
                mThumbRect.top = 0;
                mThumbRect.right = (int)(mPos);
                mThumbRect.bottom = (int)mHeight;
                break;
        }

        // A PictureDrawable is drawn by scaling the canvas from the drawable's own bounds to the
        // thumb rectangle. The saved matrix is restored afterwards so later drawing is not
        // shifted.
        if (mThumbDrawable instanceof PictureDrawable) {
            Rect r = mThumbDrawable.getBounds();
            Matrix m = canvas.getMatrix();

            canvas.translate(mThumbRect.left, mThumbRect.top);
            canvas.scale((float)mThumbRect.width() / (float)r.width(), (float)mThumbRect.height() / (float)r.height());

            mThumbDrawable.draw(canvas);

            canvas.setMatrix(m);
        } else {
            mThumbDrawable.setBounds(mThumbRect);
            mThumbDrawable.draw(canvas);
        }
    }

    /**
     * Changes only the scale; mPos and mVal are not recomputed until calculateThumbPos or
     * calculateThumbValue runs.
     */
    public void setMax(int max) {
        mMax = max;
    }

    public boolean updated() {
        return mUpdated;
    }
    /**
     * Writes mUpdated directly; passing false clears the change flag set by the calculate methods.
     */
    public void updated(boolean ack) {
        mUpdated = ack;
    }
}
