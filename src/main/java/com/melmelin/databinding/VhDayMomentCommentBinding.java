/*
 * Binds the vh_day_moment_comment layout, rooted in a ConstraintLayout, to eight of its child
 * views, including a constraint Barrier. The inflate overloads both end in bind. bind finds each
 * child by ID and either builds the binding with all of them or throws naming the first ID it
 * could not find. Because the Barrier is required like every other view, a layout without
 * R.id.barrier fails to bind.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class VhDayMomentCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views rather than showing content,
   * yet bind still requires it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView dayMomentCommentDetails;

  @NonNull
  public final ImageView dayMomentCommentUserImage;

  @NonNull
  public final TextView dayMomentPostTimestamp;

  @NonNull
  public final TextView dayMomentPostUsername;

  @NonNull
  public final MaterialButton dayMomentReplyButton;

  @NonNull
  public final ImageView deleteComment;

  @NonNull
  public final MaterialTextView showMore;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private VhDayMomentCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView dayMomentCommentDetails, @NonNull ImageView dayMomentCommentUserImage,
      @NonNull TextView dayMomentPostTimestamp, @NonNull TextView dayMomentPostUsername,
      @NonNull MaterialButton dayMomentReplyButton, @NonNull ImageView deleteComment,
      @NonNull MaterialTextView showMore) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dayMomentCommentDetails = dayMomentCommentDetails;
    this.dayMomentCommentUserImage = dayMomentCommentUserImage;
    this.dayMomentPostTimestamp = dayMomentPostTimestamp;
    this.dayMomentPostUsername = dayMomentPostUsername;
    this.dayMomentReplyButton = dayMomentReplyButton;
    this.deleteComment = deleteComment;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDayMomentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDayMomentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only shapes the root's layout params here.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.vh_day_moment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDayMomentCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search and the block is left at the first null. After a break, id
    // therefore identifies the view that was not found, and the lookups after it never run.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.day_moment_comment_details;
      TextView dayMomentCommentDetails = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentCommentDetails == null) {
        break missingId;
      }

      id = R.id.day_moment_comment_user_image;
      ImageView dayMomentCommentUserImage = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentCommentUserImage == null) {
        break missingId;
      }

      id = R.id.day_moment_post_timestamp;
      TextView dayMomentPostTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentPostTimestamp == null) {
        break missingId;
      }

      id = R.id.day_moment_post_username;
      TextView dayMomentPostUsername = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentPostUsername == null) {
        break missingId;
      }

      // The declared type comes from the layout; a view with this ID that is not a MaterialButton
      // causes a ClassCastException here, not the missing-view error.
      id = R.id.day_moment_reply_button;
      MaterialButton dayMomentReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentReplyButton == null) {
        break missingId;
      }

      id = R.id.delete_comment;
      ImageView deleteComment = ViewBindings.findChildViewById(rootView, id);
      if (deleteComment == null) {
        break missingId;
      }

      id = R.id.show_more;
      MaterialTextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new VhDayMomentCommentBinding((ConstraintLayout) rootView, barrier,
          dayMomentCommentDetails, dayMomentCommentUserImage, dayMomentPostTimestamp,
          dayMomentPostUsername, dayMomentReplyButton, deleteComment, showMore);
    }
    // Converts the failing ID to its resource name so the exception message reads, for example, as
    // a name ending in id/show_more rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
