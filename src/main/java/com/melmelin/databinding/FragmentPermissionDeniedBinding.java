/*
 * Wraps the permission-denied layout and holds direct references to its settings button, close
 * image, toolbar and two text views. Both inflate overloads end in bind, which finds every view by
 * id in a fixed order and either builds an instance with all five or throws, naming the first id
 * it could not find. The constructor is private, so bind is the only way to get an instance.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melmelin.R;

public final class FragmentPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton goToSettingsButton;

  @NonNull
  public final AppCompatImageView permissionDeniedClose;

  @NonNull
  public final Toolbar permissionDeniedToolbar;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after all five lookups have returned a view, so no field holds
   * null.
   */
  private FragmentPermissionDeniedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton goToSettingsButton,
      @NonNull AppCompatImageView permissionDeniedClose, @NonNull Toolbar permissionDeniedToolbar,
      @NonNull TextView summaryText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.goToSettingsButton = goToSettingsButton;
    this.permissionDeniedClose = permissionDeniedClose;
    this.permissionDeniedToolbar = permissionDeniedToolbar;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // return value as the inflated root instead of parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionDeniedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.go_to_settings_button;
      MaterialButton goToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      id = R.id.permission_denied_close;
      AppCompatImageView permissionDeniedClose = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedClose == null) {
        break missingId;
      }

      id = R.id.permission_denied_toolbar;
      Toolbar permissionDeniedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedToolbar == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here even when all five views exist.
      return new FragmentPermissionDeniedBinding((ConstraintLayout) rootView, goToSettingsButton,
          permissionDeniedClose, permissionDeniedToolbar, summaryText, titleText);
    }
    // Reached only through a break, with id still set for the failed lookup; if both summary_text
    // and title_text were absent, summary_text is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
