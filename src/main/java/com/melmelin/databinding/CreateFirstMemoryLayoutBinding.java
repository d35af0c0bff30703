/*
 * Binds a layout for creating a first memory: an arrow image, a vertical guideline, a label and a
 * main image under a ConstraintLayout root. The inflate overloads create the tree and pass its
 * root to bind. bind looks up the four children by id in order and builds the holder only when all
 * of them are present.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class CreateFirstMemoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, yet bind still
   * treats it as required.
   */
  @NonNull
  public final Guideline arrowVgl;

  @NonNull
  public final TextView createLabelTv;

  @NonNull
  public final ImageView mainImg;

  private CreateFirstMemoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull Guideline arrowVgl, @NonNull TextView createLabelTv,
      @NonNull ImageView mainImg) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.arrowVgl = arrowVgl;
    this.createLabelTv = createLabelTv;
    this.mainImg = mainImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateFirstMemoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateFirstMemoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; the root joins the parent only
    // through the explicit addView that follows.
    View root = inflater.inflate(R.layout.create_first_memory_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateFirstMemoryLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      // Required like the visible views: if the layout lacks this id, bind throws with arrow_vgl
      // in the message.
      id = R.id.arrow_vgl;
      Guideline arrowVgl = ViewBindings.findChildViewById(rootView, id);
      if (arrowVgl == null) {
        break missingId;
      }

      id = R.id.create_label_tv;
      TextView createLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (createLabelTv == null) {
        break missingId;
      }

      id = R.id.main_img;
      ImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded.
      return new CreateFirstMemoryLayoutBinding((ConstraintLayout) rootView, arrowIv, arrowVgl,
          createLabelTv, mainImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
