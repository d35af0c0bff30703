/*
 * Routes the VideoView's MediaPlayer prepared and error callbacks to a single listener. The view
 * passes itself in place of the MediaPlayer, so one listener can tell several pages apart. The
 * listener is optional and may be set or replaced at any time.
 */
package com.melmelin.customView;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView for a pager page: reports prepared and error to one listener, with itself as the source.
 */
public class PagerVideoView extends VideoView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    public interface PagerVideoViewListener {
        void onError(PagerVideoView pv, int what, int extra);

        void onPrepared(PagerVideoView pv);
    }

    private PagerVideoViewListener mListener;

    public PagerVideoView(Context context) {
        this(context, null);
    }

    public PagerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both callbacks are registered here in the constructor, so a listener set later still
        // gets every event.
        setOnPreparedListener(this);
        setOnErrorListener(this);
    }

    public void setListener(PagerVideoViewListener listener) {
        mListener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mListener != null) mListener.onPrepared(this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mListener != null) mListener.onError(this, what, extra);
        // Returning true tells the player the error is handled, whether or not a listener is set.
        return true;
    }
}
