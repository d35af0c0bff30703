/*
 * Wraps the vh_choose_media_date layout: a ConstraintLayout root with one MaterialTextView child.
 * bind succeeds only when that child is found under the root, so dateTv is never null in an
 * instance.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class VhChooseMediaDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dateTv;

  private VhChooseMediaDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dateTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChooseMediaDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChooseMediaDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and adding the view by hand keeps root as the
    // layout root for bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_choose_media_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChooseMediaDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.date_tv;
      // A view with id date_tv that is not a MaterialTextView fails this assignment with
      // ClassCastException.
      MaterialTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      return new VhChooseMediaDateBinding((ConstraintLayout) rootView, dateTv);
    }
    // With a single lookup, any failure names date_tv, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
