/*
 * Binds the vh_settings layout to a binding with an icon, an option name, a MaterialSwitch and a
 * value TextView beneath a ConstraintLayout root. bind takes the root itself as settingsCl, then
 * finds the other four views by id in order. It throws a NullPointerException naming the first
 * missing id. Both inflate methods create the layout and end in bind.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.melmelin.R;

public final class VhSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as the root that getRoot returns; bind assigns it by casting the root, not by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout settingsCl;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView settingsOptionName;

  @NonNull
  public final MaterialSwitch settingsSwitch;

  @NonNull
  public final TextView settingsValue;

  private VhSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settingsCl, @NonNull ImageView settingsIcon,
      @NonNull TextView settingsOptionName, @NonNull MaterialSwitch settingsSwitch,
      @NonNull TextView settingsValue) {
    this.rootView = rootView;
    this.settingsCl = settingsCl;
    this.settingsIcon = settingsIcon;
    this.settingsOptionName = settingsOptionName;
    this.settingsSwitch = settingsSwitch;
    this.settingsValue = settingsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root, not parent; the attach afterwards requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.vh_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSettingsBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, reported if that view is missing.
    int id;
    // The root cast runs before id is first set and needs no lookup; a root that is not a
    // ConstraintLayout fails here with ClassCastException rather than with the missing-view
    // exception.
    missingId: {
      ConstraintLayout settingsCl = (ConstraintLayout) rootView;

      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_option_name;
      TextView settingsOptionName = ViewBindings.findChildViewById(rootView, id);
      if (settingsOptionName == null) {
        break missingId;
      }

      id = R.id.settings_switch;
      // The assignment fails with ClassCastException if the view with this id is not a
      // MaterialSwitch.
      MaterialSwitch settingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitch == null) {
        break missingId;
      }

      id = R.id.settings_value;
      TextView settingsValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsValue == null) {
        break missingId;
      }

      return new VhSettingsBinding((ConstraintLayout) rootView, settingsCl, settingsIcon,
          settingsOptionName, settingsSwitch, settingsValue);
    }
    // Reached only through a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
