/*
 * Binds the vh_day_moment_comment_reply layout to its ConstraintLayout root, which is exposed
 * twice, and to five child views. Both inflate overloads end in bind, which casts the root first
 * and then checks the children in a fixed order. It throws naming the first ID it cannot find, so
 * every field of a returned binding is set.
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

import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class VhDayMomentCommentReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * searching the children for it.
   */
  @NonNull
  public final ConstraintLayout commentReplyContainer;

  @NonNull
  public final TextView dayMomentCommentReplyDetails;

  @NonNull
  public final ImageView dayMomentCommentReplyUserImage;

  @NonNull
  public final TextView dayMomentPostReplyTimestamp;

  @NonNull
  public final TextView dayMomentPostReplyUsername;

  /**
   * Shares the delete_comment ID name with VhDayMomentCommentBinding. Each binding still gets the
   * view from its own layout because lookups search only the given root's children.
   */
  @NonNull
  public final ImageView deleteComment;

  @NonNull
  public final MaterialTextView showMore;

  /**
   * Private; bind passes the root twice, once as rootView and once as commentReplyContainer.
   */
  private VhDayMomentCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentReplyContainer,
      @NonNull TextView dayMomentCommentReplyDetails,
      @NonNull ImageView dayMomentCommentReplyUserImage,
      @NonNull TextView dayMomentPostReplyTimestamp, @NonNull TextView dayMomentPostReplyUsername,
      @NonNull ImageView deleteComment, @NonNull MaterialTextView showMore) {
    this.rootView = rootView;
    this.commentReplyContainer = commentReplyContainer;
    this.dayMomentCommentReplyDetails = dayMomentCommentReplyDetails;
    this.dayMomentCommentReplyUserImage = dayMomentCommentReplyUserImage;
    this.dayMomentPostReplyTimestamp = dayMomentPostReplyTimestamp;
    this.dayMomentPostReplyUsername = dayMomentPostReplyUsername;
    this.deleteComment = deleteComment;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDayMomentCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDayMomentCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent is used only for layout params, and it must be non-null
    // when attachToParent is true because of the addView call.
    View root = inflater.inflate(R.layout.vh_day_moment_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDayMomentCommentReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Runs before any lookup, so a root of another type fails with ClassCastException before any
      // child is checked. The root needs no null test because it is the view that bind was given.
      ConstraintLayout commentReplyContainer = (ConstraintLayout) rootView;

      // From here on, id is set before each search so that a break leaves the failing ID in id.
      id = R.id.day_moment_comment_reply_details;
      TextView dayMomentCommentReplyDetails = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentCommentReplyDetails == null) {
        break missingId;
      }

      id = R.id.day_moment_comment_reply_user_image;
      ImageView dayMomentCommentReplyUserImage = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentCommentReplyUserImage == null) {
        break missingId;
      }

      id = R.id.day_moment_post_reply_timestamp;
      TextView dayMomentPostReplyTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentPostReplyTimestamp == null) {
        break missingId;
      }

      id = R.id.day_moment_post_reply_username;
      TextView dayMomentPostReplyUsername = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentPostReplyUsername == null) {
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

      // rootView is cast a second time here, so both constructor arguments are the same
      // ConstraintLayout instance.
      return new VhDayMomentCommentReplyBinding((ConstraintLayout) rootView, commentReplyContainer,
          dayMomentCommentReplyDetails, dayMomentCommentReplyUserImage, dayMomentPostReplyTimestamp,
          dayMomentPostReplyUsername, deleteComment, showMore);
    }
    // Reached only after a break. The resource name gives a readable message, for example one
    // ending in id/show_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
