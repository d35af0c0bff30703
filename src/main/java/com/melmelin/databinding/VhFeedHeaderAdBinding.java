/*
 * Binds a feed header layout whose four required children are an image, a ViewPager2, a TabLayout
 * and a border view. inflate builds the tree, attaches it to the parent only when asked, and
 * passes the root to bind. bind resolves each child in a fixed order and throws on the first id it
 * cannot find, so a returned binding has every field set.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melmelin.R;

/**
 * Header ad in the newsfeed
 */
public final class VhFeedHeaderAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedWelcomeBeanImg;

  @NonNull
  public final ViewPager2 onboardingPager;

  @NonNull
  public final TabLayout onboardingTabLayout;

  /**
   * Typed as plain View, so any view type under R.id.top_border is accepted.
   */
  @NonNull
  public final View topBorder;

  private VhFeedHeaderAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedWelcomeBeanImg, @NonNull ViewPager2 onboardingPager,
      @NonNull TabLayout onboardingTabLayout, @NonNull View topBorder) {
    this.rootView = rootView;
    this.feedWelcomeBeanImg = feedWelcomeBeanImg;
    this.onboardingPager = onboardingPager;
    this.onboardingTabLayout = onboardingTabLayout;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeedHeaderAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFeedHeaderAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. bind receives this layout's root because attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.vh_feed_header_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFeedHeaderAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it on the missing child. If the
      // pager is absent, id stays R.id.onboarding_pager, and the tab layout and border lookups do
      // not run.
      id = R.id.feed_welcome_bean_img;
      ImageView feedWelcomeBeanImg = ViewBindings.findChildViewById(rootView, id);
      if (feedWelcomeBeanImg == null) {
        break missingId;
      }

      id = R.id.onboarding_pager;
      ViewPager2 onboardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPager == null) {
        break missingId;
      }

      id = R.id.onboarding_tab_layout;
      // The local's declared type sets the cast, so a view under this id that is not a TabLayout
      // throws ClassCastException.
      TabLayout onboardingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTabLayout == null) {
        break missingId;
      }

      id = R.id.top_border;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new VhFeedHeaderAdBinding((ConstraintLayout) rootView, feedWelcomeBeanImg,
          onboardingPager, onboardingTabLayout, topBorder);
    }
    // Reports the missing child by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
