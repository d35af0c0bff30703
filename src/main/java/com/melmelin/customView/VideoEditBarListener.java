package com.melmelin.customView;

import android.widget.GridView;

/**
 * Told when the user moves the trim begin, the trim end or the playback track of a VideoEditBar (the
 * bar passes itself); values are in milliseconds.
 */
public interface VideoEditBarListener {
    void onBeginChanged(GridView bar, int begin);

    void onEndChanged(GridView bar, int end);

    /** released is true when the user let go of the track thumb. */
    void onTrackChanged(GridView bar, int track, boolean released);
}
