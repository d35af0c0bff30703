/*
 * Holds the single analytics screen and the single event of the slide show, both grouped under
 * TrackingItem.SLIDE_SHOW.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

public class SlideShowTrackable{

  public enum Screen {

    /**
     * Pairs SLIDE_SHOW with SLIDE_SHOW_JOURNAL; the object is built once when the enum loads.
     */
    SLIDE_SHOW_JOURNAL(new TrackableScreen(TrackingItem.SLIDE_SHOW, TrackingItem.SLIDE_SHOW_JOURNAL));

    public TrackableScreen trackableScreen;

    Screen(TrackableScreen trackableScreen){
      this.trackableScreen = trackableScreen;
    }
  }

  public enum Event {

    /**
     * The only event is the back button.
     */
    SLIDE_SHOW_BACK_BUTTON(new TrackableEvent(TrackingItem.SLIDE_SHOW, TrackingItem.SLIDE_SHOW_BACK_BUTTON));

    public TrackableEvent trackableEvent;

    Event(TrackableEvent trackableEvent){
      this.trackableEvent = trackableEvent;
    }
  }
}
