/*
 * Turns the fragment_edit_moment layout into an object with one typed field per required view. The
 * inflate methods create the view tree and pass its root to bind. bind resolves the fifteen child
 * IDs one after another and stops at the first that is absent, throwing with that ID's resource
 * name. Only bind calls the private constructor, so a binding exists only when every view was
 * found. Callers read the public fields and hand getRoot to the fragment as its content view.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class FragmentEditMomentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout beanLayout;

  @NonNull
  public final RecyclerView beanRv;

  @NonNull
  public final MaterialTextView beanTitle;

  @NonNull
  public final AppCompatImageView dateDropDown;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final AppCompatImageView editMoment;

  @NonNull
  public final AppCompatImageView editMomentClose;

  @NonNull
  public final MaterialTextView editMomentDateDisplay;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View editMomentDivider;

  @NonNull
  public final AppCompatEditText editMomentEditText;

  @NonNull
  public final ShapeableImageView editMomentImage;

  @NonNull
  public final RelativeLayout editMomentImageRl;

  @NonNull
  public final TextView editMomentTitle;

  @NonNull
  public final Toolbar editMomentToolbar;

  @NonNull
  public final ProgressBar loadingProgress;

  private FragmentEditMomentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout beanLayout, @NonNull RecyclerView beanRv,
      @NonNull MaterialTextView beanTitle, @NonNull AppCompatImageView dateDropDown,
      @NonNull ConstraintLayout dateLayout, @NonNull AppCompatImageView editMoment,
      @NonNull AppCompatImageView editMomentClose,
      @NonNull MaterialTextView editMomentDateDisplay, @NonNull View editMomentDivider,
      @NonNull AppCompatEditText editMomentEditText, @NonNull ShapeableImageView editMomentImage,
      @NonNull RelativeLayout editMomentImageRl, @NonNull TextView editMomentTitle,
      @NonNull Toolbar editMomentToolbar, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.beanLayout = beanLayout;
    this.beanRv = beanRv;
    this.beanTitle = beanTitle;
    this.dateDropDown = dateDropDown;
    this.dateLayout = dateLayout;
    this.editMoment = editMoment;
    this.editMomentClose = editMomentClose;
    this.editMomentDateDisplay = editMomentDateDisplay;
    this.editMomentDivider = editMomentDivider;
    this.editMomentEditText = editMomentEditText;
    this.editMomentImage = editMomentImage;
    this.editMomentImageRl = editMomentImageRl;
    this.editMomentTitle = editMomentTitle;
    this.editMomentToolbar = editMomentToolbar;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens after
    // inflation through addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMomentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order from bean_layout to loading_progress. Each assigns id before
    // searching, so a break always leaves id naming the view that failed and the later lookups are
    // skipped.
    missingId: {
      id = R.id.bean_layout;
      // findChildViewById infers its return type from the variable, so a view that has the right
      // ID but a different class fails with ClassCastException rather than a null.
      ConstraintLayout beanLayout = ViewBindings.findChildViewById(rootView, id);
      if (beanLayout == null) {
        break missingId;
      }

      id = R.id.beanRv;
      RecyclerView beanRv = ViewBindings.findChildViewById(rootView, id);
      if (beanRv == null) {
        break missingId;
      }

      id = R.id.bean_title;
      MaterialTextView beanTitle = ViewBindings.findChildViewById(rootView, id);
      if (beanTitle == null) {
        break missingId;
      }

      id = R.id.date_drop_down;
      AppCompatImageView dateDropDown = ViewBindings.findChildViewById(rootView, id);
      if (dateDropDown == null) {
        break missingId;
      }

      id = R.id.date_layout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.edit_moment;
      AppCompatImageView editMoment = ViewBindings.findChildViewById(rootView, id);
      if (editMoment == null) {
        break missingId;
      }

      id = R.id.edit_moment_close;
      AppCompatImageView editMomentClose = ViewBindings.findChildViewById(rootView, id);
      if (editMomentClose == null) {
        break missingId;
      }

      id = R.id.edit_moment_date_display;
      MaterialTextView editMomentDateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (editMomentDateDisplay == null) {
        break missingId;
      }

      id = R.id.edit_moment_divider;
      // Unlike the typed lookups above, this one matches whatever view class has the divider ID.
      View editMomentDivider = ViewBindings.findChildViewById(rootView, id);
      if (editMomentDivider == null) {
        break missingId;
      }

      id = R.id.edit_moment_edit_text;
      AppCompatEditText editMomentEditText = ViewBindings.findChildViewById(rootView, id);
      if (editMomentEditText == null) {
        break missingId;
      }

      id = R.id.edit_moment_image;
      ShapeableImageView editMomentImage = ViewBindings.findChildViewById(rootView, id);
      if (editMomentImage == null) {
        break missingId;
      }

      id = R.id.edit_moment_image_rl;
      RelativeLayout editMomentImageRl = ViewBindings.findChildViewById(rootView, id);
      if (editMomentImageRl == null) {
        break missingId;
      }

      id = R.id.edit_moment_title;
      TextView editMomentTitle = ViewBindings.findChildViewById(rootView, id);
      if (editMomentTitle == null) {
        break missingId;
      }

      id = R.id.edit_moment_toolbar;
      Toolbar editMomentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editMomentToolbar == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root other than CoordinatorLayout throws
      // ClassCastException.
      return new FragmentEditMomentBinding((CoordinatorLayout) rootView, beanLayout, beanRv,
          beanTitle, dateDropDown, dateLayout, editMoment, editMomentClose, editMomentDateDisplay,
          editMomentDivider, editMomentEditText, editMomentImage, editMomentImageRl, editMomentTitle,
          editMomentToolbar, loadingProgress);
    }
    // For example, if edit_moment_image is missing, the lookups before it succeed, id is left at
    // edit_moment_image, and that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
