/*
 * Wraps the journal-settings layout in a typed holder of its CoordinatorLayout root and four
 * required children: a footer text, a progress bar, a list and a toolbar. inflate loads the layout
 * and passes it to bind. bind finds each child by ID and either builds the binding or throws
 * NullPointerException naming the first one missing.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentJournalSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields are final and set only by the constructor, which bind calls after every lookup has
   * succeeded, so none is null.
   */
  @NonNull
  public final TextView journalSettingsFooter;

  @NonNull
  public final ProgressBar journalSettingsPb;

  @NonNull
  public final RecyclerView journalSettingsRecycler;

  @NonNull
  public final Toolbar journalSettingsToolbar;

  private FragmentJournalSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView journalSettingsFooter, @NonNull ProgressBar journalSettingsPb,
      @NonNull RecyclerView journalSettingsRecycler, @NonNull Toolbar journalSettingsToolbar) {
    this.rootView = rootView;
    this.journalSettingsFooter = journalSettingsFooter;
    this.journalSettingsPb = journalSettingsPb;
    this.journalSettingsRecycler = journalSettingsRecycler;
    this.journalSettingsToolbar = journalSettingsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_journal_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.journal_settings_footer;
      // The generic lookup casts to TextView, so another view class at journal_settings_footer
      // throws ClassCastException rather than reaching the null check.
      TextView journalSettingsFooter = ViewBindings.findChildViewById(rootView, id);
      if (journalSettingsFooter == null) {
        break missingId;
      }

      id = R.id.journal_settings_pb;
      ProgressBar journalSettingsPb = ViewBindings.findChildViewById(rootView, id);
      if (journalSettingsPb == null) {
        break missingId;
      }

      id = R.id.journal_settings_recycler;
      RecyclerView journalSettingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (journalSettingsRecycler == null) {
        break missingId;
      }

      id = R.id.journal_settings_toolbar;
      Toolbar journalSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      // The toolbar is checked last. If the progress bar and toolbar are both absent, id stays
      // R.id.journal_settings_pb, and that is what the message names.
      if (journalSettingsToolbar == null) {
        break missingId;
      }

      return new FragmentJournalSettingsBinding((CoordinatorLayout) rootView, journalSettingsFooter,
          journalSettingsPb, journalSettingsRecycler, journalSettingsToolbar);
    }
    // Reached only through a break, this turns the failing ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
