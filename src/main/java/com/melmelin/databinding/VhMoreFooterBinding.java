/*
 * Binds the vh_more_footer layout, exposing two text views under a ConstraintLayout root. inflate
 * builds the tree and hands its root to bind. bind looks up both texts by id and either returns a
 * full binding or throws with the first missing name.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class VhMoreFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerMadeWith;

  @NonNull
  public final TextView footerVersion;

  private VhMoreFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerMadeWith, @NonNull TextView footerVersion) {
    this.rootView = rootView;
    this.footerMadeWith = footerMadeWith;
    this.footerVersion = footerVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only provides layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.vh_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMoreFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_made_with;
      TextView footerMadeWith = ViewBindings.findChildViewById(rootView, id);
      if (footerMadeWith == null) {
        break missingId;
      }

      // Reached only when footer_made_with was found, so a break from here reports footer_version.
      id = R.id.footer_version;
      TextView footerVersion = ViewBindings.findChildViewById(rootView, id);
      if (footerVersion == null) {
        break missingId;
      }

      return new VhMoreFooterBinding((ConstraintLayout) rootView, footerMadeWith, footerVersion);
    }
    // The label name missingId is reused here as a local String. Labels and variables live in
    // separate namespaces in Java, so this compiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
