/*
 * Binds the settings screen, a CoordinatorLayout root with a list, two text views, a toolbar and a
 * nested progress-loader layout. The inflate overloads inflate the layout and pass its root to
 * bind, which resolves each child by ID and throws on the first missing one. The progress loader
 * is held as a ProgressLoaderBinding, built from the view found under its ID, rather than as a
 * plain view.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Created in bind by passing the view found under R.id.progress_loader to
   * ProgressLoaderBinding.bind.
   */
  @NonNull
  public final ProgressLoaderBinding progressLoader;

  @NonNull
  public final TextView settingsInfo;

  @NonNull
  public final RecyclerView settingsRecycler;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final Toolbar settingsToolbar;

  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressLoaderBinding progressLoader, @NonNull TextView settingsInfo,
      @NonNull RecyclerView settingsRecycler, @NonNull TextView settingsTitle,
      @NonNull Toolbar settingsToolbar) {
    this.rootView = rootView;
    this.progressLoader = progressLoader;
    this.settingsInfo = settingsInfo;
    this.settingsRecycler = settingsRecycler;
    this.settingsTitle = settingsTitle;
    this.settingsToolbar = settingsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; attachment, if requested, is done by
    // addView, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The loader is checked first, and its nested binding is made before the other IDs are
      // looked up, so whatever ProgressLoaderBinding.bind does runs ahead of the remaining checks.
      id = R.id.progress_loader;
      View progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }
      ProgressLoaderBinding binding_progressLoader = ProgressLoaderBinding.bind(progressLoader);

      id = R.id.settings_info;
      TextView settingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingsInfo == null) {
        break missingId;
      }

      id = R.id.settings_recycler;
      RecyclerView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.settings_toolbar;
      Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CoordinatorLayout.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, binding_progressLoader,
          settingsInfo, settingsRecycler, settingsTitle, settingsToolbar);
    }
    // id holds the ID whose lookup failed; it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
