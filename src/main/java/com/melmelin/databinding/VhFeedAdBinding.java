/*
 * Binds the feed ad row layout, whose one required child is the RelativeLayout ad container, and
 * exposes it along with the ConstraintLayout root. Both inflate paths end in bind, which throws if
 * the container is missing.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class VhFeedAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  private VhFeedAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeedAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot() later, and only then does the root get
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ad row itself; with attachToParent true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.vh_feed_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFeedAdBinding bind(@NonNull View rootView) {
    int id = R.id.ad_container;
    // The result is cast to RelativeLayout on assignment, so a view of another class under
    // ad_container throws ClassCastException. A missing view throws the NullPointerException
    // below.
    RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
    if (adContainer == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    }

    return new VhFeedAdBinding((ConstraintLayout) rootView, adContainer);
  }
}
