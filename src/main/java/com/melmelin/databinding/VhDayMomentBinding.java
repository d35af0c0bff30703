/*
 * Binds the vh_day_moment layout, whose root is a MaterialCardView, to twenty typed references to
 * its child views. inflate(LayoutInflater) delegates to the three-argument inflate, which inflates
 * the layout and hands the root to bind; bind can also be called on a view inflated elsewhere.
 * bind looks the children up one by one in a fixed order and throws on the first one it cannot
 * find, so no instance exists with a null field. The fields are public and final, so callers read
 * them directly and cannot replace them after binding.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class VhDayMomentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView commentReplyCancel;

  /**
   * One of three ConstraintLayout children bound here, with dayMomentSocialContainer and
   * userCommentContainer; each is a separate view found by its own ID.
   */
  @NonNull
  public final ConstraintLayout commentReplyContainer;

  @NonNull
  public final MaterialTextView commentReplyText;

  @NonNull
  public final MaterialTextView dayMomentCaption;

  @NonNull
  public final MaterialTextView dayMomentCommentCount;

  @NonNull
  public final AppCompatImageView dayMomentCommentIcon;

  /**
   * Bound as a plain view. This class sets no adapter or layout manager on it, so it shows no rows
   * until a caller supplies them.
   */
  @NonNull
  public final RecyclerView dayMomentCommentRecycler;

  /**
   * The only editable text view in this binding; the other text fields are MaterialTextView or
   * TextView.
   */
  @NonNull
  public final EditText dayMomentCommentText;

  @NonNull
  public final AppCompatImageView dayMomentImage;

  @NonNull
  public final AppCompatImageView dayMomentLike;

  @NonNull
  public final MaterialTextView dayMomentLikeCount;

  @NonNull
  public final AppCompatImageView dayMomentMenu;

  /**
   * Declared as a plain TextView, unlike the MaterialTextView fields around it, so through this
   * field callers get only the TextView API.
   */
  @NonNull
  public final TextView dayMomentPost;

  @NonNull
  public final AppCompatImageView dayMomentPostUser;

  @NonNull
  public final MaterialTextView dayMomentPostUsername;

  @NonNull
  public final ConstraintLayout dayMomentSocialContainer;

  @NonNull
  public final AppCompatImageView dayMomentUser;

  @NonNull
  public final MaterialTextView hiddenMomentTitle;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final ConstraintLayout userCommentContainer;

  /**
   * Takes the views in the same order that bind finds them. Because it is private, bind is the
   * only way to build an instance.
   */
  private VhDayMomentBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView commentReplyCancel,
      @NonNull ConstraintLayout commentReplyContainer, @NonNull MaterialTextView commentReplyText,
      @NonNull MaterialTextView dayMomentCaption, @NonNull MaterialTextView dayMomentCommentCount,
      @NonNull AppCompatImageView dayMomentCommentIcon,
      @NonNull RecyclerView dayMomentCommentRecycler, @NonNull EditText dayMomentCommentText,
      @NonNull AppCompatImageView dayMomentImage, @NonNull AppCompatImageView dayMomentLike,
      @NonNull MaterialTextView dayMomentLikeCount, @NonNull AppCompatImageView dayMomentMenu,
      @NonNull TextView dayMomentPost, @NonNull AppCompatImageView dayMomentPostUser,
      @NonNull MaterialTextView dayMomentPostUsername,
      @NonNull ConstraintLayout dayMomentSocialContainer, @NonNull AppCompatImageView dayMomentUser,
      @NonNull MaterialTextView hiddenMomentTitle, @NonNull AppCompatImageView playButton,
      @NonNull ConstraintLayout userCommentContainer) {
    // Only stores references; no view is changed, so binding leaves the inflated hierarchy as it
    // was.
    this.rootView = rootView;
    this.commentReplyCancel = commentReplyCancel;
    this.commentReplyContainer = commentReplyContainer;
    this.commentReplyText = commentReplyText;
    this.dayMomentCaption = dayMomentCaption;
    this.dayMomentCommentCount = dayMomentCommentCount;
    this.dayMomentCommentIcon = dayMomentCommentIcon;
    this.dayMomentCommentRecycler = dayMomentCommentRecycler;
    this.dayMomentCommentText = dayMomentCommentText;
    this.dayMomentImage = dayMomentImage;
    this.dayMomentLike = dayMomentLike;
    this.dayMomentLikeCount = dayMomentLikeCount;
    this.dayMomentMenu = dayMomentMenu;
    this.dayMomentPost = dayMomentPost;
    this.dayMomentPostUser = dayMomentPostUser;
    this.dayMomentPostUsername = dayMomentPostUsername;
    this.dayMomentSocialContainer = dayMomentSocialContainer;
    this.dayMomentUser = dayMomentUser;
    this.hiddenMomentTitle = hiddenMomentTitle;
    this.playButton = playButton;
    this.userCommentContainer = userCommentContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDayMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card's root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDayMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // of the parent's type for the card. The explicit addView below does the attaching, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_day_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDayMomentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to the same error path after it. id is assigned
    // before each search, so it still holds the failing ID after the break.
    missingId: {
      // Lookups run in alphabetical order of ID name. When several views are absent, the error
      // names the alphabetically first one, for example comment_reply_cancel rather than
      // play_button.
      id = R.id.comment_reply_cancel;
      AppCompatImageView commentReplyCancel = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyCancel == null) {
        break missingId;
      }

      id = R.id.comment_reply_container;
      ConstraintLayout commentReplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyContainer == null) {
        break missingId;
      }

      id = R.id.comment_reply_text;
      MaterialTextView commentReplyText = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyText == null) {
        break missingId;
      }

      id = R.id.day_moment_caption;
      MaterialTextView dayMomentCaption = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentCaption == null) {
        break missingId;
      }

      id = R.id.day_moment_comment_count;
      MaterialTextView dayMomentCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentCommentCount == null) {
        break missingId;
      }

      id = R.id.day_moment_comment_icon;
      AppCompatImageView dayMomentCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentCommentIcon == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so if a view with this ID exists but is not a
      // RecyclerView, this assignment throws ClassCastException instead of reaching the break.
      id = R.id.day_moment_comment_recycler;
      RecyclerView dayMomentCommentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentCommentRecycler == null) {
        break missingId;
      }

      id = R.id.day_moment_comment_text;
      EditText dayMomentCommentText = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentCommentText == null) {
        break missingId;
      }

      id = R.id.day_moment_image;
      AppCompatImageView dayMomentImage = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentImage == null) {
        break missingId;
      }

      id = R.id.day_moment_like;
      AppCompatImageView dayMomentLike = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentLike == null) {
        break missingId;
      }

      id = R.id.day_moment_like_count;
      MaterialTextView dayMomentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentLikeCount == null) {
        break missingId;
      }

      id = R.id.day_moment_menu;
      AppCompatImageView dayMomentMenu = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentMenu == null) {
        break missingId;
      }

      id = R.id.day_moment_post;
      TextView dayMomentPost = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentPost == null) {
        break missingId;
      }

      id = R.id.day_moment_post_user;
      AppCompatImageView dayMomentPostUser = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentPostUser == null) {
        break missingId;
      }

      id = R.id.day_moment_post_username;
      MaterialTextView dayMomentPostUsername = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentPostUsername == null) {
        break missingId;
      }

      id = R.id.day_moment_social_container;
      ConstraintLayout dayMomentSocialContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentSocialContainer == null) {
        break missingId;
      }

      id = R.id.day_moment_user;
      AppCompatImageView dayMomentUser = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentUser == null) {
        break missingId;
      }

      id = R.id.hidden_moment_title;
      MaterialTextView hiddenMomentTitle = ViewBindings.findChildViewById(rootView, id);
      if (hiddenMomentTitle == null) {
        break missingId;
      }

      id = R.id.play_button;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.user_comment_container;
      ConstraintLayout userCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (userCommentContainer == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose top element is not a MaterialCardView
      // fails with ClassCastException even when all twenty children were found.
      return new VhDayMomentBinding((MaterialCardView) rootView, commentReplyCancel,
          commentReplyContainer, commentReplyText, dayMomentCaption, dayMomentCommentCount,
          dayMomentCommentIcon, dayMomentCommentRecycler, dayMomentCommentText, dayMomentImage,
          dayMomentLike, dayMomentLikeCount, dayMomentMenu, dayMomentPost, dayMomentPostUser,
          dayMomentPostUsername, dayMomentSocialContainer, dayMomentUser, hiddenMomentTitle,
          playButton, userCommentContainer);
    }
    // Reached only through a break. The resource name replaces the bare integer so the message
    // shows a readable ID, for example one ending in id/day_moment_like.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a layout that
    // lacks one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
