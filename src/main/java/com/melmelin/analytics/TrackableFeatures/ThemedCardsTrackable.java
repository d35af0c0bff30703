/*
 * Defines analytics identifiers for themed cards: three screens for sharing and editing a card,
 * and eleven events for theme changes, sharing, and the back and done buttons. Every constant
 * groups under TrackingItem.THEMED_CARDS and passes its own same-named item second. Each pair is
 * wrapped in one TrackableScreen or TrackableEvent, built when the enum is initialized.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

public class ThemedCardsTrackable{

  public enum Screen{
    SHARE_THEMED_CARD(new TrackableScreen(TrackingItem.THEMED_CARDS, TrackingItem.SHARE_THEMED_CARD)),
    EDIT_THEMED_CARD_MOMENT(new TrackableScreen(TrackingItem.THEMED_CARDS, TrackingItem.EDIT_THEMED_CARD_MOMENT)),
    EDIT_THEMED_CARD_TEXT(new TrackableScreen(TrackingItem.THEMED_CARDS, TrackingItem.EDIT_THEMED_CARD_TEXT));

    /**
     * Callers read this field directly; the constructor is its only assignment.
     */
    public TrackableScreen trackableScreen;

    Screen(final TrackableScreen trackableScreen){
      this.trackableScreen = trackableScreen;
    }
  }

  public enum Event{
    /**
     * Swipe and button are separate constants, so each way of changing the theme is recorded under
     * its own item.
     */
    CHANGE_THEME_SWIPE(new TrackableEvent(TrackingItem.THEMED_CARDS, TrackingItem.CHANGE_THEME_SWIPE)),
    CHANGE_THEME_BUTTON(new TrackableEvent(TrackingItem.THEMED_CARDS, TrackingItem.CHANGE_THEME_BUTTON)),
    /**
     * There is one share event per target, Facebook or Instagram.
     */
    SHARE_THEMED_CARD_TO_FACEBOOK(new TrackableEvent(TrackingItem.THEMED_CARDS, TrackingItem.SHARE_THEMED_CARD_TO_FACEBOOK)),
    SHARE_THEMED_CARD_TO_INSTAGRAM(new TrackableEvent(TrackingItem.THEMED_CARDS, TrackingItem.SHARE_THEMED_CARD_TO_INSTAGRAM)),
    OPEN_EDIT_THEMED_CARD_MOMENT(new TrackableEvent(TrackingItem.THEMED_CARDS, TrackingItem.OPEN_EDIT_THEMED_CARD_MOMENT)),
    OPEN_EDIT_THEMED_CARD_TEXT(new TrackableEvent(TrackingItem.THEMED_CARDS, TrackingItem.OPEN_EDIT_THEMED_CARD_TEXT)),
    /**
     * Each of the three screens has its own back event; only the two edit screens also have a done
     * event.
     */
    SHARE_THEMED_CARD_BACK_BUTTON(new TrackableEvent(TrackingItem.THEMED_CARDS, TrackingItem.SHARE_THEMED_CARD_BACK_BUTTON)),
    EDIT_THEMED_CARD_MOMENT_BACK_BUTTON(new TrackableEvent(TrackingItem.THEMED_CARDS, TrackingItem.EDIT_THEMED_CARD_MOMENT_BACK_BUTTON)),
    EDIT_THEMED_CARD_MOMENT_DONE_BUTTON(new TrackableEvent(TrackingItem.THEMED_CARDS, TrackingItem.EDIT_THEMED_CARD_MOMENT_DONE_BUTTON)),
    EDIT_THEMED_CARD_TEXT_BACK_BUTTON(new TrackableEvent(TrackingItem.THEMED_CARDS, TrackingItem.EDIT_THEMED_CARD_TEXT_BACK_BUTTON)),
    EDIT_THEMED_CARD_TEXT_DONE_BUTTON(new TrackableEvent(TrackingItem.THEMED_CARDS, TrackingItem.EDIT_THEMED_CARD_TEXT_DONE_BUTTON));

    /**
     * Follows the same pattern as Screen.trackableScreen: one object per constant, set only by the
     * constructor.
     */
    public TrackableEvent trackableEvent;

    Event(final TrackableEvent trackableEvent){
      this.trackableEvent = trackableEvent;
    }
  }
}
