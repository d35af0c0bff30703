/*
 * Binds the follow-family layout, whose root is a FrameLayout, to twelve required child
 * references: five text views, four shapeable images, one image view, one button and one
 * guideline. Both inflate overloads inflate the layout and pass the root to bind, the only place
 * instances are built. bind checks all twelve children in order before calling the private
 * constructor. Every field is final and checked non-null there, so callers can use any field right
 * after construction without null checks.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melmelin.R;

public final class FragmentFollowFamilyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Guideline only positions other views, but it is still required: bind fails if its id is not
   * found.
   */
  @NonNull
  public final Guideline btnHgl;

  @NonNull
  public final TextView cantFindMessageTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView firstMessageTv;

  @NonNull
  public final ShapeableImageView firstStepIv;

  @NonNull
  public final AppCompatButton followFamilyGotIt;

  @NonNull
  public final TextView followFamilyMainHeadline;

  @NonNull
  public final ShapeableImageView lineStepIv;

  @NonNull
  public final TextView secondMessageTv;

  @NonNull
  public final ShapeableImageView secondStepIv;

  @NonNull
  public final TextView thirdMessageTv;

  @NonNull
  public final ShapeableImageView thirdStepIv;

  /**
   * Parameter order matches the lookup order in bind. Swapping two arguments of the same type,
   * such as two of the five TextViews, would still compile but would bind the wrong views.
   */
  private FragmentFollowFamilyBinding(@NonNull FrameLayout rootView, @NonNull Guideline btnHgl,
      @NonNull TextView cantFindMessageTv, @NonNull ImageView closeIv,
      @NonNull TextView firstMessageTv, @NonNull ShapeableImageView firstStepIv,
      @NonNull AppCompatButton followFamilyGotIt, @NonNull TextView followFamilyMainHeadline,
      @NonNull ShapeableImageView lineStepIv, @NonNull TextView secondMessageTv,
      @NonNull ShapeableImageView secondStepIv, @NonNull TextView thirdMessageTv,
      @NonNull ShapeableImageView thirdStepIv) {
    this.rootView = rootView;
    this.btnHgl = btnHgl;
    this.cantFindMessageTv = cantFindMessageTv;
    this.closeIv = closeIv;
    this.firstMessageTv = firstMessageTv;
    this.firstStepIv = firstStepIv;
    this.followFamilyGotIt = followFamilyGotIt;
    this.followFamilyMainHeadline = followFamilyMainHeadline;
    this.lineStepIv = lineStepIv;
    this.secondMessageTv = secondMessageTv;
    this.secondStepIv = secondStepIv;
    this.thirdMessageTv = thirdMessageTv;
    this.thirdStepIv = thirdStepIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the returned root in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater. When attachToParent is true, the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_follow_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowFamilyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Twelve lookups run in declaration order, and the first null breaks out with id set to that
    // view's resource id. For example, if first_step_iv is missing, the four lookups before it
    // succeed, the seven after it never run, and the exception names first_step_iv.
    missingId: {
      id = R.id.btn_hgl;
      Guideline btnHgl = ViewBindings.findChildViewById(rootView, id);
      if (btnHgl == null) {
        break missingId;
      }

      id = R.id.cant_find_message_tv;
      TextView cantFindMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (cantFindMessageTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.first_message_tv;
      TextView firstMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (firstMessageTv == null) {
        break missingId;
      }

      id = R.id.first_step_iv;
      ShapeableImageView firstStepIv = ViewBindings.findChildViewById(rootView, id);
      if (firstStepIv == null) {
        break missingId;
      }

      id = R.id.follow_family_got_it;
      AppCompatButton followFamilyGotIt = ViewBindings.findChildViewById(rootView, id);
      if (followFamilyGotIt == null) {
        break missingId;
      }

      id = R.id.follow_family_main_headline;
      TextView followFamilyMainHeadline = ViewBindings.findChildViewById(rootView, id);
      if (followFamilyMainHeadline == null) {
        break missingId;
      }

      id = R.id.line_step_iv;
      ShapeableImageView lineStepIv = ViewBindings.findChildViewById(rootView, id);
      if (lineStepIv == null) {
        break missingId;
      }

      id = R.id.second_message_tv;
      TextView secondMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (secondMessageTv == null) {
        break missingId;
      }

      id = R.id.second_step_iv;
      ShapeableImageView secondStepIv = ViewBindings.findChildViewById(rootView, id);
      if (secondStepIv == null) {
        break missingId;
      }

      id = R.id.third_message_tv;
      TextView thirdMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdMessageTv == null) {
        break missingId;
      }

      id = R.id.third_step_iv;
      ShapeableImageView thirdStepIv = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepIv == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout's root element to be a FrameLayout; any other
      // root type throws ClassCastException here.
      return new FragmentFollowFamilyBinding((FrameLayout) rootView, btnHgl, cantFindMessageTv,
          closeIv, firstMessageTv, firstStepIv, followFamilyGotIt, followFamilyMainHeadline,
          lineStepIv, secondMessageTv, secondStepIv, thirdMessageTv, thirdStepIv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
