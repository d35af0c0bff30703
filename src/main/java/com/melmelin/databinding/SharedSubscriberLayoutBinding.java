/*
 * Binds the shared_subscriber_layout: two image views and two text views inside a ConstraintLayout
 * root. inflate builds the tree and defers to bind, which looks up each child by id, stops at the
 * first absent one with an exception naming it, and otherwise stores all four with the root in
 * final fields.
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

public final class SharedSubscriberLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.sap_arrow_iv, a different prefix from the ss_ ids of the other three views.
   */
  @NonNull
  public final ImageView sapArrowIv;

  @NonNull
  public final TextView ssLabelTv;

  @NonNull
  public final TextView ssNameTv;

  @NonNull
  public final ImageView ssPhotoIv;

  private SharedSubscriberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sapArrowIv, @NonNull TextView ssLabelTv, @NonNull TextView ssNameTv,
      @NonNull ImageView ssPhotoIv) {
    this.rootView = rootView;
    this.sapArrowIv = sapArrowIv;
    this.ssLabelTv = ssLabelTv;
    this.ssNameTv = ssNameTv;
    this.ssPhotoIv = ssPhotoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedSubscriberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented inflate: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedSubscriberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself comes back for bind; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.shared_subscriber_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedSubscriberLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go sap_arrow_iv, ss_label_tv, ss_name_tv, ss_photo_iv; if ss_name_tv is the first
    // missing, id holds R.id.ss_name_tv and ss_photo_iv is never checked.
    missingId: {
      id = R.id.sap_arrow_iv;
      ImageView sapArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (sapArrowIv == null) {
        break missingId;
      }

      id = R.id.ss_label_tv;
      TextView ssLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (ssLabelTv == null) {
        break missingId;
      }

      id = R.id.ss_name_tv;
      TextView ssNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ssNameTv == null) {
        break missingId;
      }

      id = R.id.ss_photo_iv;
      ImageView ssPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (ssPhotoIv == null) {
        break missingId;
      }

      // Reached with all four found; the root must be a ConstraintLayout for this cast.
      return new SharedSubscriberLayoutBinding((ConstraintLayout) rootView, sapArrowIv, ssLabelTv,
          ssNameTv, ssPhotoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
