/*
 * Holds direct references to the four child views of the vh_choose_media_pager_item layout, whose
 * root must be a ConstraintLayout. Callers either use one of the inflate overloads, which both end
 * in bind, or pass an already inflated view straight to bind. bind finds every child by its ID and
 * throws an exception naming the first ID it cannot find, so a returned instance always has every
 * field set.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class VhChooseMediaPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ipcCheckBox;

  @NonNull
  public final AppCompatImageView pagerItemImage;

  @NonNull
  public final AppCompatImageView pagerItemVideoPlayButton;

  @NonNull
  public final PlayerView pagerItemVideoPlayer;

  /**
   * Only bind calls this, and it has already checked each argument against null.
   */
  private VhChooseMediaPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ipcCheckBox, @NonNull AppCompatImageView pagerItemImage,
      @NonNull AppCompatImageView pagerItemVideoPlayButton,
      @NonNull PlayerView pagerItemVideoPlayer) {
    this.rootView = rootView;
    this.ipcCheckBox = ipcCheckBox;
    this.pagerItemImage = pagerItemImage;
    this.pagerItemVideoPlayButton = pagerItemVideoPlayButton;
    this.pagerItemVideoPlayer = pagerItemVideoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChooseMediaPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChooseMediaPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root. The
    // inflater is always told not to attach; the next step does that, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_choose_media_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChooseMediaPagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block, id names
    // exactly the view that was not found and no later lookup is tried.
    missingId: {
      id = R.id.ipc_check_box;
      CheckBox ipcCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ipcCheckBox == null) {
        break missingId;
      }

      id = R.id.pager_item_image;
      AppCompatImageView pagerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemImage == null) {
        break missingId;
      }

      id = R.id.pager_item_video_play_button;
      AppCompatImageView pagerItemVideoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemVideoPlayButton == null) {
        break missingId;
      }

      id = R.id.pager_item_video_player;
      PlayerView pagerItemVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemVideoPlayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all four children were found.
      return new VhChooseMediaPagerItemBinding((ConstraintLayout) rootView, ipcCheckBox,
          pagerItemImage, pagerItemVideoPlayButton, pagerItemVideoPlayer);
    }
    // getResourceName turns the numeric ID into its full resource name, for example one ending in
    // id/pager_item_image when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
