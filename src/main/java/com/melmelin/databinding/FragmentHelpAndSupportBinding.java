/*
 * Turns the help-and-support layout into a typed holder of its views. inflate loads the layout,
 * bind finds six required children by ID, and the private constructor stores them with the root.
 * bind also works on its own, on a view inflated elsewhere. Any missing child makes bind throw
 * NullPointerException naming that resource, so a returned binding never holds a null view.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class FragmentHelpAndSupportBinding implements ViewBinding {
  /**
   * Callers reach this through getRoot, whose covariant return type hands them a CoordinatorLayout
   * without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView helpAndSupportBody;

  @NonNull
  public final MaterialTextView helpAndSupportHeader;

  @NonNull
  public final MaterialCardView helpAndSupportMessageCard;

  @NonNull
  public final RecyclerView helpAndSupportRecycler;

  @NonNull
  public final TextView helpAndSupportTitle;

  @NonNull
  public final Toolbar helpAndSupportToolbar;

  private FragmentHelpAndSupportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView helpAndSupportBody, @NonNull MaterialTextView helpAndSupportHeader,
      @NonNull MaterialCardView helpAndSupportMessageCard,
      @NonNull RecyclerView helpAndSupportRecycler, @NonNull TextView helpAndSupportTitle,
      @NonNull Toolbar helpAndSupportToolbar) {
    this.rootView = rootView;
    this.helpAndSupportBody = helpAndSupportBody;
    this.helpAndSupportHeader = helpAndSupportHeader;
    this.helpAndSupportMessageCard = helpAndSupportMessageCard;
    this.helpAndSupportRecycler = helpAndSupportRecycler;
    this.helpAndSupportTitle = helpAndSupportTitle;
    this.helpAndSupportToolbar = helpAndSupportToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attach set the inflater returns the parent
    // instead of the root that bind needs. Attaching is done by hand instead, and passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_help_and_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.help_and_support_body;
      // The result's type is inferred from the generic findChildViewById. So a view of another
      // class at this ID throws ClassCastException on assignment rather than yielding null.
      MaterialTextView helpAndSupportBody = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order and stop at the first miss. If both the recycler and the toolbar
      // are absent, the break happens at the recycler with id still set to
      // R.id.help_and_support_recycler, so only that name is reported.
      if (helpAndSupportBody == null) {
        break missingId;
      }

      id = R.id.help_and_support_header;
      MaterialTextView helpAndSupportHeader = ViewBindings.findChildViewById(rootView, id);
      if (helpAndSupportHeader == null) {
        break missingId;
      }

      id = R.id.help_and_support_message_card;
      MaterialCardView helpAndSupportMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (helpAndSupportMessageCard == null) {
        break missingId;
      }

      id = R.id.help_and_support_recycler;
      RecyclerView helpAndSupportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (helpAndSupportRecycler == null) {
        break missingId;
      }

      id = R.id.help_and_support_title;
      TextView helpAndSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpAndSupportTitle == null) {
        break missingId;
      }

      id = R.id.help_and_support_toolbar;
      Toolbar helpAndSupportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpAndSupportToolbar == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed, and the cast assumes the layout root
      // is a CoordinatorLayout.
      return new FragmentHelpAndSupportBinding((CoordinatorLayout) rootView, helpAndSupportBody,
          helpAndSupportHeader, helpAndSupportMessageCard, helpAndSupportRecycler,
          helpAndSupportTitle, helpAndSupportToolbar);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
