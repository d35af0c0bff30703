/*
 * Wraps the notification-settings layout, whose root is a CoordinatorLayout, and holds typed
 * references to thirteen of its child views so callers need not look them up by id. Callers enter
 * through either inflate overload, which inflates the layout and passes the root to bind, or call
 * bind directly on a view they already have. bind looks up every required child once and hands
 * them all to the private constructor. After that the fields never change, and a missing child
 * makes bind throw instead of returning a partly filled object.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower CoordinatorLayout
   * type instead of plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView notificationsNewComments;

  @NonNull
  public final ImageView notificationsNewCommentsIcon;

  @NonNull
  public final TextView notificationsNewEmotions;

  @NonNull
  public final ImageView notificationsNewMemoriesIcon;

  @NonNull
  public final ImageView notificationsSettingsLovesIcon;

  @NonNull
  public final TextView notificationsSettingsNewCommentsTime;

  @NonNull
  public final TextView notificationsSettingsNewEmotionsTime;

  @NonNull
  public final TextView notificationsSettingsNewEvents;

  @NonNull
  public final TextView notificationsSettingsNewEventsTime;

  @NonNull
  public final TextView notificationsSettingsOptionsTitle;

  @NonNull
  public final TextView profileSettingsTitle;

  @NonNull
  public final Toolbar profileSettingsToolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this constructor, so every field it sets has already passed a null check there
   * and the NonNull annotations hold for any instance.
   */
  private FragmentNotificationSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView notificationsNewComments, @NonNull ImageView notificationsNewCommentsIcon,
      @NonNull TextView notificationsNewEmotions, @NonNull ImageView notificationsNewMemoriesIcon,
      @NonNull ImageView notificationsSettingsLovesIcon,
      @NonNull TextView notificationsSettingsNewCommentsTime,
      @NonNull TextView notificationsSettingsNewEmotionsTime,
      @NonNull TextView notificationsSettingsNewEvents,
      @NonNull TextView notificationsSettingsNewEventsTime,
      @NonNull TextView notificationsSettingsOptionsTitle, @NonNull TextView profileSettingsTitle,
      @NonNull Toolbar profileSettingsToolbar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.notificationsNewComments = notificationsNewComments;
    this.notificationsNewCommentsIcon = notificationsNewCommentsIcon;
    this.notificationsNewEmotions = notificationsNewEmotions;
    this.notificationsNewMemoriesIcon = notificationsNewMemoriesIcon;
    this.notificationsSettingsLovesIcon = notificationsSettingsLovesIcon;
    this.notificationsSettingsNewCommentsTime = notificationsSettingsNewCommentsTime;
    this.notificationsSettingsNewEmotionsTime = notificationsSettingsNewEmotionsTime;
    this.notificationsSettingsNewEvents = notificationsSettingsNewEvents;
    this.notificationsSettingsNewEventsTime = notificationsSettingsNewEventsTime;
    this.notificationsSettingsOptionsTitle = notificationsSettingsOptionsTitle;
    this.profileSettingsTitle = profileSettingsTitle;
    this.profileSettingsToolbar = profileSettingsToolbar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is never attached anywhere and the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the returned view is the layout's own root rather than the
    // parent; the parent is still passed so the inflater can build layout params for it. Attaching
    // is done separately below, so attachToParent true needs a non-null parent or addView fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all thirteen ids, either freshly inflated or already on
   * screen. It searches below rootView and does not match rootView itself against these ids.
   */
  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      // The lookups run in a fixed order, and only the first view that is missing gets reported.
      // For example, if both the toolbar and the progress bar are absent, the error names
      // profile_settings_toolbar.
      id = R.id.notifications_new_comments;
      TextView notificationsNewComments = ViewBindings.findChildViewById(rootView, id);
      if (notificationsNewComments == null) {
        break missingId;
      }

      id = R.id.notifications_new_comments_icon;
      ImageView notificationsNewCommentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsNewCommentsIcon == null) {
        break missingId;
      }

      id = R.id.notifications_new_emotions;
      TextView notificationsNewEmotions = ViewBindings.findChildViewById(rootView, id);
      if (notificationsNewEmotions == null) {
        break missingId;
      }

      id = R.id.notifications_new_memories_icon;
      ImageView notificationsNewMemoriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsNewMemoriesIcon == null) {
        break missingId;
      }

      id = R.id.notifications_settings_loves_icon;
      ImageView notificationsSettingsLovesIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsLovesIcon == null) {
        break missingId;
      }

      id = R.id.notifications_settings_new_comments_time;
      TextView notificationsSettingsNewCommentsTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsNewCommentsTime == null) {
        break missingId;
      }

      id = R.id.notifications_settings_new_emotions_time;
      TextView notificationsSettingsNewEmotionsTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsNewEmotionsTime == null) {
        break missingId;
      }

      id = R.id.notifications_settings_new_events;
      TextView notificationsSettingsNewEvents = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsNewEvents == null) {
        break missingId;
      }

      id = R.id.notifications_settings_new_events_time;
      TextView notificationsSettingsNewEventsTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsNewEventsTime == null) {
        break missingId;
      }

      id = R.id.notifications_settings_options_title;
      TextView notificationsSettingsOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsOptionsTitle == null) {
        break missingId;
      }

      id = R.id.profile_settings_title;
      TextView profileSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsTitle == null) {
        break missingId;
      }

      id = R.id.profile_settings_toolbar;
      Toolbar profileSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // CoordinatorLayout fails here with a ClassCastException rather than a missing-view error.
      return new FragmentNotificationSettingsBinding((CoordinatorLayout) rootView,
          notificationsNewComments, notificationsNewCommentsIcon, notificationsNewEmotions,
          notificationsNewMemoriesIcon, notificationsSettingsLovesIcon,
          notificationsSettingsNewCommentsTime, notificationsSettingsNewEmotionsTime,
          notificationsSettingsNewEvents, notificationsSettingsNewEventsTime,
          notificationsSettingsOptionsTitle, profileSettingsTitle, profileSettingsToolbar,
          progressBar);
    }
    // Reached only through a break, with id still holding the resource that was not found.
    // getResourceName turns that integer into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException surfaces a layout that does not match the fields at the moment of
    // binding, instead of leaving a null field to fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
