/*
 * Binds a feedback form layout with a ConstraintLayout root holding text views, an image view, a
 * button and three input pairs, each a TextInputLayout with its TextInputEditText. Callers get an
 * instance from an inflate overload, which inflates the layout and passes its root to bind, or by
 * calling bind on an existing view. bind looks up all eleven children by ID in a fixed order and
 * either returns a binding with every field set or throws naming the first absent ID.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelin.R;

public final class FragmentSentryUserFeedbackBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed ConstraintLayout because bind casts the root
   * to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView feedbackMessageTv;

  @NonNull
  public final TextView feedbackTitleTv;

  @NonNull
  public final AppCompatButton submitBtn;

  /**
   * Each input has two fields bound from separate IDs, the edit field and its enclosing layout;
   * neither is derived from the other, so both IDs must exist in the layout.
   */
  @NonNull
  public final TextInputEditText userFeedbackCommentTie;

  @NonNull
  public final TextInputLayout userFeedbackCommentTil;

  @NonNull
  public final TextInputEditText userFeedbackEmailTie;

  @NonNull
  public final TextInputLayout userFeedbackEmailTil;

  @NonNull
  public final TextInputEditText userFeedbackNameTie;

  @NonNull
  public final TextInputLayout userFeedbackNameTil;

  private FragmentSentryUserFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull ImageView closeButton,
      @NonNull TextView feedbackMessageTv, @NonNull TextView feedbackTitleTv,
      @NonNull AppCompatButton submitBtn, @NonNull TextInputEditText userFeedbackCommentTie,
      @NonNull TextInputLayout userFeedbackCommentTil,
      @NonNull TextInputEditText userFeedbackEmailTie,
      @NonNull TextInputLayout userFeedbackEmailTil, @NonNull TextInputEditText userFeedbackNameTie,
      @NonNull TextInputLayout userFeedbackNameTil) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.closeButton = closeButton;
    this.feedbackMessageTv = feedbackMessageTv;
    this.feedbackTitleTv = feedbackTitleTv;
    this.submitBtn = submitBtn;
    this.userFeedbackCommentTie = userFeedbackCommentTie;
    this.userFeedbackCommentTil = userFeedbackCommentTil;
    this.userFeedbackEmailTie = userFeedbackEmailTie;
    this.userFeedbackEmailTil = userFeedbackEmailTil;
    this.userFeedbackNameTie = userFeedbackNameTie;
    this.userFeedbackNameTil = userFeedbackNameTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentryUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentryUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's root rather than the
    // parent; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_sentry_user_feedback, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentryUserFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Lookups run in declaration order, from cancel_tv to user_feedback_name_til, and id is
    // reassigned before each, so when several views are missing only the first in this order is
    // reported.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.feedback_message_tv;
      TextView feedbackMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMessageTv == null) {
        break missingId;
      }

      id = R.id.feedback_title_tv;
      TextView feedbackTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitleTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The comment, email and name pairs are each checked edit field first, then layout.
      id = R.id.user_feedback_comment_tie;
      TextInputEditText userFeedbackCommentTie = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackCommentTie == null) {
        break missingId;
      }

      id = R.id.user_feedback_comment_til;
      TextInputLayout userFeedbackCommentTil = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackCommentTil == null) {
        break missingId;
      }

      id = R.id.user_feedback_email_tie;
      TextInputEditText userFeedbackEmailTie = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackEmailTie == null) {
        break missingId;
      }

      id = R.id.user_feedback_email_til;
      TextInputLayout userFeedbackEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackEmailTil == null) {
        break missingId;
      }

      id = R.id.user_feedback_name_tie;
      TextInputEditText userFeedbackNameTie = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackNameTie == null) {
        break missingId;
      }

      id = R.id.user_feedback_name_til;
      TextInputLayout userFeedbackNameTil = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackNameTil == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSentryUserFeedbackBinding((ConstraintLayout) rootView, cancelTv,
          closeButton, feedbackMessageTv, feedbackTitleTv, submitBtn, userFeedbackCommentTie,
          userFeedbackCommentTil, userFeedbackEmailTie, userFeedbackEmailTil, userFeedbackNameTie,
          userFeedbackNameTil);
    }
    // Turns the numeric ID into its full resource name for the message; for example, a missing
    // submit button reports the name of R.id.submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
