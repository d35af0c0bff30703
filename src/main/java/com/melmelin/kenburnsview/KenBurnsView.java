/*
 * An ImageView that animates its drawable through a chain of Transition objects, drawn with an
 * image matrix. onDraw starts a transition once the drawable has a size and the view is laid out.
 * It adds the real frame time to mElapsed, draws the interpolated crop scaled to fill the view,
 * and posts the next frame. When a transition ends, the listener is told and the next transition
 * begins from the previous destination. pause stops the time count and the frame loop; resume,
 * restart and setImageDrawable restart them.
 */
package com.melmelin.kenburnsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import java.util.Random;

/**
 * ImageView that slowly pans and zooms its image (the Ken Burns effect): each transition moves the
 * visible part between two random crops of the image; when one ends the next starts from where it stopped.
 */
public class KenBurnsView extends ImageView {

    /**
     * Both callbacks run inside onDraw, on the view's drawing thread.
     */
    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);
    }

    /**
     * Each transition lasts 10 000 ms.
     */
    private static final long TRANSITION_DURATION = 10000;
    /**
     * Each crop covers between 70% and 100% of each side of the image.
     */
    private static final float MIN_CROP = 0.7f;

    private final Matrix mMatrix = new Matrix();
    private final Random mRandom = new Random();
    private TransitionListener mListener;
    private Transition mTransition;
    /**
     * mElapsed grows only while not paused; mLastFrame is 0 until the first frame.
     */
    private long mElapsed;
    private long mLastFrame;
    private boolean mPaused;

    public KenBurnsView(Context context) {
        this(context, null);
    }

    public KenBurnsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KenBurnsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The MATRIX scale type is needed for setImageMatrix in onDraw to take effect.
        super.setScaleType(ScaleType.MATRIX);
    }

    public void setTransitionListener(TransitionListener listener) {
        mListener = listener;
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
        // Setting mLastFrame to now keeps the paused time out of mElapsed.
        mLastFrame = SystemClock.uptimeMillis();
        invalidate();
    }

    public void restart() {
        // With no transition, the next onDraw starts a fresh pair of random crops.
        mTransition = null;
        resume();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mTransition = null;
    }

    private RectF randomCrop(float width, float height) {
        // The crop keeps the image's aspect ratio and stays inside it. Example: a 1000×800 image
        // with scale 0.85 gives 850×680, with left in [0, 150] and top in [0, 120].
        float scale = MIN_CROP + mRandom.nextFloat() * (1f - MIN_CROP);
        float w = width * scale, h = height * scale;
        float left = mRandom.nextFloat() * (width - w), top = mRandom.nextFloat() * (height - h);
        return new RectF(left, top, left + w, top + h);
    }

    private void startTransition(float width, float height) {
        // Starting from the previous destination keeps the motion continuous between transitions.
        RectF from = mTransition == null ? randomCrop(width, height) : new RectF(mTransition.getDestinyRect());
        mTransition = new Transition(from, randomCrop(width, height), TRANSITION_DURATION, new AccelerateDecelerateInterpolator());
        mElapsed = 0;
        if (mListener != null) mListener.onTransitionStart(mTransition);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable d = getDrawable();
        // Nothing is animated until the drawable has an intrinsic size and the view has a width.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
            if (mTransition == null) startTransition(d.getIntrinsicWidth(), d.getIntrinsicHeight());
            if (!mPaused) {
                long now = SystemClock.uptimeMillis();
                if (mLastFrame == 0) mLastFrame = now;
                mElapsed += now - mLastFrame;
                mLastFrame = now;
            }
            RectF crop = mTransition.getInterpolatedRect(mElapsed);
            // Taking the larger factor makes the crop fill the view, and the overflow is cut off.
            // Example: a 1080×1920 view and an 850×680 crop give factors of about 1.27 and 2.82,
            // so 2.82 is used.
            float scale = Math.max(getWidth() / crop.width(), getHeight() / crop.height());
            // The crop is translated to the origin first and scaled after, so the scale does not
            // shift its offset.
            mMatrix.setTranslate(-crop.left, -crop.top);
            mMatrix.postScale(scale, scale);
            setImageMatrix(mMatrix);
            // This frame has already been drawn at the end position because time is clamped to the
            // duration; the new transition starts at elapsed 0 on the next frame.
            if (mElapsed >= mTransition.getDuration()) {
                Transition ended = mTransition;
                if (mListener != null) mListener.onTransitionEnd(ended);
                startTransition(d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
        }
        super.onDraw(canvas);
        // The frame loop stops while paused; resume calls invalidate to start it again.
        if (!mPaused) postInvalidateOnAnimation();
    }
}
