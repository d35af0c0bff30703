/*
 * Gives typed access to a calendar header's month and year text views under a LinearLayout root.
 * The inflate overloads create the tree and hand it to bind, which resolves the month text and
 * then the year text by id before building the holder. If either view is absent, bind throws an
 * exception naming its id.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class CalendarHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarHeaderMonthText;

  @NonNull
  public final TextView calendarHeaderYearText;

  private CalendarHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarHeaderMonthText, @NonNull TextView calendarHeaderYearText) {
    this.rootView = rootView;
    this.calendarHeaderMonthText = calendarHeaderMonthText;
    this.calendarHeaderYearText = calendarHeaderYearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false yields layout params that match the parent's
    // type, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.calendar_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The month lookup comes first, so it is the one reported when both text views are missing.
      id = R.id.calendar_header_month_text;
      TextView calendarHeaderMonthText = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeaderMonthText == null) {
        break missingId;
      }

      id = R.id.calendar_header_year_text;
      TextView calendarHeaderYearText = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeaderYearText == null) {
        break missingId;
      }

      // The root cast happens only once both text views were found.
      return new CalendarHeaderLayoutBinding((LinearLayout) rootView, calendarHeaderMonthText,
          calendarHeaderYearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
