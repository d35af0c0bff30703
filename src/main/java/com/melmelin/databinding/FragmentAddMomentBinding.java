/*
 * Gives typed access to the views of the fragment_add_moment layout. A caller either inflates the
 * layout through inflate, which hands the new tree to bind, or passes an existing tree to bind
 * directly. bind looks up four children in a fixed order and turns the memories_loader child into
 * a nested ProgressLoaderBinding. It builds an instance only when every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentAddMomentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding made from the memories_loader child, not that child view itself.
   */
  @NonNull
  public final ProgressLoaderBinding memoriesLoader;

  @NonNull
  public final LinearLayout momentContainer;

  @NonNull
  public final AppCompatImageView uploadMoment;

  @NonNull
  public final Toolbar uploadMomentToolbar;

  private FragmentAddMomentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressLoaderBinding memoriesLoader, @NonNull LinearLayout momentContainer,
      @NonNull AppCompatImageView uploadMoment, @NonNull Toolbar uploadMomentToolbar) {
    this.rootView = rootView;
    this.memoriesLoader = memoriesLoader;
    this.momentContainer = momentContainer;
    this.uploadMoment = uploadMoment;
    this.uploadMomentToolbar = uploadMomentToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than parent; parent
    // only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_add_moment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMomentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.memories_loader;
      View memoriesLoader = ViewBindings.findChildViewById(rootView, id);
      if (memoriesLoader == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method before the remaining lookups run.
      ProgressLoaderBinding binding_memoriesLoader = ProgressLoaderBinding.bind(memoriesLoader);

      id = R.id.moment_container;
      LinearLayout momentContainer = ViewBindings.findChildViewById(rootView, id);
      if (momentContainer == null) {
        break missingId;
      }

      id = R.id.upload_moment;
      AppCompatImageView uploadMoment = ViewBindings.findChildViewById(rootView, id);
      if (uploadMoment == null) {
        break missingId;
      }

      id = R.id.upload_moment_toolbar;
      Toolbar uploadMomentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uploadMomentToolbar == null) {
        break missingId;
      }

      return new FragmentAddMomentBinding((CoordinatorLayout) rootView, binding_memoriesLoader,
          momentContainer, uploadMoment, uploadMomentToolbar);
    }
    // Only reached by a break, when id still names the failed lookup: with memories_loader present
    // but moment_container absent, the message carries moment_container's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
