/*
 * Names the analytics screens and button events of the photo collections feature, each as an enum
 * constant that holds one prebuilt TrackableScreen or TrackableEvent. Every constant in both enums
 * passes TrackingItem.PHOTO_COLLECTIONS as the first constructor argument and its own same-named
 * item as the second. Callers therefore pick a constant and read its field, and never build the
 * pair themselves.
 */
package com.melmelin.analytics.TrackableFeatures;

import com.melmelin.analytics.TrackableEvent;
import com.melmelin.analytics.TrackableScreen;
import com.melmelin.analytics.TrackingItem;

public class PhotoCollectionsTrackable{

  /**
   * Each constant's TrackableScreen is built once, when the enum class is initialized. That same
   * object is then returned for every later use of the constant.
   */
  public enum Screen {

    PHOTO_COLLECTIONS_LIST(new TrackableScreen(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.PHOTO_COLLECTIONS_LIST)),

    PHOTO_COLLECTION_DETAILS(new TrackableScreen(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.PHOTO_COLLECTION_DETAILS)),

    PHOTO_COLLECTION(new TrackableScreen(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.PHOTO_COLLECTION)),

    PHOTO_COLLECTION_MOMENT_PICKER(new TrackableScreen(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.PHOTO_COLLECTION_MOMENT_PICKER));

    /**
     * Callers read this field directly; only the constructor below assigns it.
     */
    public TrackableScreen trackableScreen;

    Screen(TrackableScreen trackableScreen){
      this.trackableScreen = trackableScreen;
    }
  }

  /**
   * Button taps in the feature, one constant per button, all grouped under PHOTO_COLLECTIONS.
   */
  public enum Event {

    ADD_PHOTO_COLLECTION_BUTTON(new TrackableEvent(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.ADD_PHOTO_COLLECTION_BUTTON)),

    OPEN_ORGANIZE_PHOTO_COLLECTIONS_BUTTON(new TrackableEvent(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.OPEN_ORGANIZE_PHOTO_COLLECTIONS_BUTTON)),

    PHOTO_COLLECTION_DETAILS_SAVE_BUTTON(new TrackableEvent(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.PHOTO_COLLECTION_DETAILS_SAVE_BUTTON)),

    PHOTO_COLLECTION_DETAILS_CANCEL_BUTTON(new TrackableEvent(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.PHOTO_COLLECTION_DETAILS_CANCEL_BUTTON)),

    ORGANIZE_PHOTO_COLLECTION_CANCEL_BUTTON(new TrackableEvent(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.ORGANIZE_PHOTO_COLLECTION_CANCEL_BUTTON)),

    PHOTO_COLLECTION_OPEN_SLIDE_SHOW_BUTTON(new TrackableEvent(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.PHOTO_COLLECTION_OPEN_SLIDE_SHOW_BUTTON)),

    PHOTO_COLLECTION_OPEN_ORGANIZE_MOMENTS_BUTTON(new TrackableEvent(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.PHOTO_COLLECTION_OPEN_ORGANIZE_MOMENTS_BUTTON)),

    PHOTO_COLLECTION_ORGANIZE_MOMENTS_CANCEL_BUTTON(new TrackableEvent(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.PHOTO_COLLECTION_ORGANIZE_MOMENTS_CANCEL_BUTTON)),

    PHOTO_COLLECTION_PICKER_SAVE_BUTTON(new TrackableEvent(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.PHOTO_COLLECTION_PICKER_SAVE_BUTTON)),

    PHOTO_COLLECTION_PICKER_CANCEL_BUTTON(new TrackableEvent(
        TrackingItem.PHOTO_COLLECTIONS, TrackingItem.PHOTO_COLLECTION_PICKER_CANCEL_BUTTON));


    /**
     * Like Screen.trackableScreen, this holds one object per constant, shared by every caller.
     */
    public TrackableEvent trackableEvent;

    Event(TrackableEvent trackableEvent){
      this.trackableEvent = trackableEvent;
    }
  }
}
