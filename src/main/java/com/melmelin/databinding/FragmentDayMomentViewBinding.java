/*
 * Wraps the fragment_day_moment_view layout, whose root is itself a RecyclerView, so bind performs
 * no child lookups and both fields refer to the same view.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melmelin.R;

public final class FragmentDayMomentViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView dayMomentRecycler;

  private FragmentDayMomentViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dayMomentRecycler) {
    this.rootView = rootView;
    this.dayMomentRecycler = dayMomentRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayMomentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayMomentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_moment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayMomentViewBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation: a null argument fails with a NullPointerException
    // whose message is "rootView", before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the recycler, so a root that is not a RecyclerView throws ClassCastException
    // here and dayMomentRecycler and rootView are the same object.
    RecyclerView dayMomentRecycler = (RecyclerView) rootView;
    return new FragmentDayMomentViewBinding((RecyclerView) rootView, dayMomentRecycler);
  }
}
