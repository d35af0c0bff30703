/*
 * Binds the item_pet_type layout to its ConstraintLayout root, an ImageView, a TextView and a
 * RadioButton. inflate builds the tree and calls bind, which resolves the three children by id and
 * throws naming the first one missing.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class ItemPetTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout petTypeCl;

  @NonNull
  public final ImageView petTypeImage;

  @NonNull
  public final TextView petTypeName;

  @NonNull
  public final RadioButton petTypeRadio;

  private ItemPetTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout petTypeCl, @NonNull ImageView petTypeImage,
      @NonNull TextView petTypeName, @NonNull RadioButton petTypeRadio) {
    this.rootView = rootView;
    this.petTypeCl = petTypeCl;
    this.petTypeImage = petTypeImage;
    this.petTypeName = petTypeName;
    this.petTypeRadio = petTypeRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pet_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly because findChildViewById only searches descendants; this cast
      // runs before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing child can be reported.
      ConstraintLayout petTypeCl = (ConstraintLayout) rootView;

      id = R.id.pet_type_image;
      ImageView petTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (petTypeImage == null) {
        break missingId;
      }

      id = R.id.pet_type_name;
      TextView petTypeName = ViewBindings.findChildViewById(rootView, id);
      if (petTypeName == null) {
        break missingId;
      }

      // Last lookup: if only pet_type_radio is missing, image and name succeed and id holds
      // R.id.pet_type_radio when the block breaks.
      id = R.id.pet_type_radio;
      RadioButton petTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (petTypeRadio == null) {
        break missingId;
      }

      return new ItemPetTypeBinding((ConstraintLayout) rootView, petTypeCl, petTypeImage,
          petTypeName, petTypeRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
