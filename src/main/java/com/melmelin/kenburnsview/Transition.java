package com.melmelin.kenburnsview;

import android.graphics.RectF;
import android.view.animation.Interpolator;

/**
 * One Ken Burns move: the visible part of the image goes from one rectangle to another over a duration.
 */
public class Transition {

    private final RectF mSrcRect;
    private final RectF mDstRect;
    private final long mDuration;
    private final Interpolator mInterpolator;
    private final RectF mCurrent = new RectF();

    public Transition(RectF srcRect, RectF dstRect, long duration, Interpolator interpolator) {
        mSrcRect = srcRect;
        mDstRect = dstRect;
        mDuration = duration;
        mInterpolator = interpolator;
    }

    public RectF getSourceRect() {
        return mSrcRect;
    }

    public RectF getDestinyRect() {
        return mDstRect;
    }

    public long getDuration() {
        return mDuration;
    }

    /** The visible rectangle after the given time (clamped to the duration). */
    public RectF getInterpolatedRect(long elapsedTime) {
        float t = mInterpolator.getInterpolation(Math.min(1f, elapsedTime / (float) mDuration));
        mCurrent.set(mSrcRect.left + t * (mDstRect.left - mSrcRect.left),
                mSrcRect.top + t * (mDstRect.top - mSrcRect.top),
                mSrcRect.right + t * (mDstRect.right - mSrcRect.right),
                mSrcRect.bottom + t * (mDstRect.bottom - mSrcRect.bottom));
        return mCurrent;
    }
}
