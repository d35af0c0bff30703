/*
 * Gives typed access to the manage-subscription confirmation screen: a ConstraintLayout root with
 * a done button, a close image and title and description text. inflate creates the view tree and
 * hands it to bind. bind finds the four children by ID in a fixed order and either returns an
 * instance holding them or throws, naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentManageSubscriptionConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton manageSubscriberDoneButton;

  @NonNull
  public final ImageView manageSubscriptionCloseIv;

  @NonNull
  public final TextView manageSubscriptionConfirmationDescText;

  @NonNull
  public final TextView manageSubscriptionConfirmationTitleText;

  /**
   * Private, so only bind can create an instance, and only after all four lookups return non-null
   * views.
   */
  private FragmentManageSubscriptionConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton manageSubscriberDoneButton,
      @NonNull ImageView manageSubscriptionCloseIv,
      @NonNull TextView manageSubscriptionConfirmationDescText,
      @NonNull TextView manageSubscriptionConfirmationTitleText) {
    this.rootView = rootView;
    this.manageSubscriberDoneButton = manageSubscriberDoneButton;
    this.manageSubscriptionCloseIv = manageSubscriptionCloseIv;
    this.manageSubscriptionConfirmationDescText = manageSubscriptionConfirmationDescText;
    this.manageSubscriptionConfirmationTitleText = manageSubscriptionConfirmationTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSubscriptionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent with no attach returns a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubscriptionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The view is added below only when attachToParent is
    // true, and a null parent in that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_manage_subscription_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSubscriptionConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each search keeps the failing ID available after break. With four checks
    // in this order, a missing done button is reported even if the close image is also gone.
    missingId: {
      id = R.id.manage_subscriber_done_button;
      // A match of another class fails here with ClassCastException when the result is cast to the
      // local's type, rather than on the missing-ID path.
      AppCompatButton manageSubscriberDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberDoneButton == null) {
        break missingId;
      }

      id = R.id.manage_subscription_close_iv;
      ImageView manageSubscriptionCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionCloseIv == null) {
        break missingId;
      }

      id = R.id.manage_subscription_confirmation_desc_text;
      TextView manageSubscriptionConfirmationDescText = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionConfirmationDescText == null) {
        break missingId;
      }

      id = R.id.manage_subscription_confirmation_title_text;
      TextView manageSubscriptionConfirmationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionConfirmationTitleText == null) {
        break missingId;
      }

      // The root cast succeeds only if the bound view is a ConstraintLayout, even when all
      // children were found.
      return new FragmentManageSubscriptionConfirmationBinding((ConstraintLayout) rootView,
          manageSubscriberDoneButton, manageSubscriptionCloseIv,
          manageSubscriptionConfirmationDescText, manageSubscriptionConfirmationTitleText);
    }
    // The message ends with the full resource name, such as one ending in
    // id/manage_subscription_close_iv when that image is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
