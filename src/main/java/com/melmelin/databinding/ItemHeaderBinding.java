/*
 * Binds the item_header layout, which needs one child, the TextView fss_header_title_tv, under a
 * ConstraintLayout root; inflate builds that layout and bind resolves the child or throws.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fssHeaderTitleTv;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fssHeaderTitleTv) {
    this.rootView = rootView;
    this.fssHeaderTitleTv = fssHeaderTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below is the only place the view joins parent,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block gives the same exit path as the larger
    // bindings: a null result breaks out to the throw with id already set.
    missingId: {
      id = R.id.fss_header_title_tv;
      TextView fssHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fssHeaderTitleTv == null) {
        break missingId;
      }

      return new ItemHeaderBinding((ConstraintLayout) rootView, fssHeaderTitleTv);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
