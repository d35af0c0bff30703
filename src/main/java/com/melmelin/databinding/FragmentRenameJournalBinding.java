/*
 * Binds the fragment_rename_journal layout. bind finds six child views by id, in the order the
 * fields are declared, and gives up at the first one not found by throwing a NullPointerException
 * that carries its resource name. inflate wraps LayoutInflater so callers get this holder instead
 * of a raw view, and getRoot returns the LinearLayout root.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelin.R;

/**
 * The constructor is private, so instances come only from bind and each public field refers to a
 * view that was present.
 */
public final class FragmentRenameJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextInputLayout, while journalNameInput is the TextInputEditText. Each is looked up
   * on its own, so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final TextInputLayout journalName;

  @NonNull
  public final TextInputEditText journalNameInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView renameJournalTitle;

  @NonNull
  public final Toolbar renameJournalToolbar;

  @NonNull
  public final MaterialButton saveButton;

  private FragmentRenameJournalBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout journalName, @NonNull TextInputEditText journalNameInput,
      @NonNull ProgressBar progressBar, @NonNull TextView renameJournalTitle,
      @NonNull Toolbar renameJournalToolbar, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.journalName = journalName;
    this.journalNameInput = journalNameInput;
    this.progressBar = progressBar;
    this.renameJournalTitle = renameJournalTitle;
    this.renameJournalToolbar = renameJournalToolbar;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenameJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenameJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching waits until the boolean is
    // checked, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rename_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenameJournalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early skips the constructor call and falls through to the error path,
    // with id holding the view that was not found. For example, with save_button absent the first
    // five lookups pass, id ends as R.id.save_button, and that name goes into the message.
    missingId: {
      id = R.id.journal_name;
      TextInputLayout journalName = ViewBindings.findChildViewById(rootView, id);
      if (journalName == null) {
        break missingId;
      }

      id = R.id.journal_name_input;
      TextInputEditText journalNameInput = ViewBindings.findChildViewById(rootView, id);
      if (journalNameInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rename_journal_title;
      TextView renameJournalTitle = ViewBindings.findChildViewById(rootView, id);
      if (renameJournalTitle == null) {
        break missingId;
      }

      id = R.id.rename_journal_toolbar;
      Toolbar renameJournalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (renameJournalToolbar == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only after all six lookups have succeeded.
      return new FragmentRenameJournalBinding((LinearLayout) rootView, journalName, journalNameInput,
          progressBar, renameJournalTitle, renameJournalToolbar, saveButton);
    }
    // getResourceName gives the qualified name of the failed id, so the message points at a
    // specific resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
