/*
 * Gives typed access to the subscription-shared screen: a ConstraintLayout root holding five
 * images (two avatars, a close icon, a plus icon and its background), title and description text,
 * and a done button. Both inflate overloads finish in bind. bind fetches the eight children by ID
 * in a fixed order and either returns an instance holding them all or throws, naming the first ID
 * it could not find. The fields are final and only this class's bind fills them.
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

public final class FragmentManageSubscriptionSharedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its ID has no subscription_shared prefix. Like every other child, it must still sit below the
   * bound root for lookup to succeed.
   */
  @NonNull
  public final ImageView followerAvatar;

  @NonNull
  public final ImageView subscriptionSharedCloseIv;

  @NonNull
  public final TextView subscriptionSharedDescriptionText;

  @NonNull
  public final AppCompatButton subscriptionSharedDoneButton;

  @NonNull
  public final ImageView subscriptionSharedPlus;

  @NonNull
  public final ImageView subscriptionSharedPlusBackground;

  @NonNull
  public final TextView subscriptionSharedTitleText;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Private, so only bind creates instances, and only once all eight lookups have returned views.
   */
  private FragmentManageSubscriptionSharedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView followerAvatar, @NonNull ImageView subscriptionSharedCloseIv,
      @NonNull TextView subscriptionSharedDescriptionText,
      @NonNull AppCompatButton subscriptionSharedDoneButton,
      @NonNull ImageView subscriptionSharedPlus,
      @NonNull ImageView subscriptionSharedPlusBackground,
      @NonNull TextView subscriptionSharedTitleText, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.followerAvatar = followerAvatar;
    this.subscriptionSharedCloseIv = subscriptionSharedCloseIv;
    this.subscriptionSharedDescriptionText = subscriptionSharedDescriptionText;
    this.subscriptionSharedDoneButton = subscriptionSharedDoneButton;
    this.subscriptionSharedPlus = subscriptionSharedPlus;
    this.subscriptionSharedPlusBackground = subscriptionSharedPlusBackground;
    this.subscriptionSharedTitleText = subscriptionSharedTitleText;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSubscriptionSharedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach give back an unattached root with no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubscriptionSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only sets the root's layout params, and
    // addView below attaches it when requested, throwing NullPointerException if the parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_manage_subscription_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSubscriptionSharedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so breaking out on null leaves id naming the missing view. If
    // both avatars are missing, follower_avatar is reported because it is checked first.
    missingId: {
      id = R.id.follower_avatar;
      // The result is cast to the local's type on assignment. A view with this ID that is not an
      // ImageView throws ClassCastException instead of reaching the missing-ID path.
      ImageView followerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (followerAvatar == null) {
        break missingId;
      }

      id = R.id.subscription_shared_close_iv;
      ImageView subscriptionSharedCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSharedCloseIv == null) {
        break missingId;
      }

      id = R.id.subscription_shared_description_text;
      TextView subscriptionSharedDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSharedDescriptionText == null) {
        break missingId;
      }

      id = R.id.subscription_shared_done_button;
      AppCompatButton subscriptionSharedDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSharedDoneButton == null) {
        break missingId;
      }

      id = R.id.subscription_shared_plus;
      ImageView subscriptionSharedPlus = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSharedPlus == null) {
        break missingId;
      }

      id = R.id.subscription_shared_plus_background;
      ImageView subscriptionSharedPlusBackground = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSharedPlusBackground == null) {
        break missingId;
      }

      id = R.id.subscription_shared_title_text;
      TextView subscriptionSharedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSharedTitleText == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children are found. A root of
      // another class throws ClassCastException at this point.
      return new FragmentManageSubscriptionSharedBinding((ConstraintLayout) rootView, followerAvatar,
          subscriptionSharedCloseIv, subscriptionSharedDescriptionText,
          subscriptionSharedDoneButton, subscriptionSharedPlus, subscriptionSharedPlusBackground,
          subscriptionSharedTitleText, userAvatar);
    }
    // The full resource name makes the message specific. For example, a layout lacking the done
    // button yields a message ending in id/subscription_shared_done_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
