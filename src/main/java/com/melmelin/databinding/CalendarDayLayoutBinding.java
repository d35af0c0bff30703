/*
 * Binds a calendar day cell whose root is a MaterialCardView, giving typed access to the day's
 * text, a corner gradient view and an image. bind first treats the root itself as the card, then
 * resolves the three child views by id in order, and creates the holder only when all of them are
 * found. The inflate methods build the root and pass it to bind.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.melmelin.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView calendarDayCard;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final View cornerGradient;

  @NonNull
  public final ShapeableImageView image;

  private CalendarDayLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView calendarDayCard, @NonNull TextView calendarDayText,
      @NonNull View cornerGradient, @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.calendarDayCard = calendarDayCard;
    this.calendarDayText = calendarDayText;
    this.cornerGradient = cornerGradient;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and its XML layout params have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Runs before any id is assigned, so a root of another type fails here with a
      // ClassCastException and never reaches the missing-view message.
      MaterialCardView calendarDayCard = (MaterialCardView) rootView;

      id = R.id.calendar_day_text;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      id = R.id.corner_gradient;
      View cornerGradient = ViewBindings.findChildViewById(rootView, id);
      if (cornerGradient == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CalendarDayLayoutBinding((MaterialCardView) rootView, calendarDayCard,
          calendarDayText, cornerGradient, image);
    }
    // By the time control gets here, id always holds the failed lookup's id, because every break
    // follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
