/*
 * Wraps the join-us screen layout in a typed holder. inflate loads the layout, bind finds eleven
 * required children by ID, and the private constructor stores them with the ConstraintLayout root.
 * Buttons, text views and images are held under their concrete types, while the two divider lines
 * are held as plain View. bind throws NullPointerException naming the first missing child, so a
 * returned binding has no null fields.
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

public final class FragmentJoinUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alreadyHaveTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final AppCompatButton createFreeBtn;

  @NonNull
  public final TextView joinUsTv;

  @NonNull
  public final TextView needHelpTv;

  /**
   * Typed as plain View, so any view class at or_left_line passes bind's lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View orLeftLine;

  @NonNull
  public final View orRightLine;

  @NonNull
  public final TextView orTv;

  @NonNull
  public final AppCompatButton signUpFacebookBtn;

  @NonNull
  public final AppCompatButton signUpGoogleBtn;

  @NonNull
  public final ImageView tbLogoIv;

  private FragmentJoinUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alreadyHaveTv, @NonNull ImageView backIv,
      @NonNull AppCompatButton createFreeBtn, @NonNull TextView joinUsTv,
      @NonNull TextView needHelpTv, @NonNull View orLeftLine, @NonNull View orRightLine,
      @NonNull TextView orTv, @NonNull AppCompatButton signUpFacebookBtn,
      @NonNull AppCompatButton signUpGoogleBtn, @NonNull ImageView tbLogoIv) {
    this.rootView = rootView;
    this.alreadyHaveTv = alreadyHaveTv;
    this.backIv = backIv;
    this.createFreeBtn = createFreeBtn;
    this.joinUsTv = joinUsTv;
    this.needHelpTv = needHelpTv;
    this.orLeftLine = orLeftLine;
    this.orRightLine = orRightLine;
    this.orTv = orTv;
    this.signUpFacebookBtn = signUpFacebookBtn;
    this.signUpGoogleBtn = signUpGoogleBtn;
    this.tbLogoIv = tbLogoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root, not parent. Attachment is then done
    // with addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_join_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also serves callers that inflate the layout some other way and only need the views
    // found.
    return bind(root);
  }

  @NonNull
  public static FragmentJoinUsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.already_have_tv;
      // Assigning to TextView makes the generic lookup cast the found view. So a non-TextView at
      // already_have_tv throws ClassCastException instead of taking the missing-view path.
      TextView alreadyHaveTv = ViewBindings.findChildViewById(rootView, id);
      // Lookups follow field order, and the first null breaks out. If need_help_tv and tb_logo_iv
      // are both missing, id is R.id.need_help_tv at the break and tb_logo_iv is never looked up.
      if (alreadyHaveTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.create_free_btn;
      AppCompatButton createFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (createFreeBtn == null) {
        break missingId;
      }

      id = R.id.join_us_tv;
      TextView joinUsTv = ViewBindings.findChildViewById(rootView, id);
      if (joinUsTv == null) {
        break missingId;
      }

      id = R.id.need_help_tv;
      TextView needHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTv == null) {
        break missingId;
      }

      id = R.id.or_left_line;
      View orLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (orLeftLine == null) {
        break missingId;
      }

      id = R.id.or_right_line;
      View orRightLine = ViewBindings.findChildViewById(rootView, id);
      if (orRightLine == null) {
        break missingId;
      }

      id = R.id.or_tv;
      TextView orTv = ViewBindings.findChildViewById(rootView, id);
      if (orTv == null) {
        break missingId;
      }

      id = R.id.sign_up_facebook_btn;
      AppCompatButton signUpFacebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpFacebookBtn == null) {
        break missingId;
      }

      id = R.id.sign_up_google_btn;
      AppCompatButton signUpGoogleBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpGoogleBtn == null) {
        break missingId;
      }

      id = R.id.tb_logo_iv;
      ImageView tbLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (tbLogoIv == null) {
        break missingId;
      }

      // Runs only after eleven successful lookups. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentJoinUsBinding((ConstraintLayout) rootView, alreadyHaveTv, backIv,
          createFreeBtn, joinUsTv, needHelpTv, orLeftLine, orRightLine, orTv, signUpFacebookBtn,
          signUpGoogleBtn, tbLogoIv);
    }
    // The message is built from the resource name of the last ID tried, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
