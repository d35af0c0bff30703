/*
 * Binds the vh_journal_settings layout: the root ConstraintLayout, also exposed as
 * journalSettingsCl, plus two image views and a name text. Callers go through inflate, which
 * creates the tree and forwards its root, or call bind with a root they already have. bind
 * resolves the three children by id in order and stops at the first one missing.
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

import com.melmelin.R;

public final class VhJournalSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout journalSettingsCl;

  @NonNull
  public final ImageView journalSettingsIcon;

  @NonNull
  public final ImageView journalSettingsImage;

  @NonNull
  public final TextView journalSettingsName;

  /**
   * bind passes the same root object twice, as rootView and as journalSettingsCl.
   */
  private VhJournalSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout journalSettingsCl, @NonNull ImageView journalSettingsIcon,
      @NonNull ImageView journalSettingsImage, @NonNull TextView journalSettingsName) {
    this.rootView = rootView;
    this.journalSettingsCl = journalSettingsCl;
    this.journalSettingsIcon = journalSettingsIcon;
    this.journalSettingsImage = journalSettingsImage;
    this.journalSettingsName = journalSettingsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhJournalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhJournalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.vh_journal_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhJournalSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the container is taken by cast from the root, a root of another type fails here
      // with ClassCastException before any id is checked.
      ConstraintLayout journalSettingsCl = (ConstraintLayout) rootView;

      // Each id is assigned before its lookup, so after a break id names the failed view. With the
      // icon and image present but no name, it is journal_settings_name.
      id = R.id.journal_settings_icon;
      ImageView journalSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (journalSettingsIcon == null) {
        break missingId;
      }

      id = R.id.journal_settings_image;
      ImageView journalSettingsImage = ViewBindings.findChildViewById(rootView, id);
      if (journalSettingsImage == null) {
        break missingId;
      }

      id = R.id.journal_settings_name;
      TextView journalSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (journalSettingsName == null) {
        break missingId;
      }

      return new VhJournalSettingsBinding((ConstraintLayout) rootView, journalSettingsCl,
          journalSettingsIcon, journalSettingsImage, journalSettingsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
