/*
 * Binds the feedback-submitted layout and exposes its root and four child views as typed final
 * fields. inflate builds the view tree and hands it to bind. bind looks up every required child
 * and builds the instance only when all four are present. A missing child raises
 * NullPointerException naming its resource id instead of leaving a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentFeedbackSubmittedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final TextView feedbackSubmittedTv;

  private FragmentFeedbackSubmittedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIv, @NonNull ImageView closeButton,
      @NonNull AppCompatButton doneBtn, @NonNull TextView feedbackSubmittedTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.closeButton = closeButton;
    this.doneBtn = doneBtn;
    this.feedbackSubmittedTv = feedbackSubmittedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout parameters for the root,
    // and nothing is attached; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback_submitted, parent, false);
    // The parent is used for adding only when attachToParent is true, so passing true with a null
    // parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackSubmittedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Any failed lookup jumps straight to the error path with id still holding the id that was not
    // found. For example, if close_button is absent, check_iv has already been found, the later
    // lookups never run, and the message names close_button.
    missingId: {
      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_btn;
      AppCompatButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.feedback_submitted_tv;
      TextView feedbackSubmittedTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmittedTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here even after
      // every lookup succeeded.
      return new FragmentFeedbackSubmittedBinding((ConstraintLayout) rootView, checkIv, closeButton,
          doneBtn, feedbackSubmittedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
