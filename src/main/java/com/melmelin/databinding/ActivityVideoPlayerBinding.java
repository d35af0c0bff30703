/*
 * Binds the activity_video_player layout to a media3 PlayerView and a toolbar. inflate builds the
 * tree and calls bind, which finds both views by ID, checking the player first. bind throws a
 * NullPointerException naming the first missing ID; otherwise the private constructor stores both
 * views with the ConstraintLayout root.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Only the view is held here; attaching a player instance to it is left to the caller.
   */
  public final PlayerView videoPlayer;

  public final Toolbar videoViewerToolbar;

  private ActivityVideoPlayerBinding(ConstraintLayout rootView,
      PlayerView videoPlayer, Toolbar videoViewerToolbar) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.videoViewerToolbar = videoViewerToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without receiving the view, so bind always sees the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVideoPlayerBinding bind(View rootView) {
    int id;
    // If both views are missing, only video_player is reported, since it is checked first.
    missingId: {
      id = R.id.video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_viewer_toolbar;
      Toolbar videoViewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (videoViewerToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, videoPlayer,
          videoViewerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
