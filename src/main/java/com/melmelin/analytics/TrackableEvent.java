/*
 * Holds a category and an action TrackingItem and returns their labels; the three-argument
 * constructor also builds params with a third item's label mapped to "true", while the
 * two-argument one leaves params null.
 */
package com.melmelin.analytics;

import java.util.HashMap;

public class TrackableEvent {

    private TrackingItem category;
    private TrackingItem action;

    private HashMap<String, Object> params;

    public TrackableEvent(TrackingItem category, TrackingItem action) {
        this.category = category;
        this.action = action;
    }

    public TrackableEvent(TrackingItem category, TrackingItem action, TrackingItem onboardingParams) {
        this.category = category;
        this.action = action;
        this.params = new HashMap<>();
        // A null onboardingParams throws NullPointerException here.
        params.put(onboardingParams.label, "true");
    }

    public String getCategory() {
        return category.label;
    }

    public String getAction() {
        return action.label;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
