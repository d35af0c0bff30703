/*
 * Wraps the vh_activity layout: a ConstraintLayout root and twelve child views, among them two
 * nested ConstraintLayouts, two ShapeableImageViews, a Guideline, an AppCompatButton and a plain
 * View. Callers get an instance through inflate or bind. bind resolves all twelve ids under the
 * root and builds the binding only if every one is found; otherwise it throws, naming the first
 * missing id. The public fields are final references into that one view tree, so reading them
 * never triggers another lookup.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melmelin.R;

public final class VhActivityBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityContainer;

  @NonNull
  public final TextView activityDate;

  @NonNull
  public final TextView activityJournalName;

  @NonNull
  public final ConstraintLayout activityLastMonthContainer;

  @NonNull
  public final TextView activityMessage;

  @NonNull
  public final ShapeableImageView activityMomentImage;

  @NonNull
  public final ImageView activityUserImage;

  /**
   * Typed as plain View, so a view of any kind with the bottom_divider id satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ShapeableImageView lastMonthCalendarIv;

  @NonNull
  public final AppCompatButton lastMonthCheckBtn;

  /**
   * Guideline extends View, so it is looked up and required just like the visible children.
   */
  @NonNull
  public final Guideline lastMonthVgl;

  @NonNull
  public final TextView sayonaraMonthTv;

  /**
   * Takes the root and the twelve children in the same order that bind passes them; being private,
   * it can only be called from bind.
   */
  private VhActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityContainer, @NonNull TextView activityDate,
      @NonNull TextView activityJournalName,
      @NonNull ConstraintLayout activityLastMonthContainer, @NonNull TextView activityMessage,
      @NonNull ShapeableImageView activityMomentImage, @NonNull ImageView activityUserImage,
      @NonNull View bottomDivider, @NonNull ShapeableImageView lastMonthCalendarIv,
      @NonNull AppCompatButton lastMonthCheckBtn, @NonNull Guideline lastMonthVgl,
      @NonNull TextView sayonaraMonthTv) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.activityDate = activityDate;
    this.activityJournalName = activityJournalName;
    this.activityLastMonthContainer = activityLastMonthContainer;
    this.activityMessage = activityMessage;
    this.activityMomentImage = activityMomentImage;
    this.activityUserImage = activityUserImage;
    this.bottomDivider = bottomDivider;
    this.lastMonthCalendarIv = lastMonthCalendarIv;
    this.lastMonthCheckBtn = lastMonthCheckBtn;
    this.lastMonthVgl = lastMonthVgl;
    this.sayonaraMonthTv = sayonaraMonthTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are dropped and
    // the caller must place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating because inflate with attachment returns parent,
    // not the layout root that bind needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.activity_container;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails the assignment with ClassCastException rather than returning null.
      ConstraintLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.activity_date;
      TextView activityDate = ViewBindings.findChildViewById(rootView, id);
      if (activityDate == null) {
        break missingId;
      }

      id = R.id.activity_journal_name;
      TextView activityJournalName = ViewBindings.findChildViewById(rootView, id);
      if (activityJournalName == null) {
        break missingId;
      }

      id = R.id.activity_last_month_container;
      // Lookups search every level below the root, so a view nested inside either inner
      // ConstraintLayout is still found from rootView.
      ConstraintLayout activityLastMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityLastMonthContainer == null) {
        break missingId;
      }

      id = R.id.activity_message;
      TextView activityMessage = ViewBindings.findChildViewById(rootView, id);
      if (activityMessage == null) {
        break missingId;
      }

      id = R.id.activity_moment_image;
      ShapeableImageView activityMomentImage = ViewBindings.findChildViewById(rootView, id);
      if (activityMomentImage == null) {
        break missingId;
      }

      id = R.id.activity_user_image;
      ImageView activityUserImage = ViewBindings.findChildViewById(rootView, id);
      if (activityUserImage == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.last_month_calendar_iv;
      ShapeableImageView lastMonthCalendarIv = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthCalendarIv == null) {
        break missingId;
      }

      id = R.id.last_month_check_btn;
      AppCompatButton lastMonthCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthCheckBtn == null) {
        break missingId;
      }

      id = R.id.last_month_vgl;
      Guideline lastMonthVgl = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthVgl == null) {
        break missingId;
      }

      id = R.id.sayonara_month_tv;
      TextView sayonaraMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (sayonaraMonthTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new VhActivityBinding((ConstraintLayout) rootView, activityContainer, activityDate,
          activityJournalName, activityLastMonthContainer, activityMessage, activityMomentImage,
          activityUserImage, bottomDivider, lastMonthCalendarIv, lastMonthCheckBtn, lastMonthVgl,
          sayonaraMonthTv);
    }
    // Example: if activity_date and sayonara_month_tv are both absent, id still holds
    // activity_date because its check came first, and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
