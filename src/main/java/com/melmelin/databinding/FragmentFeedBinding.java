/*
 * Wraps the fragment_feed layout, whose root is a SwipeRefreshLayout, in a binding object with a
 * typed field for each required view. inflate produces the tree and sends its root to bind. bind
 * finds the children in a fixed order and wraps the no-memories container in a nested
 * NoMemoriesToShowLayoutBinding. It reuses the root itself as the swipe-to-refresh field. The
 * first missing ID stops the process and is reported by resource name in a NullPointerException.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melmelin.R;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final Guideline arrowVgl;

  @NonNull
  public final BottomNavigationView bottomNavPlaceholder;

  @NonNull
  public final TextView createLabelTv;

  @NonNull
  public final RecyclerView feedRecycler;

  @NonNull
  public final ImageView feedWelcomeBeanImg;

  @NonNull
  public final ProgressBar headerLoadingPb;

  @NonNull
  public final ImageView mainImg;

  @NonNull
  public final NoMemoriesToShowLayoutBinding noMemoriesContainer;

  @NonNull
  public final ConstraintLayout noMemoryCl;

  /**
   * Holds the same object as rootView, so getRoot and this field refer to one SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final View topBorder;

  /**
   * Called only from bind once every lookup has succeeded; the root is passed twice, once as
   * rootView and once as swipeToRefresh.
   */
  private FragmentFeedBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView arrowIv,
      @NonNull Guideline arrowVgl, @NonNull BottomNavigationView bottomNavPlaceholder,
      @NonNull TextView createLabelTv, @NonNull RecyclerView feedRecycler,
      @NonNull ImageView feedWelcomeBeanImg, @NonNull ProgressBar headerLoadingPb,
      @NonNull ImageView mainImg, @NonNull NoMemoriesToShowLayoutBinding noMemoriesContainer,
      @NonNull ConstraintLayout noMemoryCl, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull View topBorder) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.arrowVgl = arrowVgl;
    this.bottomNavPlaceholder = bottomNavPlaceholder;
    this.createLabelTv = createLabelTv;
    this.feedRecycler = feedRecycler;
    this.feedWelcomeBeanImg = feedWelcomeBeanImg;
    this.headerLoadingPb = headerLoadingPb;
    this.mainImg = mainImg;
    this.noMemoriesContainer = noMemoriesContainer;
    this.noMemoryCl = noMemoryCl;
    this.swipeToRefresh = swipeToRefresh;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; parent only shapes layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.arrow_vgl;
      // The type check comes from the assignment, so a view with this ID that is not a Guideline
      // throws ClassCastException.
      Guideline arrowVgl = ViewBindings.findChildViewById(rootView, id);
      if (arrowVgl == null) {
        break missingId;
      }

      id = R.id.bottom_nav_placeholder;
      BottomNavigationView bottomNavPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavPlaceholder == null) {
        break missingId;
      }

      id = R.id.create_label_tv;
      TextView createLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (createLabelTv == null) {
        break missingId;
      }

      id = R.id.feed_recycler;
      RecyclerView feedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedRecycler == null) {
        break missingId;
      }

      id = R.id.feed_welcome_bean_img;
      ImageView feedWelcomeBeanImg = ViewBindings.findChildViewById(rootView, id);
      if (feedWelcomeBeanImg == null) {
        break missingId;
      }

      id = R.id.header_loading_pb;
      ProgressBar headerLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (headerLoadingPb == null) {
        break missingId;
      }

      id = R.id.main_img;
      ImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.no_memories_container;
      View noMemoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (noMemoriesContainer == null) {
        break missingId;
      }
      // Built straight after its container is found; a failure inside the nested bind propagates
      // before no_memory_cl and top_border are looked up.
      NoMemoriesToShowLayoutBinding binding_noMemoriesContainer = NoMemoriesToShowLayoutBinding.bind(noMemoriesContainer);

      id = R.id.no_memory_cl;
      ConstraintLayout noMemoryCl = ViewBindings.findChildViewById(rootView, id);
      if (noMemoryCl == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so the root is cast
      // here instead of being found by ID. This step does not change id.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.top_border;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // The same root cast is repeated for rootView; a root that is not a SwipeRefreshLayout would
      // already have failed at the earlier cast.
      return new FragmentFeedBinding((SwipeRefreshLayout) rootView, arrowIv, arrowVgl,
          bottomNavPlaceholder, createLabelTv, feedRecycler, feedWelcomeBeanImg, headerLoadingPb,
          mainImg, binding_noMemoriesContainer, noMemoryCl, swipeToRefresh, topBorder);
    }
    // id names the lookup that failed; if only top_border is missing, id was set to top_border
    // after the cast above, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
