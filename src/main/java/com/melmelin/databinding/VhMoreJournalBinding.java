/*
 * Binds the views of the vh_more_journal layout to typed final fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up seven child views by id in a fixed order and builds the binding only if every one is found.
 * The first missing id is turned into its resource name and thrown as a NullPointerException. The
 * root ConstraintLayout is held both as rootView and as moreJournalCl.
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

public final class VhMoreJournalBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it typed as ConstraintLayout; it is
   * the same object as moreJournalCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView moreActiveJournalLabel;

  @NonNull
  public final ImageView moreJournalArrowImage;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it holds the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout moreJournalCl;

  @NonNull
  public final ImageView moreJournalImage;

  @NonNull
  public final TextView moreJournalLabelDivider;

  @NonNull
  public final TextView moreJournalName;

  @NonNull
  public final TextView moreOwnerJournalLabel;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private VhMoreJournalBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull TextView moreActiveJournalLabel, @NonNull ImageView moreJournalArrowImage,
      @NonNull ConstraintLayout moreJournalCl, @NonNull ImageView moreJournalImage,
      @NonNull TextView moreJournalLabelDivider, @NonNull TextView moreJournalName,
      @NonNull TextView moreOwnerJournalLabel) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.moreActiveJournalLabel = moreActiveJournalLabel;
    this.moreJournalArrowImage = moreJournalArrowImage;
    this.moreJournalCl = moreJournalCl;
    this.moreJournalImage = moreJournalImage;
    this.moreJournalLabelDivider = moreJournalLabelDivider;
    this.moreJournalName = moreJournalName;
    this.moreOwnerJournalLabel = moreOwnerJournalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMoreJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMoreJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false makes it
    // return the inflated view itself rather than parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.vh_more_journal, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMoreJournalBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // missing, which skips the return. If several views are missing, the first in this order is
    // the one reported.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.more_active_journal_label;
      TextView moreActiveJournalLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreActiveJournalLabel == null) {
        break missingId;
      }

      id = R.id.more_journal_arrow_image;
      ImageView moreJournalArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (moreJournalArrowImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, before the
      // remaining lookups run.
      ConstraintLayout moreJournalCl = (ConstraintLayout) rootView;

      id = R.id.more_journal_image;
      ImageView moreJournalImage = ViewBindings.findChildViewById(rootView, id);
      if (moreJournalImage == null) {
        break missingId;
      }

      id = R.id.more_journal_label_divider;
      TextView moreJournalLabelDivider = ViewBindings.findChildViewById(rootView, id);
      if (moreJournalLabelDivider == null) {
        break missingId;
      }

      id = R.id.more_journal_name;
      TextView moreJournalName = ViewBindings.findChildViewById(rootView, id);
      if (moreJournalName == null) {
        break missingId;
      }

      id = R.id.more_owner_journal_label;
      TextView moreOwnerJournalLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreOwnerJournalLabel == null) {
        break missingId;
      }

      return new VhMoreJournalBinding((ConstraintLayout) rootView, bottomDivider,
          moreActiveJournalLabel, moreJournalArrowImage, moreJournalCl, moreJournalImage,
          moreJournalLabelDivider, moreJournalName, moreOwnerJournalLabel);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view, for example one ending in id/more_journal_name when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
