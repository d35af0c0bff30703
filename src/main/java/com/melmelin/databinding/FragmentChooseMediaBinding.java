/*
 * Holds typed references to the views of the fragment_choose_media layout, whose root is a
 * CoordinatorLayout. Callers either use an inflate overload, which inflates the layout and hands
 * the result to bind, or call bind directly on a view tree they already have. bind looks up
 * sixteen child ids in a fixed order and builds the holder only when every one is found; on the
 * first miss it throws instead. Every view field is final and set once in the private constructor,
 * and getRoot returns the same root view bind received, so the holder and the view tree stay
 * paired for their lifetime.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.melmelin.R;
import com.melmelin.ui.VideoPlayerRecyclerView;

/**
 * Immutable holder. Instances come only from bind, so a reference to one implies every listed view
 * was present under the root.
 */
public final class FragmentChooseMediaBinding implements ViewBinding {
  /**
   * The outermost layout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field here, it is filled only after a successful lookup, so it is never null
   * while the holder exists.
   */
  @NonNull
  public final ConstraintLayout albumSelectionBgProtection;

  @NonNull
  public final FrameLayout bottomNavigationContainer;

  @NonNull
  public final AppBarLayout chooseMediaAppbar;

  @NonNull
  public final BottomAppBar chooseMediaBottomBar;

  @NonNull
  public final AppCompatImageView chooseMediaNext;

  @NonNull
  public final ImageView chooseMediaPreview;

  @NonNull
  public final FrameLayout chooseMediaPreviewContainer;

  @NonNull
  public final RecyclerView chooseMediaRv;

  @NonNull
  public final Toolbar chooseMediaToolbar;

  /**
   * Declared with the app's VideoPlayerRecyclerView type, so the layout must declare that exact
   * class (or a subclass) for choose_media_viewpager or bind fails at the assignment.
   */
  @NonNull
  public final VideoPlayerRecyclerView chooseMediaViewpager;

  @NonNull
  public final MaterialCardView folderSelectionCard;

  @NonNull
  public final RecyclerView folderSelectionRv;

  @NonNull
  public final MaterialButton manageMediaSelectionButton;

  @NonNull
  public final TextView manageMediaSelectionTv;

  @NonNull
  public final MaterialCardView mediaReselectionLayout;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * Private, so bind is the only path in; it passes the views in the same order as the fields are
   * declared.
   */
  private FragmentChooseMediaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout albumSelectionBgProtection,
      @NonNull FrameLayout bottomNavigationContainer, @NonNull AppBarLayout chooseMediaAppbar,
      @NonNull BottomAppBar chooseMediaBottomBar, @NonNull AppCompatImageView chooseMediaNext,
      @NonNull ImageView chooseMediaPreview,
      @NonNull FrameLayout chooseMediaPreviewContainer, @NonNull RecyclerView chooseMediaRv,
      @NonNull Toolbar chooseMediaToolbar,
      @NonNull VideoPlayerRecyclerView chooseMediaViewpager,
      @NonNull MaterialCardView folderSelectionCard, @NonNull RecyclerView folderSelectionRv,
      @NonNull MaterialButton manageMediaSelectionButton, @NonNull TextView manageMediaSelectionTv,
      @NonNull MaterialCardView mediaReselectionLayout, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.albumSelectionBgProtection = albumSelectionBgProtection;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.chooseMediaAppbar = chooseMediaAppbar;
    this.chooseMediaBottomBar = chooseMediaBottomBar;
    this.chooseMediaNext = chooseMediaNext;
    this.chooseMediaPreview = chooseMediaPreview;
    this.chooseMediaPreviewContainer = chooseMediaPreviewContainer;
    this.chooseMediaRv = chooseMediaRv;
    this.chooseMediaToolbar = chooseMediaToolbar;
    this.chooseMediaViewpager = chooseMediaViewpager;
    this.folderSelectionCard = folderSelectionCard;
    this.folderSelectionRv = folderSelectionRv;
    this.manageMediaSelectionButton = manageMediaSelectionButton;
    this.manageMediaSelectionTv = manageMediaSelectionTv;
    this.mediaReselectionLayout = mediaReselectionLayout;
    this.navView = navView;
  }

  /**
   * Returns the CoordinatorLayout that bind cast from its argument, which is the view a fragment
   * would return as its content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must place it itself.
   */
  @NonNull
  public static FragmentChooseMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true; passing parent
   * still lets it build layout params for the root, and the attach is done afterwards by addView.
   * When attachToParent is true, parent has to be non-null.
   */
  @NonNull
  public static FragmentChooseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the missing-view check happen in bind, so both inflate overloads share one
    // failure path.
    return bind(root);
  }

  @NonNull
  public static FragmentChooseMediaBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // A break out of this labelled block skips the return and lands on the error path below;
    // lookups stop at the first miss, so later ids are never searched.
    missingId: {
      id = R.id.album_selection_bg_protection;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup. Its result type is inferred from the variable, so a
      // view of a different class under this id throws ClassCastException here.
      ConstraintLayout albumSelectionBgProtection = ViewBindings.findChildViewById(rootView, id);
      if (albumSelectionBgProtection == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_container;
      FrameLayout bottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.choose_media_appbar;
      AppBarLayout chooseMediaAppbar = ViewBindings.findChildViewById(rootView, id);
      if (chooseMediaAppbar == null) {
        break missingId;
      }

      id = R.id.choose_media_bottom_bar;
      BottomAppBar chooseMediaBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (chooseMediaBottomBar == null) {
        break missingId;
      }

      id = R.id.choose_media_next;
      AppCompatImageView chooseMediaNext = ViewBindings.findChildViewById(rootView, id);
      if (chooseMediaNext == null) {
        break missingId;
      }

      id = R.id.choose_media_preview;
      ImageView chooseMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (chooseMediaPreview == null) {
        break missingId;
      }

      id = R.id.choose_media_preview_container;
      FrameLayout chooseMediaPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseMediaPreviewContainer == null) {
        break missingId;
      }

      id = R.id.choose_media_rv;
      RecyclerView chooseMediaRv = ViewBindings.findChildViewById(rootView, id);
      if (chooseMediaRv == null) {
        break missingId;
      }

      id = R.id.choose_media_toolbar;
      Toolbar chooseMediaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chooseMediaToolbar == null) {
        break missingId;
      }

      id = R.id.choose_media_viewpager;
      // The lookup result is cast to the app's VideoPlayerRecyclerView, so a plain RecyclerView
      // under this id would fail at this assignment.
      VideoPlayerRecyclerView chooseMediaViewpager = ViewBindings.findChildViewById(rootView, id);
      if (chooseMediaViewpager == null) {
        break missingId;
      }

      id = R.id.folder_selection_card;
      MaterialCardView folderSelectionCard = ViewBindings.findChildViewById(rootView, id);
      if (folderSelectionCard == null) {
        break missingId;
      }

      id = R.id.folder_selection_rv;
      RecyclerView folderSelectionRv = ViewBindings.findChildViewById(rootView, id);
      if (folderSelectionRv == null) {
        break missingId;
      }

      id = R.id.manage_media_selection_button;
      MaterialButton manageMediaSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (manageMediaSelectionButton == null) {
        break missingId;
      }

      id = R.id.manage_media_selection_tv;
      TextView manageMediaSelectionTv = ViewBindings.findChildViewById(rootView, id);
      if (manageMediaSelectionTv == null) {
        break missingId;
      }

      id = R.id.media_reselection_layout;
      MaterialCardView mediaReselectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaReselectionLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast to CoordinatorLayout, so
      // a root of another class throws ClassCastException even though every child was found.
      return new FragmentChooseMediaBinding((CoordinatorLayout) rootView,
          albumSelectionBgProtection, bottomNavigationContainer, chooseMediaAppbar,
          chooseMediaBottomBar, chooseMediaNext, chooseMediaPreview, chooseMediaPreviewContainer,
          chooseMediaRv, chooseMediaToolbar, chooseMediaViewpager, folderSelectionCard,
          folderSelectionRv, manageMediaSelectionButton, manageMediaSelectionTv,
          mediaReselectionLayout, navView);
    }
    // Example: if choose_media_next is absent, id still equals R.id.choose_media_next,
    // getResourceName yields a name of the form package:id/choose_media_next, and the exception
    // reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
