/*
 * Exposes the fifteen required child views of the fragment_login layout as final fields, from the
 * email and password fields and their TextInputLayout wrappers to the sign-in buttons and the
 * progress bar. inflate builds the tree and passes its root to bind, which looks up each view by
 * id. bind stops at the first missing view and throws with its resource name, or else passes all
 * of them with the ConstraintLayout root to the private constructor.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelin.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatButton loginButton;

  /**
   * The two dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View loginDivider1;

  @NonNull
  public final View loginDivider2;

  /**
   * Each TextInputEditText is bound apart from its TextInputLayout: text is read from loginEmail
   * or loginPassword, while TextInputLayout methods such as setError act on the Til fields.
   */
  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputLayout loginEmailTil;

  @NonNull
  public final AppCompatButton loginFacebookButton;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final AppCompatButton loginGoogleButton;

  /**
   * loginHiddenFacebookButton has the com.facebook.login.widget LoginButton type. It is distinct
   * from loginFacebookButton, which is an AppCompatButton with no login behaviour of its own.
   */
  @NonNull
  public final LoginButton loginHiddenFacebookButton;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextInputLayout loginPasswordTil;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final TextView loginSignUpText;

  @NonNull
  public final ImageView loginTitle;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull AppCompatButton loginButton, @NonNull View loginDivider1,
      @NonNull View loginDivider2, @NonNull TextInputEditText loginEmail,
      @NonNull TextInputLayout loginEmailTil, @NonNull AppCompatButton loginFacebookButton,
      @NonNull TextView loginForgotPassword, @NonNull AppCompatButton loginGoogleButton,
      @NonNull LoginButton loginHiddenFacebookButton, @NonNull TextInputEditText loginPassword,
      @NonNull TextInputLayout loginPasswordTil, @NonNull ProgressBar loginProgress,
      @NonNull TextView loginSignUpText, @NonNull ImageView loginTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loginButton = loginButton;
    this.loginDivider1 = loginDivider1;
    this.loginDivider2 = loginDivider2;
    this.loginEmail = loginEmail;
    this.loginEmailTil = loginEmailTil;
    this.loginFacebookButton = loginFacebookButton;
    this.loginForgotPassword = loginForgotPassword;
    this.loginGoogleButton = loginGoogleButton;
    this.loginHiddenFacebookButton = loginHiddenFacebookButton;
    this.loginPassword = loginPassword;
    this.loginPasswordTil = loginPasswordTil;
    this.loginProgress = loginProgress;
    this.loginSignUpText = loginSignUpText;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so its layout params apply, while adding the root
    // stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added before bind, so a
    // bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups follow id order from back_button to login_title; the id variable always holds the id
    // of the lookup last tried, which after a break is the missing one.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_divider_1;
      View loginDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (loginDivider1 == null) {
        break missingId;
      }

      id = R.id.login_divider_2;
      View loginDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (loginDivider2 == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextInputEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_email_til;
      TextInputLayout loginEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailTil == null) {
        break missingId;
      }

      id = R.id.login_facebook_button;
      AppCompatButton loginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookButton == null) {
        break missingId;
      }

      id = R.id.login_forgot_password;
      TextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.login_google_button;
      AppCompatButton loginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleButton == null) {
        break missingId;
      }

      id = R.id.login_hidden_facebook_button;
      // A view with this id that is not a LoginButton fails with a ClassCastException at the
      // assignment rather than taking the break. The same holds for any lookup whose view has a
      // different class than declared.
      LoginButton loginHiddenFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (loginHiddenFacebookButton == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_til;
      TextInputLayout loginPasswordTil = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTil == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.login_sign_up_text;
      TextView loginSignUpText = ViewBindings.findChildViewById(rootView, id);
      if (loginSignUpText == null) {
        break missingId;
      }

      id = R.id.login_title;
      ImageView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // Reached only with all fifteen views found; the root cast needs the layout's top view to be
      // a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, backButton, loginButton,
          loginDivider1, loginDivider2, loginEmail, loginEmailTil, loginFacebookButton,
          loginForgotPassword, loginGoogleButton, loginHiddenFacebookButton, loginPassword,
          loginPasswordTil, loginProgress, loginSignUpText, loginTitle);
    }
    // getResourceName yields package:type/entry, so a missing password field produces a message
    // ending in id/login_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
