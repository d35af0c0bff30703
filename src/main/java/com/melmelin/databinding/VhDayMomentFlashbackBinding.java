/*
 * Inflates or wraps the flashback card layout and hands back typed references to its views, so
 * callers avoid repeated ID searches. Both inflate overloads end in bind. bind looks up each
 * required child by ID and throws a NullPointerException naming the first one that is absent. The
 * container reference is the root view itself, so it needs no lookup, and the constructor runs
 * only after every lookup succeeds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class VhDayMomentFlashbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(); bind casts the root to fill it rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout dayFlashContainer;

  @NonNull
  public final TextView flashbackCardTimeAgo;

  @NonNull
  public final MaterialTextView flashbackCardTitle;

  @NonNull
  public final ImageView flashbackIcon;

  @NonNull
  public final ShapeableImageView flashbackImage;

  @NonNull
  public final LinearLayout flashbackTextLayout;

  private VhDayMomentFlashbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dayFlashContainer, @NonNull TextView flashbackCardTimeAgo,
      @NonNull MaterialTextView flashbackCardTitle, @NonNull ImageView flashbackIcon,
      @NonNull ShapeableImageView flashbackImage, @NonNull LinearLayout flashbackTextLayout) {
    this.rootView = rootView;
    this.dayFlashContainer = dayFlashContainer;
    this.flashbackCardTimeAgo = flashbackCardTimeAgo;
    this.flashbackCardTitle = flashbackCardTitle;
    this.flashbackIcon = flashbackIcon;
    this.flashbackImage = flashbackImage;
    this.flashbackTextLayout = flashbackTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDayMomentFlashbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the root gets no LayoutParams from
    // its XML attributes until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDayMomentFlashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. The parent only supplies LayoutParams and the
    // explicit addView below does the attaching, so root stays the inflated card rather than the
    // parent. attachToParent true with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.vh_day_moment_flashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDayMomentFlashbackBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so a break leaves id on the
    // first missing view for the code after the block.
    missingId: {
      // The cast throws ClassCastException if the layout's root isn't a ConstraintLayout; no child
      // search is made for this reference.
      ConstraintLayout dayFlashContainer = (ConstraintLayout) rootView;

      id = R.id.flashback_card_time_ago;
      // findChildViewById searches the root's children and their descendants. The generic result
      // is cast on assignment, so a view of another class under this ID fails here with
      // ClassCastException.
      TextView flashbackCardTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (flashbackCardTimeAgo == null) {
        break missingId;
      }

      id = R.id.flashback_card_title;
      MaterialTextView flashbackCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (flashbackCardTitle == null) {
        break missingId;
      }

      id = R.id.flashback_icon;
      ImageView flashbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashbackIcon == null) {
        break missingId;
      }

      id = R.id.flashback_image;
      ShapeableImageView flashbackImage = ViewBindings.findChildViewById(rootView, id);
      if (flashbackImage == null) {
        break missingId;
      }

      id = R.id.flashback_text_layout;
      LinearLayout flashbackTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashbackTextLayout == null) {
        break missingId;
      }

      return new VhDayMomentFlashbackBinding((ConstraintLayout) rootView, dayFlashContainer,
          flashbackCardTimeAgo, flashbackCardTitle, flashbackIcon, flashbackImage,
          flashbackTextLayout);
    }
    // Example: if flashback_icon is absent, id still holds R.id.flashback_icon, and
    // getResourceName gives a name of the form package:id/flashback_icon for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
