/*
 * Binds the fragment_calendar layout. It holds a container named adContainer, a CalendarView from
 * the kizitonwose calendar library, and two text labels. Through inflate or bind, the four
 * children are looked up by id under the root, and the object is built only if all exist.
 * Otherwise a NullPointerException names the first missing resource. Fields are final and set
 * once, so holders can read them without further null checks.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;
import com.melmelin.R;

public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, which is the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView goAddFreeLabel;

  @NonNull
  public final TextView memoryCurrentMonthYearLabel;

  /**
   * Private and called only by bind with four non-null views.
   */
  private FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull CalendarView calendarView,
      @NonNull TextView goAddFreeLabel, @NonNull TextView memoryCurrentMonthYearLabel) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.calendarView = calendarView;
    this.goAddFreeLabel = goAddFreeLabel;
    this.memoryCurrentMonthYearLabel = memoryCurrentMonthYearLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps LayoutInflater from attaching; attaching, when asked, is done below on a
    // parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The first absent id stops the block. If calendarView is absent, for example,
    // go_add_free_label and memory_current_month_year_label are not searched, and the message
    // names calendarView.
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // This id is spelled calendarView in the resources, unlike the underscore style of the
      // others, so renaming either side breaks the lookup.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.go_add_free_label;
      TextView goAddFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (goAddFreeLabel == null) {
        break missingId;
      }

      id = R.id.memory_current_month_year_label;
      TextView memoryCurrentMonthYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (memoryCurrentMonthYearLabel == null) {
        break missingId;
      }

      // Built only once all four lookups succeed; the cast fails for a root of any other type.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, adContainer, calendarView,
          goAddFreeLabel, memoryCurrentMonthYearLabel);
    }
    // Converts the numeric id to its resource name so the exception reports which layout entry was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
