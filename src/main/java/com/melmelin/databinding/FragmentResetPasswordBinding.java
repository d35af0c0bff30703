/*
 * Binds the fragment_reset_password layout. bind looks up five child views by id: a button,
 * description text, the email input and its layout, and the toolbar. It throws a
 * NullPointerException naming the first one absent. inflate creates the tree from the layout
 * resource and goes through the same bind, so both entry points apply the same checks, and getRoot
 * returns the ConstraintLayout root.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelin.R;

/**
 * Instances are built only by bind through the private constructor, so the five public fields are
 * never null.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton resetPasswordButton;

  @NonNull
  public final TextView resetPasswordDescription;

  @NonNull
  public final TextInputEditText resetPasswordEmail;

  @NonNull
  public final TextInputLayout resetPasswordEmailLayout;

  @NonNull
  public final Toolbar resetPasswordToolbar;

  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton resetPasswordButton, @NonNull TextView resetPasswordDescription,
      @NonNull TextInputEditText resetPasswordEmail,
      @NonNull TextInputLayout resetPasswordEmailLayout, @NonNull Toolbar resetPasswordToolbar) {
    this.rootView = rootView;
    this.resetPasswordButton = resetPasswordButton;
    this.resetPasswordDescription = resetPasswordDescription;
    this.resetPasswordEmail = resetPasswordEmail;
    this.resetPasswordEmailLayout = resetPasswordEmailLayout;
    this.resetPasswordToolbar = resetPasswordToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout's own root, which bind needs. Attaching,
    // when requested, is done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so breaking out leaves it naming the failed view. If
    // reset_password_email were missing, the button and description would resolve, id would become
    // R.id.reset_password_email, and the exception would report that.
    missingId: {
      id = R.id.reset_password_button;
      MaterialButton resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.reset_password_description;
      TextView resetPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordDescription == null) {
        break missingId;
      }

      id = R.id.reset_password_email;
      TextInputEditText resetPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordEmail == null) {
        break missingId;
      }

      id = R.id.reset_password_email_layout;
      TextInputLayout resetPasswordEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordEmailLayout == null) {
        break missingId;
      }

      id = R.id.reset_password_toolbar;
      Toolbar resetPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordToolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step and runs only once all five views were found.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, resetPasswordButton,
          resetPasswordDescription, resetPasswordEmail, resetPasswordEmailLayout,
          resetPasswordToolbar);
    }
    // Converts the id to its resource name for the message; this path never returns a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
