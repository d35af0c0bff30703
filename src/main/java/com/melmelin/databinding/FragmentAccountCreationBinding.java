/*
 * Binds the account creation screen to final fields so callers reach each view directly. The
 * screen is a ScrollView tree with name, email and password inputs, password rule labels and
 * icons, sign-up buttons and an included progress layout. inflate builds the tree from the layout
 * resource and hands it to bind, and bind can also wrap a tree inflated elsewhere. bind checks the
 * required ids one after another, in the same order as the constructor's parameters. It stops at
 * the first id not found and throws NullPointerException with that id's resource name. Every field
 * is set once in the constructor.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelin.R;

public final class FragmentAccountCreationBinding implements ViewBinding {
  /**
   * The same view that bind receives, cast to ScrollView without a lookup; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton accountCreationContinue;

  @NonNull
  public final TextInputLayout accountCreationEmail;

  @NonNull
  public final TextInputEditText accountCreationEmailEditText;

  @NonNull
  public final TextView accountCreationEmailHelp;

  @NonNull
  public final TextInputLayout accountCreationFirstName;

  @NonNull
  public final TextInputEditText accountCreationFirstNameEditText;

  @NonNull
  public final TextInputLayout accountCreationLastName;

  @NonNull
  public final TextInputEditText accountCreationLastNameEditText;

  @NonNull
  public final TextView accountCreationMainHeadline;

  @NonNull
  public final TextView accountCreationMinCharacterLength;

  @NonNull
  public final ImageView accountCreationMinCharacterLengthImg;

  @NonNull
  public final TextView accountCreationNeedHelp;

  @NonNull
  public final TextInputLayout accountCreationPassword;

  /**
   * Declared as EditText while the email and name inputs are TextInputEditText. The local in bind
   * and the constructor parameter use the same type, so all three must change together.
   */
  @NonNull
  public final EditText accountCreationPasswordEditText;

  @NonNull
  public final TextView accountCreationPasswordStrength;

  @NonNull
  public final ImageView accountCreationPasswordStrengthImg;

  /**
   * Holds a binding of the included progress layout rather than a View; its inner views are
   * reached through that binding.
   */
  @NonNull
  public final ProgressLoaderBinding accountCreationProgress;

  @NonNull
  public final TextView accountCreationSignUp;

  @NonNull
  public final AppCompatButton accountCreationSignUpFacebook;

  @NonNull
  public final AppCompatButton accountCreationSignUpGoogle;

  @NonNull
  public final TextView accountCreationSymbolAndNumber;

  @NonNull
  public final ImageView accountCreationSymbolAndNumberImg;

  @NonNull
  public final ImageView accountCreationTbLogo;

  @NonNull
  public final ImageView accountCreationMelmelinPromise;

  @NonNull
  public final TextView accountCreationUppercase;

  @NonNull
  public final ImageView accountCreationUppercaseImg;

  @NonNull
  public final ImageView backIv;

  /**
   * Parameters follow both the field order above and the lookup order in bind. Adding a view takes
   * a field, a parameter, an assignment here and a lookup block in bind, each in matching position
   * so the constructor call in bind lines up.
   */
  private FragmentAccountCreationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton accountCreationContinue,
      @NonNull TextInputLayout accountCreationEmail,
      @NonNull TextInputEditText accountCreationEmailEditText,
      @NonNull TextView accountCreationEmailHelp,
      @NonNull TextInputLayout accountCreationFirstName,
      @NonNull TextInputEditText accountCreationFirstNameEditText,
      @NonNull TextInputLayout accountCreationLastName,
      @NonNull TextInputEditText accountCreationLastNameEditText,
      @NonNull TextView accountCreationMainHeadline,
      @NonNull TextView accountCreationMinCharacterLength,
      @NonNull ImageView accountCreationMinCharacterLengthImg,
      @NonNull TextView accountCreationNeedHelp, @NonNull TextInputLayout accountCreationPassword,
      @NonNull EditText accountCreationPasswordEditText,
      @NonNull TextView accountCreationPasswordStrength,
      @NonNull ImageView accountCreationPasswordStrengthImg,
      @NonNull ProgressLoaderBinding accountCreationProgress,
      @NonNull TextView accountCreationSignUp,
      @NonNull AppCompatButton accountCreationSignUpFacebook,
      @NonNull AppCompatButton accountCreationSignUpGoogle,
      @NonNull TextView accountCreationSymbolAndNumber,
      @NonNull ImageView accountCreationSymbolAndNumberImg,
      @NonNull ImageView accountCreationTbLogo,
      @NonNull ImageView accountCreationMelmelinPromise, @NonNull TextView accountCreationUppercase,
      @NonNull ImageView accountCreationUppercaseImg, @NonNull ImageView backIv) {
    // Each field is assigned once here and, being final, is never rebound, so a binding always
    // refers to the tree it was created from.
    this.rootView = rootView;
    this.accountCreationContinue = accountCreationContinue;
    this.accountCreationEmail = accountCreationEmail;
    this.accountCreationEmailEditText = accountCreationEmailEditText;
    this.accountCreationEmailHelp = accountCreationEmailHelp;
    this.accountCreationFirstName = accountCreationFirstName;
    this.accountCreationFirstNameEditText = accountCreationFirstNameEditText;
    this.accountCreationLastName = accountCreationLastName;
    this.accountCreationLastNameEditText = accountCreationLastNameEditText;
    this.accountCreationMainHeadline = accountCreationMainHeadline;
    this.accountCreationMinCharacterLength = accountCreationMinCharacterLength;
    this.accountCreationMinCharacterLengthImg = accountCreationMinCharacterLengthImg;
    this.accountCreationNeedHelp = accountCreationNeedHelp;
    this.accountCreationPassword = accountCreationPassword;
    this.accountCreationPasswordEditText = accountCreationPasswordEditText;
    this.accountCreationPasswordStrength = accountCreationPasswordStrength;
    this.accountCreationPasswordStrengthImg = accountCreationPasswordStrengthImg;
    this.accountCreationProgress = accountCreationProgress;
    this.accountCreationSignUp = accountCreationSignUp;
    this.accountCreationSignUpFacebook = accountCreationSignUpFacebook;
    this.accountCreationSignUpGoogle = accountCreationSignUpGoogle;
    this.accountCreationSymbolAndNumber = accountCreationSymbolAndNumber;
    this.accountCreationSymbolAndNumberImg = accountCreationSymbolAndNumberImg;
    this.accountCreationTbLogo = accountCreationTbLogo;
    this.accountCreationMelmelinPromise = accountCreationMelmelinPromise;
    this.accountCreationUppercase = accountCreationUppercase;
    this.accountCreationUppercaseImg = accountCreationUppercaseImg;
    this.backIv = backIv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes have no parent
    // to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies layout params, and the add happens in the next step. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_account_creation, parent, false);
    if (attachToParent) {
      // addView with no index appends the root after the parent's existing children.
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout lacking any of the 27 required ids fails
    // right at inflation time.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block ends in a return, so the lines after it run only after a break.
    missingId: {
      id = R.id.account_creation_continue;
      // The result of findChildViewById is cast to the declared local type on assignment. A view
      // found under this id but of another class throws ClassCastException rather than taking the
      // break.
      AppCompatButton accountCreationContinue = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationContinue == null) {
        break missingId;
      }

      id = R.id.account_creation_email;
      TextInputLayout accountCreationEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationEmail == null) {
        break missingId;
      }

      id = R.id.account_creation_email_edit_text;
      TextInputEditText accountCreationEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationEmailEditText == null) {
        break missingId;
      }

      id = R.id.account_creation_email_help;
      TextView accountCreationEmailHelp = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationEmailHelp == null) {
        break missingId;
      }

      id = R.id.account_creation_first_name;
      TextInputLayout accountCreationFirstName = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationFirstName == null) {
        break missingId;
      }

      id = R.id.account_creation_first_name_edit_text;
      TextInputEditText accountCreationFirstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.account_creation_last_name;
      TextInputLayout accountCreationLastName = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationLastName == null) {
        break missingId;
      }

      id = R.id.account_creation_last_name_edit_text;
      TextInputEditText accountCreationLastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationLastNameEditText == null) {
        break missingId;
      }

      id = R.id.account_creation_main_headline;
      TextView accountCreationMainHeadline = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationMainHeadline == null) {
        break missingId;
      }

      id = R.id.account_creation_min_character_length;
      TextView accountCreationMinCharacterLength = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationMinCharacterLength == null) {
        break missingId;
      }

      id = R.id.account_creation_min_character_length_img;
      ImageView accountCreationMinCharacterLengthImg = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationMinCharacterLengthImg == null) {
        break missingId;
      }

      id = R.id.account_creation_need_help;
      TextView accountCreationNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationNeedHelp == null) {
        break missingId;
      }

      id = R.id.account_creation_password;
      TextInputLayout accountCreationPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationPassword == null) {
        break missingId;
      }

      id = R.id.account_creation_password_edit_text;
      // Cast to EditText, so a TextInputEditText under this id also passes, since it extends
      // EditText.
      EditText accountCreationPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationPasswordEditText == null) {
        break missingId;
      }

      id = R.id.account_creation_password_strength;
      TextView accountCreationPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationPasswordStrength == null) {
        break missingId;
      }

      id = R.id.account_creation_password_strength_img;
      ImageView accountCreationPasswordStrengthImg = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationPasswordStrengthImg == null) {
        break missingId;
      }

      id = R.id.account_creation_progress;
      // The included progress layout is fetched as a plain View, because the field keeps a binding
      // built from it on the next line.
      View accountCreationProgress = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationProgress == null) {
        break missingId;
      }
      // Any exception from ProgressLoaderBinding.bind propagates unchanged rather than through the
      // missing-id message below. If it throws, later ids such as account_creation_sign_up are
      // never checked.
      ProgressLoaderBinding binding_accountCreationProgress = ProgressLoaderBinding.bind(accountCreationProgress);

      id = R.id.account_creation_sign_up;
      TextView accountCreationSignUp = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationSignUp == null) {
        break missingId;
      }

      id = R.id.account_creation_sign_up_facebook;
      AppCompatButton accountCreationSignUpFacebook = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationSignUpFacebook == null) {
        break missingId;
      }

      id = R.id.account_creation_sign_up_google;
      AppCompatButton accountCreationSignUpGoogle = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationSignUpGoogle == null) {
        break missingId;
      }

      id = R.id.account_creation_symbol_and_number;
      TextView accountCreationSymbolAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationSymbolAndNumber == null) {
        break missingId;
      }

      id = R.id.account_creation_symbol_and_number_img;
      ImageView accountCreationSymbolAndNumberImg = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationSymbolAndNumberImg == null) {
        break missingId;
      }

      id = R.id.account_creation_tb_logo;
      ImageView accountCreationTbLogo = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationTbLogo == null) {
        break missingId;
      }

      id = R.id.account_creation_melmelin_promise;
      ImageView accountCreationMelmelinPromise = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationMelmelinPromise == null) {
        break missingId;
      }

      id = R.id.account_creation_uppercase;
      TextView accountCreationUppercase = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationUppercase == null) {
        break missingId;
      }

      id = R.id.account_creation_uppercase_img;
      ImageView accountCreationUppercaseImg = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationUppercaseImg == null) {
        break missingId;
      }

      id = R.id.back_iv;
      // The last lookup; control reaches the constructor call only when this and all earlier
      // lookups succeed.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all 27 lookups succeed. A tree with another root
      // class fails with ClassCastException here rather than with a missing-id message.
      return new FragmentAccountCreationBinding((ScrollView) rootView, accountCreationContinue,
          accountCreationEmail, accountCreationEmailEditText, accountCreationEmailHelp,
          accountCreationFirstName, accountCreationFirstNameEditText, accountCreationLastName,
          accountCreationLastNameEditText, accountCreationMainHeadline,
          accountCreationMinCharacterLength, accountCreationMinCharacterLengthImg,
          accountCreationNeedHelp, accountCreationPassword, accountCreationPasswordEditText,
          accountCreationPasswordStrength, accountCreationPasswordStrengthImg,
          binding_accountCreationProgress, accountCreationSignUp, accountCreationSignUpFacebook,
          accountCreationSignUpGoogle, accountCreationSymbolAndNumber,
          accountCreationSymbolAndNumberImg, accountCreationTbLogo, accountCreationMelmelinPromise,
          accountCreationUppercase, accountCreationUppercaseImg, backIv);
    }
    // getResourceName turns the int id into its package:type/entry form for the message. For
    // example, with back_iv absent but every earlier view present, the message names back_iv. With
    // several views absent, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced, so callers handling a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
