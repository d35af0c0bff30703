/*
 * Binds the vh_help_and_support layout. The root ConstraintLayout also serves as the
 * helpAndSupportCl field, with an icon image and a name text below it. inflate builds the tree and
 * forwards its root to bind, and bind resolves the two children by id, throwing with the resource
 * name of the first one absent.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class VhHelpAndSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout helpAndSupportCl;

  @NonNull
  public final ImageView helpAndSupportIcon;

  @NonNull
  public final TextView helpAndSupportName;

  /**
   * bind passes the same object as rootView and helpAndSupportCl, so either reference reaches the
   * root layout.
   */
  private VhHelpAndSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout helpAndSupportCl, @NonNull ImageView helpAndSupportIcon,
      @NonNull TextView helpAndSupportName) {
    this.rootView = rootView;
    this.helpAndSupportCl = helpAndSupportCl;
    this.helpAndSupportIcon = helpAndSupportIcon;
    this.helpAndSupportName = helpAndSupportName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout params. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.vh_help_and_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHelpAndSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it is taken by cast rather than by an id lookup. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout helpAndSupportCl = (ConstraintLayout) rootView;

      id = R.id.help_and_support_icon;
      ImageView helpAndSupportIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpAndSupportIcon == null) {
        break missingId;
      }

      id = R.id.help_and_support_name;
      TextView helpAndSupportName = ViewBindings.findChildViewById(rootView, id);
      if (helpAndSupportName == null) {
        break missingId;
      }

      return new VhHelpAndSupportBinding((ConstraintLayout) rootView, helpAndSupportCl,
          helpAndSupportIcon, helpAndSupportName);
    }
    // Reached only by a break, with id set to the first child not found. For example, it is
    // help_and_support_name when the icon exists but the name does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
