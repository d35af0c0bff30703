/*
 * Called each time the slide show swaps to the queued image.
 */
package com.melmelin.customView;

public interface SlideShowListener {
    void imageEffectComplete();

}
