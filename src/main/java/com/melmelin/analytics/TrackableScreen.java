/*
 * Holds a category and a screen TrackingItem and returns their labels; a null item makes its
 * getter throw NullPointerException.
 */
package com.melmelin.analytics;

public class TrackableScreen {

    private TrackingItem category;
    private TrackingItem screen;

    public TrackableScreen(TrackingItem category, TrackingItem screen) {
        this.category = category;
        this.screen = screen;
    }

    public String getCategory() {
        return category.label;
    }

    public String getScreen() {
        return screen.label;
    }
}
