/*
 * Binds the fragment_melmelin_promise layout to typed fields, so callers reach its twelve required
 * child views without doing their own id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each child in a fixed order and either returns a fully
 * populated instance or throws, naming the first id it could not find. The instance holds only
 * final references taken at construction, so it reflects the tree as it was when bound and does
 * not follow later changes.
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

import com.google.android.material.button.MaterialButton;
import com.melmelin.R;

/**
 * Holds the twelve required child views of fragment_melmelin_promise and its ConstraintLayout
 * root. All fields are non-null: bind returns an instance only after every lookup succeeds, and
 * throws otherwise.
 */
public final class FragmentMelmelinPromiseBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView melmelinPromiseCatalog;

  @NonNull
  public final TextView melmelinPromiseCatalogDescription;

  @NonNull
  public final MaterialButton melmelinPromiseDialogButton;

  @NonNull
  public final ImageView melmelinPromiseFamily;

  @NonNull
  public final TextView melmelinPromiseFamilyDescription;

  @NonNull
  public final ConstraintLayout melmelinPromiseHeadlineContainer;

  @NonNull
  public final ImageView melmelinPromiseLock;

  @NonNull
  public final TextView melmelinPromiseLockDescription;

  @NonNull
  public final TextView melmelinPromiseMainHeadline;

  @NonNull
  public final TextView melmelinPromiseSecondaryHeadline;

  @NonNull
  public final ImageView melmelinPromiseTbLogoDialog;

  @NonNull
  public final TextView melmelinPromiseTbLogoDialogDescription;

  /**
   * Private so that instances come only from bind, which has checked every view before calling
   * this; the arguments follow the field order.
   */
  private FragmentMelmelinPromiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView melmelinPromiseCatalog,
      @NonNull TextView melmelinPromiseCatalogDescription,
      @NonNull MaterialButton melmelinPromiseDialogButton,
      @NonNull ImageView melmelinPromiseFamily,
      @NonNull TextView melmelinPromiseFamilyDescription,
      @NonNull ConstraintLayout melmelinPromiseHeadlineContainer,
      @NonNull ImageView melmelinPromiseLock, @NonNull TextView melmelinPromiseLockDescription,
      @NonNull TextView melmelinPromiseMainHeadline,
      @NonNull TextView melmelinPromiseSecondaryHeadline,
      @NonNull ImageView melmelinPromiseTbLogoDialog,
      @NonNull TextView melmelinPromiseTbLogoDialogDescription) {
    this.rootView = rootView;
    this.melmelinPromiseCatalog = melmelinPromiseCatalog;
    this.melmelinPromiseCatalogDescription = melmelinPromiseCatalogDescription;
    this.melmelinPromiseDialogButton = melmelinPromiseDialogButton;
    this.melmelinPromiseFamily = melmelinPromiseFamily;
    this.melmelinPromiseFamilyDescription = melmelinPromiseFamilyDescription;
    this.melmelinPromiseHeadlineContainer = melmelinPromiseHeadlineContainer;
    this.melmelinPromiseLock = melmelinPromiseLock;
    this.melmelinPromiseLockDescription = melmelinPromiseLockDescription;
    this.melmelinPromiseMainHeadline = melmelinPromiseMainHeadline;
    this.melmelinPromiseSecondaryHeadline = melmelinPromiseSecondaryHeadline;
    this.melmelinPromiseTbLogoDialog = melmelinPromiseTbLogoDialog;
    this.melmelinPromiseTbLogoDialogDescription = melmelinPromiseTbLogoDialogDescription;
  }

  /**
   * Returns the same root object on every call, the one bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentMelmelinPromiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMelmelinPromiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, and only when attachToParent is true; in that case parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_melmelin_promise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Each lookup's generic result is cast to the declared local type, so a child with the right id
   * but a different view class ends in ClassCastException rather than in the missing-view error.
   */
  @NonNull
  public static FragmentMelmelinPromiseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.melmelin_promise_catalog;
      // Checks run in field order, so when several views are missing only the first is reported:
      // with both the catalog image and the lock image absent, the message names
      // melmelin_promise_catalog.
      ImageView melmelinPromiseCatalog = ViewBindings.findChildViewById(rootView, id);
      if (melmelinPromiseCatalog == null) {
        break missingId;
      }

      id = R.id.melmelin_promise_catalog_description;
      TextView melmelinPromiseCatalogDescription = ViewBindings.findChildViewById(rootView, id);
      if (melmelinPromiseCatalogDescription == null) {
        break missingId;
      }

      id = R.id.melmelin_promise_dialog_button;
      MaterialButton melmelinPromiseDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (melmelinPromiseDialogButton == null) {
        break missingId;
      }

      id = R.id.melmelin_promise_family;
      ImageView melmelinPromiseFamily = ViewBindings.findChildViewById(rootView, id);
      if (melmelinPromiseFamily == null) {
        break missingId;
      }

      id = R.id.melmelin_promise_family_description;
      TextView melmelinPromiseFamilyDescription = ViewBindings.findChildViewById(rootView, id);
      if (melmelinPromiseFamilyDescription == null) {
        break missingId;
      }

      id = R.id.melmelin_promise_headline_container;
      // This container is a child found by id, separate from the root even though both are
      // ConstraintLayouts.
      ConstraintLayout melmelinPromiseHeadlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (melmelinPromiseHeadlineContainer == null) {
        break missingId;
      }

      id = R.id.melmelin_promise_lock;
      ImageView melmelinPromiseLock = ViewBindings.findChildViewById(rootView, id);
      if (melmelinPromiseLock == null) {
        break missingId;
      }

      id = R.id.melmelin_promise_lock_description;
      TextView melmelinPromiseLockDescription = ViewBindings.findChildViewById(rootView, id);
      if (melmelinPromiseLockDescription == null) {
        break missingId;
      }

      id = R.id.melmelin_promise_main_headline;
      TextView melmelinPromiseMainHeadline = ViewBindings.findChildViewById(rootView, id);
      if (melmelinPromiseMainHeadline == null) {
        break missingId;
      }

      id = R.id.melmelin_promise_secondary_headline;
      TextView melmelinPromiseSecondaryHeadline = ViewBindings.findChildViewById(rootView, id);
      if (melmelinPromiseSecondaryHeadline == null) {
        break missingId;
      }

      id = R.id.melmelin_promise_tb_logo_dialog;
      ImageView melmelinPromiseTbLogoDialog = ViewBindings.findChildViewById(rootView, id);
      if (melmelinPromiseTbLogoDialog == null) {
        break missingId;
      }

      id = R.id.melmelin_promise_tb_logo_dialog_description;
      TextView melmelinPromiseTbLogoDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (melmelinPromiseTbLogoDialogDescription == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new FragmentMelmelinPromiseBinding((ConstraintLayout) rootView,
          melmelinPromiseCatalog, melmelinPromiseCatalogDescription,
          melmelinPromiseDialogButton, melmelinPromiseFamily, melmelinPromiseFamilyDescription,
          melmelinPromiseHeadlineContainer, melmelinPromiseLock, melmelinPromiseLockDescription,
          melmelinPromiseMainHeadline, melmelinPromiseSecondaryHeadline,
          melmelinPromiseTbLogoDialog, melmelinPromiseTbLogoDialogDescription);
    }
    // getResourceName gives the full package:type/entry form. For a missing lock image, the
    // message would end in com.melmelin:id/melmelin_promise_lock.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resolved name to the fixed prefix, and the throw ends bind, so no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
