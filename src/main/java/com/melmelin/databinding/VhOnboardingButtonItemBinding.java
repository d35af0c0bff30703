/*
 * Binds the vh_onboarding_button_item layout to a binding holding its root ConstraintLayout and
 * one AppCompatButton, ctaBtn. Both inflate methods funnel into bind. bind finds the button by id
 * under the root and throws a NullPointerException with the id's resource name if it is absent.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class VhOnboardingButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ctaBtn;

  private VhOnboardingButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ctaBtn) {
    this.rootView = rootView;
    this.ctaBtn = ctaBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhOnboardingButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOnboardingButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs; a true
    // flag then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.vh_onboarding_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOnboardingButtonItemBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, reported if that view is missing.
    int id;
    // If ctaBtn is not found, control leaves this block and reaches the throw with id still set to
    // its id.
    missingId: {
      id = R.id.cta_btn;
      AppCompatButton ctaBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctaBtn == null) {
        break missingId;
      }

      // Constructed only once the button has been found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new VhOnboardingButtonItemBinding((ConstraintLayout) rootView, ctaBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
