/*
 * Gives typed access to the three text views of the fragment_more_info layout, whose root is a
 * ConstraintLayout. The inflate methods build the tree from R.layout.fragment_more_info and pass
 * it to bind, which finds each text view by id and throws on the first one missing.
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

public final class FragmentMoreInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreInfoDescription;

  @NonNull
  public final TextView moreInfoMainHeadline;

  @NonNull
  public final TextView moreInfoOk;

  /**
   * Only bind calls this, after confirming all three views exist.
   */
  private FragmentMoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreInfoDescription, @NonNull TextView moreInfoMainHeadline,
      @NonNull TextView moreInfoOk) {
    this.rootView = rootView;
    this.moreInfoDescription = moreInfoDescription;
    this.moreInfoMainHeadline = moreInfoMainHeadline;
    this.moreInfoOk = moreInfoOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent, if given, still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order description, main headline, ok. The first one returning null breaks
    // out with id still set to its resource id.
    missingId: {
      id = R.id.more_info_description;
      TextView moreInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoDescription == null) {
        break missingId;
      }

      id = R.id.more_info_main_headline;
      TextView moreInfoMainHeadline = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoMainHeadline == null) {
        break missingId;
      }

      id = R.id.more_info_ok;
      TextView moreInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoOk == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with a different root type throws
      // ClassCastException.
      return new FragmentMoreInfoBinding((ConstraintLayout) rootView, moreInfoDescription,
          moreInfoMainHeadline, moreInfoOk);
    }
    // Example: with more_info_ok absent, the first two lookups succeed and id stays at
    // R.id.more_info_ok. Its resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
