/*
 * Holds the analytics screen and events for search, pairing TrackingItem.SEARCH with a specific
 * item in each constant.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

public class SearchTrackable{


  public enum Screen {

    /**
     * Pairs SEARCH with SEARCH_JOURNAL, so the constant name and its second item differ.
     */
    SEARCH(new TrackableScreen(TrackingItem.SEARCH, TrackingItem.SEARCH_JOURNAL));

    public TrackableScreen trackableScreen;

    Screen(TrackableScreen trackableScreen){
      this.trackableScreen = trackableScreen;
    }
  }

  public enum Event {

    /**
     * Both events share the SEARCH group item.
     */
    SEARCH_BUTTON(new TrackableEvent(TrackingItem.SEARCH, TrackingItem.SEARCH_BUTTON)),
    SEARCH_OPEN_ENTRY(new TrackableEvent(TrackingItem.SEARCH, TrackingItem.SEARCH_OPEN_ENTRY));

    public TrackableEvent trackableEvent;

    Event(TrackableEvent trackableEvent){
      this.trackableEvent = trackableEvent;
    }
  }
}
