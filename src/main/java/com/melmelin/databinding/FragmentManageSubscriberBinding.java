/*
 * Gives typed access to the manage-subscriber screen's LinearLayout root and its seven required
 * children: an avatar image, name and email text, a progress bar, a remove button, a title label
 * and a toolbar. Both inflate overloads end in bind. bind looks each child up by resource ID in a
 * fixed order, then either builds an instance holding all of them or throws for the first ID it
 * cannot find. Every field is final and set once, so an instance only ever points at the views
 * found by that one bind call.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentManageSubscriberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView manageSubscriberCaregiverAvatar;

  @NonNull
  public final TextView manageSubscriberCaregiverEmail;

  @NonNull
  public final TextView manageSubscriberCaregiverName;

  @NonNull
  public final ProgressBar manageSubscriberPb;

  @NonNull
  public final AppCompatButton manageSubscriberRemoveSubscriberButton;

  @NonNull
  public final TextView manageSubscriberTitleLabel;

  @NonNull
  public final Toolbar manageSubscriberToolbar;

  /**
   * Private, so instances come only from bind, which reaches this call only with a non-null view
   * for every slot.
   */
  private FragmentManageSubscriberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView manageSubscriberCaregiverAvatar,
      @NonNull TextView manageSubscriberCaregiverEmail,
      @NonNull TextView manageSubscriberCaregiverName, @NonNull ProgressBar manageSubscriberPb,
      @NonNull AppCompatButton manageSubscriberRemoveSubscriberButton,
      @NonNull TextView manageSubscriberTitleLabel, @NonNull Toolbar manageSubscriberToolbar) {
    this.rootView = rootView;
    this.manageSubscriberCaregiverAvatar = manageSubscriberCaregiverAvatar;
    this.manageSubscriberCaregiverEmail = manageSubscriberCaregiverEmail;
    this.manageSubscriberCaregiverName = manageSubscriberCaregiverName;
    this.manageSubscriberPb = manageSubscriberPb;
    this.manageSubscriberRemoveSubscriberButton = manageSubscriberRemoveSubscriberButton;
    this.manageSubscriberTitleLabel = manageSubscriberTitleLabel;
    this.manageSubscriberToolbar = manageSubscriberToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and gets no layout
    // params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. The parent is passed only so the root's layout
    // params suit that parent's type, and any attaching happens just below. With attachToParent
    // true and a null parent, the addView call throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.fragment_manage_subscriber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSubscriberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching. A null result breaks out of the labeled
    // block with id still naming the view that was not found. The order of steps decides which ID
    // is reported when several are absent.
    missingId: {
      id = R.id.manage_subscriber_caregiver_avatar;
      // findChildViewById looks only below the root and returns null when nothing matches. The
      // typed local casts the result, so a view with this ID but another class throws
      // ClassCastException instead of taking the missing-ID path.
      ImageView manageSubscriberCaregiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberCaregiverAvatar == null) {
        break missingId;
      }

      id = R.id.manage_subscriber_caregiver_email;
      TextView manageSubscriberCaregiverEmail = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberCaregiverEmail == null) {
        break missingId;
      }

      id = R.id.manage_subscriber_caregiver_name;
      TextView manageSubscriberCaregiverName = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberCaregiverName == null) {
        break missingId;
      }

      id = R.id.manage_subscriber_pb;
      ProgressBar manageSubscriberPb = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberPb == null) {
        break missingId;
      }

      id = R.id.manage_subscriber_remove_subscriber_button;
      AppCompatButton manageSubscriberRemoveSubscriberButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberRemoveSubscriberButton == null) {
        break missingId;
      }

      id = R.id.manage_subscriber_title_label;
      TextView manageSubscriberTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberTitleLabel == null) {
        break missingId;
      }

      id = R.id.manage_subscriber_toolbar;
      Toolbar manageSubscriberToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberToolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that holds every child but is not a
      // LinearLayout still fails here with ClassCastException.
      return new FragmentManageSubscriberBinding((LinearLayout) rootView,
          manageSubscriberCaregiverAvatar, manageSubscriberCaregiverEmail,
          manageSubscriberCaregiverName, manageSubscriberPb, manageSubscriberRemoveSubscriberButton,
          manageSubscriberTitleLabel, manageSubscriberToolbar);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if the email
    // text view is the first one missing, the message ends in a name of the form
    // package:id/manage_subscriber_caregiver_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
