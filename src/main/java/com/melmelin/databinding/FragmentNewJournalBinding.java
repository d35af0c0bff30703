/*
 * Binds the six views of the fragment_new_journal layout, whose root is a LinearLayout: a toolbar,
 * a title, two image views, a TextInputLayout and a TextInputEditText. inflate builds the tree
 * from R.layout.fragment_new_journal, optionally adds it to a parent, and hands it to bind. bind
 * can also be called directly on an existing tree. Views are resolved in a fixed order, and the
 * first one missing aborts with an exception naming its id.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelin.R;

public final class FragmentNewJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Both the TextInputLayout and the TextInputEditText are kept, each found by its own id. The
   * entered text lives in journalNameInput, the EditText.
   */
  @NonNull
  public final TextInputLayout journalName;

  @NonNull
  public final TextInputEditText journalNameInput;

  @NonNull
  public final TextView newJournalTitle;

  @NonNull
  public final Toolbar newJournalToolbar;

  @NonNull
  public final ImageView nextButton;

  /**
   * Private so that only bind, after all six lookups succeed, creates instances.
   */
  private FragmentNewJournalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextInputLayout journalName,
      @NonNull TextInputEditText journalNameInput, @NonNull TextView newJournalTitle,
      @NonNull Toolbar newJournalToolbar, @NonNull ImageView nextButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.journalName = journalName;
    this.journalNameInput = journalNameInput;
    this.newJournalTitle = newJournalTitle;
    this.newJournalToolbar = newJournalToolbar;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only provides layout params, and attachment is done
    // explicitly in the next step.
    View root = inflater.inflate(R.layout.fragment_new_journal, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewJournalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. When a result is null, break leaves the block with id naming
    // that view, and the views after it are not checked.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      id = R.id.new_journal_title;
      TextView newJournalTitle = ViewBindings.findChildViewById(rootView, id);
      if (newJournalTitle == null) {
        break missingId;
      }

      id = R.id.new_journal_toolbar;
      Toolbar newJournalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newJournalToolbar == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other root type throws ClassCastException
      // here.
      return new FragmentNewJournalBinding((LinearLayout) rootView, closeButton, journalName,
          journalNameInput, newJournalTitle, newJournalToolbar, nextButton);
    }
    // Example: if journal_name_input is missing after close_button and journal_name were found, id
    // equals R.id.journal_name_input. Its full resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
