/*
 * Gives typed access to the views of the no_memories_to_show_layout: a guideline, an upload
 * button, an icon and two text views. inflate creates the tree and defers to bind, which fetches
 * the five children by id in field order and keeps them in final fields next to the root. The
 * first lookup that fails stops the search and raises an exception naming that id, so no instance
 * is built with a view absent.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class NoMemoriesToShowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline noMemoriesHgl;

  @NonNull
  public final Button uploadMemoryBtn;

  @NonNull
  public final ImageView uploadMemoryIconImg;

  @NonNull
  public final TextView uploadMemoryMsgTv;

  @NonNull
  public final TextView uploadMemoryTitleTv;

  private NoMemoriesToShowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline noMemoriesHgl, @NonNull Button uploadMemoryBtn,
      @NonNull ImageView uploadMemoryIconImg, @NonNull TextView uploadMemoryMsgTv,
      @NonNull TextView uploadMemoryTitleTv) {
    this.rootView = rootView;
    this.noMemoriesHgl = noMemoriesHgl;
    this.uploadMemoryBtn = uploadMemoryBtn;
    this.uploadMemoryIconImg = uploadMemoryIconImg;
    this.uploadMemoryMsgTv = uploadMemoryMsgTv;
    this.uploadMemoryTitleTv = uploadMemoryTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMemoriesToShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoMemoriesToShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while
    // returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.no_memories_to_show_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, as this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMemoriesToShowLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and the first miss wins: with no_memories_hgl and
    // upload_memory_btn found but upload_memory_icon_img absent, the message names
    // upload_memory_icon_img even if later views are also absent.
    missingId: {
      id = R.id.no_memories_hgl;
      Guideline noMemoriesHgl = ViewBindings.findChildViewById(rootView, id);
      if (noMemoriesHgl == null) {
        break missingId;
      }

      id = R.id.upload_memory_btn;
      Button uploadMemoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadMemoryBtn == null) {
        break missingId;
      }

      id = R.id.upload_memory_icon_img;
      ImageView uploadMemoryIconImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadMemoryIconImg == null) {
        break missingId;
      }

      id = R.id.upload_memory_msg_tv;
      TextView uploadMemoryMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadMemoryMsgTv == null) {
        break missingId;
      }

      id = R.id.upload_memory_title_tv;
      TextView uploadMemoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadMemoryTitleTv == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new NoMemoriesToShowLayoutBinding((ConstraintLayout) rootView, noMemoriesHgl,
          uploadMemoryBtn, uploadMemoryIconImg, uploadMemoryMsgTv, uploadMemoryTitleTv);
    }
    // getResourceName maps the last id tried to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
