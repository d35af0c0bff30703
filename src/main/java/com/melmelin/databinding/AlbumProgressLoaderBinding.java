/*
 * Wraps the album_progress_loader layout, a LinearLayout holding one ProgressBar, in a typed
 * holder. inflate builds the views and hands them to bind. bind requires the progress bar and
 * throws a NullPointerException with its resource name if it is absent.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class AlbumProgressLoaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar progressBar;

  private AlbumProgressLoaderBinding(LinearLayout rootView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AlbumProgressLoaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlbumProgressLoaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached against parent so params are applied while the returned root stays the
    // LinearLayout.
    View root = inflater.inflate(R.layout.album_progress_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlbumProgressLoaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; another root type throws
      // ClassCastException.
      return new AlbumProgressLoaderBinding((LinearLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
