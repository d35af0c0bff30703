/*
 * Binds the fragment_celebration_onboarding layout: a close image, a Guideline, a button and two
 * text views under a ConstraintLayout root. inflate produces the tree, optionally attaches it to a
 * parent, then passes it to bind. bind requires all five ids, checked one after another, before
 * constructing the immutable holder. A missing one raises a NullPointerException carrying its
 * resource name.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentCelebrationOnboardingBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * A Guideline is a View, so it is found by id like the widgets, and its absence fails binding
   * just the same.
   */
  @NonNull
  public final Guideline hgl;

  @NonNull
  public final AppCompatButton letsGoButton;

  @NonNull
  public final TextView youreInCopy;

  @NonNull
  public final TextView youreInTitle;

  /**
   * bind is the only caller, so every field is guaranteed non-null.
   */
  private FragmentCelebrationOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull Guideline hgl,
      @NonNull AppCompatButton letsGoButton, @NonNull TextView youreInCopy,
      @NonNull TextView youreInTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.hgl = hgl;
    this.letsGoButton = letsGoButton;
    this.youreInCopy = youreInCopy;
    this.youreInTitle = youreInTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCelebrationOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCelebrationOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; the check below adds the root by hand and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_celebration_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCelebrationOnboardingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups stop at the first null. If hgl is missing, lets_go_button, youre_in_copy and
    // youre_in_title are skipped, and id stays on hgl for the message.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.hgl;
      Guideline hgl = ViewBindings.findChildViewById(rootView, id);
      if (hgl == null) {
        break missingId;
      }

      id = R.id.lets_go_button;
      // The view must be an AppCompatButton or a subclass, since it is stored under that type
      // unchecked.
      AppCompatButton letsGoButton = ViewBindings.findChildViewById(rootView, id);
      if (letsGoButton == null) {
        break missingId;
      }

      id = R.id.youre_in_copy;
      TextView youreInCopy = ViewBindings.findChildViewById(rootView, id);
      if (youreInCopy == null) {
        break missingId;
      }

      id = R.id.youre_in_title;
      TextView youreInTitle = ViewBindings.findChildViewById(rootView, id);
      if (youreInTitle == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast requires a ConstraintLayout root.
      return new FragmentCelebrationOnboardingBinding((ConstraintLayout) rootView, closeButton, hgl,
          letsGoButton, youreInCopy, youreInTitle);
    }
    // Maps the numeric id to its resource name so the thrown message identifies the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
