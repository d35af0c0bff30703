/*
 * Binds the vh_search_result_date layout, whose root is a LinearLayout, to a binding exposing one
 * TextView, searchResultDate. The inflate methods create the layout and pass it to bind. bind
 * looks the TextView up by id and throws a NullPointerException naming the id if it is missing.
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

public final class VhSearchResultDateBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultDate;

  private VhSearchResultDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchResultDate) {
    this.rootView = rootView;
    this.searchResultDate = searchResultDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchResultDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchResultDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; parent, if given, only supplies
    // layout params until the manual addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.vh_search_result_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchResultDateBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, reported if that view is missing.
    int id;
    // The one lookup either succeeds and returns, or breaks out to the throw.
    missingId: {
      id = R.id.search_result_date;
      TextView searchResultDate = ViewBindings.findChildViewById(rootView, id);
      if (searchResultDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VhSearchResultDateBinding((LinearLayout) rootView, searchResultDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
