/*
 * An image view that cycles pictures on a timer and closes its screen on any touch. onDraw runs
 * every frame and swaps in the bitmap queued by setNextImageBitmap once SLIDE_TIME has passed. It
 * then tells the listener so a new bitmap can be queued, and schedules the next redraw. The
 * listener must be set before the first swap.
 */
package com.melmelin.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melmelin.kenburnsview.KenBurnsView;

public class SlideShowImageView extends KenBurnsView {

    private Matrix mMatrix = new Matrix();
    private long mNextFrameTime;
    private Bitmap mNextBitmap;

    /**
     * Milliseconds each picture stays before the queued one replaces it.
     */
    private static final long SLIDE_TIME = 10000;
    /**
     * Redraw interval in milliseconds, about sixty frames a second.
     */
    private static final long FRAME_DELAY = 16;

    private SlideShowListener mListener;

    public SlideShowImageView(final Context context, AttributeSet attr) {
        super(context, attr);
        super.setClickable(true);
        // Both a first finger and any extra finger going down finish the Activity, so the context
        // must be an Activity. Returning true consumes every touch.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PointF point = new PointF(event.getX(), event.getY());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        ((Activity)context).finish();
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        ((Activity)context).finish();
                        break;
                    }
                }
                return true;
            }
        });
        mNextFrameTime = System.currentTimeMillis() + SLIDE_TIME;
    }

    public void setListener(SlideShowListener listener){
        mListener = listener;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Swaps only once the deadline has passed, then sets the next deadline from now. If no new
        // bitmap was queued, the same one is shown again.
        if (System.currentTimeMillis() > mNextFrameTime) {
            setImageBitmap(mNextBitmap);
            mListener.imageEffectComplete();
            mNextFrameTime = System.currentTimeMillis() + SLIDE_TIME;
        }
        // Schedules the next frame, so the view keeps redrawing for as long as it is drawn.
        postInvalidateDelayed(FRAME_DELAY);
        super.onDraw(canvas);
    }

    public void setNextImageBitmap(Bitmap bm) {
        mNextBitmap = bm;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
