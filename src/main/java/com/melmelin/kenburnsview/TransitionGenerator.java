package com.melmelin.kenburnsview;

import android.graphics.RectF;

/**
 * This interface represents a generator of Transitions.
 */
public interface TransitionGenerator {
    // Generates the next Transition for the given image bounds and viewport.
    public Transition generateNextTransition(RectF imageBound, RectF viewport);
}
