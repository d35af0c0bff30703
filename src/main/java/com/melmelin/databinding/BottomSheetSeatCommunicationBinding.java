/*
 * Wraps an inflated bottom-sheet layout and holds typed references to its views, so callers do not
 * repeat id lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an existing view tree straight to bind. bind resolves each view
 * once by id, in a fixed order, and only then builds the immutable holder. A missing view aborts
 * with an exception instead of leaving a null field.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melmelin.R;

public final class BottomSheetSeatCommunicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accessIcon;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ImageView leftUserIcon;

  @NonNull
  public final TextView maybeLaterText;

  @NonNull
  public final ImageView rightUserIcon;

  @NonNull
  public final LinearLayout seatBenefitsView;

  @NonNull
  public final MaterialButton seatCommunicationButton;

  @NonNull
  public final TextView seatCommunicationDescription;

  @NonNull
  public final TextView seatCommunicationTitle;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout seatModalSheet;

  @NonNull
  public final LinearLayout usersView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private BottomSheetSeatCommunicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accessIcon, @NonNull AppCompatImageButton closeButton,
      @NonNull ImageView leftUserIcon, @NonNull TextView maybeLaterText,
      @NonNull ImageView rightUserIcon, @NonNull LinearLayout seatBenefitsView,
      @NonNull MaterialButton seatCommunicationButton, @NonNull TextView seatCommunicationDescription,
      @NonNull TextView seatCommunicationTitle, @NonNull ConstraintLayout seatModalSheet,
      @NonNull LinearLayout usersView) {
    this.rootView = rootView;
    this.accessIcon = accessIcon;
    this.closeButton = closeButton;
    this.leftUserIcon = leftUserIcon;
    this.maybeLaterText = maybeLaterText;
    this.rightUserIcon = rightUserIcon;
    this.seatBenefitsView = seatBenefitsView;
    this.seatCommunicationButton = seatCommunicationButton;
    this.seatCommunicationDescription = seatCommunicationDescription;
    this.seatCommunicationTitle = seatCommunicationTitle;
    this.seatModalSheet = seatModalSheet;
    this.usersView = usersView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSeatCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes from the XML
    // have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSeatCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from the parent's type without adding it yet; attaching happens by hand below, so bind
    // sees the inflated root.
    View root = inflater.inflate(R.layout.bottom_sheet_seat_communication, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSeatCommunicationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.access_icon;
      ImageView accessIcon = ViewBindings.findChildViewById(rootView, id);
      if (accessIcon == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.left_user_icon;
      ImageView leftUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftUserIcon == null) {
        break missingId;
      }

      id = R.id.maybe_later_text;
      TextView maybeLaterText = ViewBindings.findChildViewById(rootView, id);
      if (maybeLaterText == null) {
        break missingId;
      }

      id = R.id.right_user_icon;
      ImageView rightUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightUserIcon == null) {
        break missingId;
      }

      id = R.id.seat_benefits_view;
      LinearLayout seatBenefitsView = ViewBindings.findChildViewById(rootView, id);
      if (seatBenefitsView == null) {
        break missingId;
      }

      id = R.id.seat_communication_button;
      MaterialButton seatCommunicationButton = ViewBindings.findChildViewById(rootView, id);
      if (seatCommunicationButton == null) {
        break missingId;
      }

      id = R.id.seat_communication_description;
      TextView seatCommunicationDescription = ViewBindings.findChildViewById(rootView, id);
      if (seatCommunicationDescription == null) {
        break missingId;
      }

      id = R.id.seat_communication_title;
      TextView seatCommunicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (seatCommunicationTitle == null) {
        break missingId;
      }

      // The root is cast here, between lookups; a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout seatModalSheet = (ConstraintLayout) rootView;

      id = R.id.users_view;
      LinearLayout usersView = ViewBindings.findChildViewById(rootView, id);
      if (usersView == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast again to fill the rootView
      // field.
      return new BottomSheetSeatCommunicationBinding((ConstraintLayout) rootView, accessIcon,
          closeButton, leftUserIcon, maybeLaterText, rightUserIcon, seatBenefitsView,
          seatCommunicationButton, seatCommunicationDescription, seatCommunicationTitle,
          seatModalSheet, usersView);
    }
    // Turns the numeric id into its qualified resource name; a missing close button, for example,
    // reads as com.melmelin:id/close_button in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
