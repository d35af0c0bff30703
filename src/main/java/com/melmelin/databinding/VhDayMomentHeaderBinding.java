/*
 * Binds the add-a-memory header layout to typed fields. inflate builds the view tree, and bind
 * resolves three children by ID, while addMomentCard is the root ConstraintLayout itself. A
 * missing child ends binding with a NullPointerException that names it. No partial binding is ever
 * returned, because the constructor runs only after every lookup succeeds.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class VhDayMomentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addAMemoryCl;

  @NonNull
  public final TextView addAMemoryTv;

  @NonNull
  public final ImageView addIv;

  /**
   * Not a child lookup: bind assigns the cast root here, so this is the same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout addMomentCard;

  private VhDayMomentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addAMemoryCl, @NonNull TextView addAMemoryTv,
      @NonNull ImageView addIv, @NonNull ConstraintLayout addMomentCard) {
    this.rootView = rootView;
    this.addAMemoryCl = addAMemoryCl;
    this.addAMemoryTv = addAMemoryTv;
    this.addIv = addIv;
    this.addMomentCard = addMomentCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDayMomentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDayMomentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated header instead of the parent; the parent, when
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.vh_day_moment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDayMomentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing the message names
    // add_a_memory_cl before add_a_memory_tv, and add_a_memory_tv before add_iv.
    missingId: {
      id = R.id.add_a_memory_cl;
      ConstraintLayout addAMemoryCl = ViewBindings.findChildViewById(rootView, id);
      if (addAMemoryCl == null) {
        break missingId;
      }

      id = R.id.add_a_memory_tv;
      TextView addAMemoryTv = ViewBindings.findChildViewById(rootView, id);
      if (addAMemoryTv == null) {
        break missingId;
      }

      id = R.id.add_iv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      // The root is cast only after the three lookups, so a root of the wrong type surfaces as
      // ClassCastException only once all three children were found.
      ConstraintLayout addMomentCard = (ConstraintLayout) rootView;

      return new VhDayMomentHeaderBinding((ConstraintLayout) rootView, addAMemoryCl, addAMemoryTv,
          addIv, addMomentCard);
    }
    // Reached only by a break; id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
