/*
 * Defines the analytics screens and button events of the sign-up and log-in flow, each constant
 * wrapping one TrackableScreen or TrackableEvent built from a group item and a specific item. All
 * screens use TrackingItem.SIGN_UP_OR_LOG_IN as the group. The events use it too, except the two
 * sign-up-with-provider buttons, which use TrackingItem.ONBOARDING.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

public class SignupLoginTrackable{

  /**
   * Each TrackableScreen is created once when the enum is initialized and is shared by every
   * reference to the constant.
   */
  public enum Screen {

    HOME(new TrackableScreen(TrackingItem.SIGN_UP_OR_LOG_IN, TrackingItem.HOME)),

    LOG_IN(new TrackableScreen(TrackingItem.SIGN_UP_OR_LOG_IN, TrackingItem.LOG_IN)),

    RESET_PASSWORD(new TrackableScreen(TrackingItem.SIGN_UP_OR_LOG_IN,  TrackingItem.RESET_PASSWORD)),

    SIGN_UP_DETAILS(new TrackableScreen(TrackingItem.SIGN_UP_OR_LOG_IN,  TrackingItem.SIGN_UP_DETAILS)),

    FACEBOOK_SIGN_UP_DETAILS(new TrackableScreen(TrackingItem.SIGN_UP_OR_LOG_IN,  TrackingItem.FACEBOOK_SIGN_UP_DETAILS));


    /**
     * Callers read this field directly; only the constructor assigns it.
     */
    public TrackableScreen trackableScreen;

    Screen(TrackableScreen trackableScreen){
      this.trackableScreen = trackableScreen;
    }
  }

  public enum Event {

    OPEN_LOG_IN_BUTTON(new TrackableEvent(TrackingItem.SIGN_UP_OR_LOG_IN, TrackingItem.OPEN_LOG_IN_BUTTON)),

    OPEN_SIGN_UP_DETAILS_BUTTON(new TrackableEvent(TrackingItem.SIGN_UP_OR_LOG_IN, TrackingItem.OPEN_SIGN_UP_DETAILS_BUTTON)),

    /**
     * These two constants take TrackingItem.ONBOARDING as their first item, while
     * LOG_IN_WITH_FACEBOOK_BUTTON and LOG_IN_WITH_GOOGLE_BUTTON further down keep
     * SIGN_UP_OR_LOG_IN, so the group must be checked per constant.
     */
    SIGN_UP_WITH_GOOGLE_BUTTON(new TrackableEvent(TrackingItem.ONBOARDING, TrackingItem.SIGN_UP_WITH_GOOGLE_BUTTON)),

    SIGN_UP_WITH_FACEBOOK_BUTTON(new TrackableEvent(TrackingItem.ONBOARDING, TrackingItem.SIGN_UP_WITH_FACEBOOK_BUTTON)),

    LOG_IN_BUTTON(new TrackableEvent(TrackingItem.SIGN_UP_OR_LOG_IN, TrackingItem.LOG_IN_BUTTON)),

    OPEN_RESET_PASSWORD_BUTTON(new TrackableEvent(TrackingItem.SIGN_UP_OR_LOG_IN, TrackingItem.OPEN_RESET_PASSWORD_BUTTON)),

    LOG_IN_WITH_FACEBOOK_BUTTON(new TrackableEvent(TrackingItem.SIGN_UP_OR_LOG_IN, TrackingItem.LOG_IN_WITH_FACEBOOK_BUTTON)),

    LOG_IN_WITH_GOOGLE_BUTTON(new TrackableEvent(TrackingItem.SIGN_UP_OR_LOG_IN, TrackingItem.LOG_IN_WITH_GOOGLE_BUTTON)),

    RESET_PASSWORD_BUTTON(new TrackableEvent(TrackingItem.SIGN_UP_OR_LOG_IN, TrackingItem.RESET_PASSWORD_BUTTON)),

    SIGN_UP_BUTTON(new TrackableEvent(TrackingItem.SIGN_UP_OR_LOG_IN, TrackingItem.SIGN_UP_BUTTON)),

    UPDATE_FACEBOOK_DETAILS_BUTTON(new TrackableEvent(TrackingItem.SIGN_UP_OR_LOG_IN, TrackingItem.UPDATE_FACEBOOK_DETAILS_BUTTON));

    /**
     * Holds one TrackableEvent per constant, assigned only in the constructor.
     */
    public TrackableEvent trackableEvent;

    Event(TrackableEvent trackableEvent){
      this.trackableEvent = trackableEvent;
    }
  }
}
