/*
 * Binds the fragment_success_gifting layout to typed fields: a RecyclerView, close and done
 * controls, two images and a title. The inflate overloads build the tree and pass its root to
 * bind. bind checks six ids in order and either returns a complete instance or throws naming the
 * first id it could not find. Fields are final and set once, so the binding describes the tree as
 * it was at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentSuccessGiftingBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, but bind casts to it only after all six children are found, so
   * a wrong root class surfaces only when every id is present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitsRv;

  @NonNull
  public final ImageView closeIv;

  /**
   * The view under done_btn must be an AppCompatButton or a subclass of it for the assignment cast
   * in bind to pass.
   */
  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final ImageView successCheckIv;

  @NonNull
  public final ImageView successIv;

  @NonNull
  public final TextView successTitleTv;

  private FragmentSuccessGiftingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView benefitsRv, @NonNull ImageView closeIv,
      @NonNull AppCompatButton doneBtn, @NonNull ImageView successCheckIv,
      @NonNull ImageView successIv, @NonNull TextView successTitleTv) {
    this.rootView = rootView;
    this.benefitsRv = benefitsRv;
    this.closeIv = closeIv;
    this.doneBtn = doneBtn;
    this.successCheckIv = successCheckIv;
    this.successIv = successIv;
    this.successTitleTv = successTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessGiftingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessGiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_success_gifting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessGiftingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // benefits_rv is checked first, so if it is missing the message names it even when later ids
      // are absent too.
      id = R.id.benefits_rv;
      RecyclerView benefitsRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.done_btn;
      AppCompatButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.success_check_iv;
      ImageView successCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (successCheckIv == null) {
        break missingId;
      }

      id = R.id.success_iv;
      ImageView successIv = ViewBindings.findChildViewById(rootView, id);
      if (successIv == null) {
        break missingId;
      }

      id = R.id.success_title_tv;
      TextView successTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (successTitleTv == null) {
        break missingId;
      }

      return new FragmentSuccessGiftingBinding((ConstraintLayout) rootView, benefitsRv, closeIv,
          doneBtn, successCheckIv, successIv, successTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
