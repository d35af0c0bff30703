/*
 * Binds the upload-moment item layout, a ConstraintLayout root with twenty-four required child
 * views, to typed public fields. inflate builds the view tree and hands its root to bind, which
 * resolves the children one at a time in field order and passes them with the root to the private
 * constructor. Each call yields a new binding over the views it was given, and no state is shared
 * between bindings. If any child is absent, binding stops at that child and throws with its
 * resource name, so a binding that is returned has every field set.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class VhUploadMomentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addChildText;

  @NonNull
  public final MaterialButton addPetText;

  @NonNull
  public final ConstraintLayout beanLayout;

  @NonNull
  public final RecyclerView beanRv;

  @NonNull
  public final MaterialTextView beanTitle;

  @NonNull
  public final ChipGroup dateChipGroup;

  @NonNull
  public final HorizontalScrollView dateChipGroupSv;

  @NonNull
  public final AppCompatImageView dateDropDown;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final AppCompatImageView deleteMoment;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final TextView editMoment;

  @NonNull
  public final MaterialTextView hiddenMomentDescription;

  @NonNull
  public final AppCompatImageView hiddenMomentIcon;

  @NonNull
  public final MaterialSwitch hiddenMomentSwitch;

  @NonNull
  public final MaterialTextView hiddenMomentTitle;

  /**
   * The two date chips are held as their own fields alongside their group, so callers reach them
   * without searching the group.
   */
  @NonNull
  public final Chip photoDateChip;

  @NonNull
  public final Chip todayDateChip;

  @NonNull
  public final ShapeableImageView uploadMomentChildImage;

  @NonNull
  public final ConstraintLayout uploadMomentChildImageRl;

  @NonNull
  public final MaterialTextView uploadMomentDateDisplay;

  @NonNull
  public final View uploadMomentDivider;

  @NonNull
  public final View uploadMomentDivider2;

  @NonNull
  public final AppCompatEditText uploadMomentEditText;

  private VhUploadMomentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addChildText, @NonNull MaterialButton addPetText,
      @NonNull ConstraintLayout beanLayout, @NonNull RecyclerView beanRv,
      @NonNull MaterialTextView beanTitle, @NonNull ChipGroup dateChipGroup,
      @NonNull HorizontalScrollView dateChipGroupSv, @NonNull AppCompatImageView dateDropDown,
      @NonNull ConstraintLayout dateLayout, @NonNull AppCompatImageView deleteMoment,
      @NonNull ConstraintLayout editLayout, @NonNull TextView editMoment,
      @NonNull MaterialTextView hiddenMomentDescription,
      @NonNull AppCompatImageView hiddenMomentIcon, @NonNull MaterialSwitch hiddenMomentSwitch,
      @NonNull MaterialTextView hiddenMomentTitle, @NonNull Chip photoDateChip,
      @NonNull Chip todayDateChip, @NonNull ShapeableImageView uploadMomentChildImage,
      @NonNull ConstraintLayout uploadMomentChildImageRl,
      @NonNull MaterialTextView uploadMomentDateDisplay, @NonNull View uploadMomentDivider,
      @NonNull View uploadMomentDivider2, @NonNull AppCompatEditText uploadMomentEditText) {
    this.rootView = rootView;
    this.addChildText = addChildText;
    this.addPetText = addPetText;
    this.beanLayout = beanLayout;
    this.beanRv = beanRv;
    this.beanTitle = beanTitle;
    this.dateChipGroup = dateChipGroup;
    this.dateChipGroupSv = dateChipGroupSv;
    this.dateDropDown = dateDropDown;
    this.dateLayout = dateLayout;
    this.deleteMoment = deleteMoment;
    this.editLayout = editLayout;
    this.editMoment = editMoment;
    this.hiddenMomentDescription = hiddenMomentDescription;
    this.hiddenMomentIcon = hiddenMomentIcon;
    this.hiddenMomentSwitch = hiddenMomentSwitch;
    this.hiddenMomentTitle = hiddenMomentTitle;
    this.photoDateChip = photoDateChip;
    this.todayDateChip = todayDateChip;
    this.uploadMomentChildImage = uploadMomentChildImage;
    this.uploadMomentChildImageRl = uploadMomentChildImageRl;
    this.uploadMomentDateDisplay = uploadMomentDateDisplay;
    this.uploadMomentDivider = uploadMomentDivider;
    this.uploadMomentDivider2 = uploadMomentDivider2;
    this.uploadMomentEditText = uploadMomentEditText;
  }

  /**
   * Returns the same view that was handed to bind, so a binding made by inflate returns the
   * freshly inflated item.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhUploadMomentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes from the layout file are not resolved
    // against a container and nothing is attached. The three-argument form is needed when those
    // attributes must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhUploadMomentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the item root, not the parent. Passing
    // the parent still lets the root's layout parameters be built from it.
    View root = inflater.inflate(R.layout.vh_upload_moment_item, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent fails here on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhUploadMomentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run strictly in field order and stop at the first null. If upload_moment_divider2 is
    // absent, twenty-two lookups succeed and the twenty-third breaks out. upload_moment_edit_text
    // is then never searched, and id still holds upload_moment_divider2 for the message.
    missingId: {
      id = R.id.add_child_text;
      MaterialButton addChildText = ViewBindings.findChildViewById(rootView, id);
      if (addChildText == null) {
        break missingId;
      }

      id = R.id.add_pet_text;
      MaterialButton addPetText = ViewBindings.findChildViewById(rootView, id);
      if (addPetText == null) {
        break missingId;
      }

      id = R.id.bean_layout;
      ConstraintLayout beanLayout = ViewBindings.findChildViewById(rootView, id);
      if (beanLayout == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its neighbours, so the layout must declare
      // exactly beanRv for this lookup to succeed.
      id = R.id.beanRv;
      RecyclerView beanRv = ViewBindings.findChildViewById(rootView, id);
      if (beanRv == null) {
        break missingId;
      }

      id = R.id.bean_title;
      MaterialTextView beanTitle = ViewBindings.findChildViewById(rootView, id);
      if (beanTitle == null) {
        break missingId;
      }

      // findChildViewById searches the subtree under each of the root's children. The chip group,
      // its scroll view and the two chips are therefore each found directly, whatever their
      // nesting.
      id = R.id.date_chip_group;
      ChipGroup dateChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateChipGroup == null) {
        break missingId;
      }

      id = R.id.date_chip_group_sv;
      HorizontalScrollView dateChipGroupSv = ViewBindings.findChildViewById(rootView, id);
      if (dateChipGroupSv == null) {
        break missingId;
      }

      id = R.id.date_drop_down;
      AppCompatImageView dateDropDown = ViewBindings.findChildViewById(rootView, id);
      if (dateDropDown == null) {
        break missingId;
      }

      id = R.id.date_layout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.delete_moment;
      AppCompatImageView deleteMoment = ViewBindings.findChildViewById(rootView, id);
      if (deleteMoment == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_moment;
      TextView editMoment = ViewBindings.findChildViewById(rootView, id);
      if (editMoment == null) {
        break missingId;
      }

      id = R.id.hidden_moment_description;
      MaterialTextView hiddenMomentDescription = ViewBindings.findChildViewById(rootView, id);
      if (hiddenMomentDescription == null) {
        break missingId;
      }

      id = R.id.hidden_moment_icon;
      AppCompatImageView hiddenMomentIcon = ViewBindings.findChildViewById(rootView, id);
      if (hiddenMomentIcon == null) {
        break missingId;
      }

      // The result is assigned as MaterialSwitch, so a different widget class with this id fails
      // the assignment with ClassCastException rather than returning null.
      id = R.id.hidden_moment_switch;
      MaterialSwitch hiddenMomentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hiddenMomentSwitch == null) {
        break missingId;
      }

      id = R.id.hidden_moment_title;
      MaterialTextView hiddenMomentTitle = ViewBindings.findChildViewById(rootView, id);
      if (hiddenMomentTitle == null) {
        break missingId;
      }

      id = R.id.photo_date_chip;
      Chip photoDateChip = ViewBindings.findChildViewById(rootView, id);
      if (photoDateChip == null) {
        break missingId;
      }

      id = R.id.today_date_chip;
      Chip todayDateChip = ViewBindings.findChildViewById(rootView, id);
      if (todayDateChip == null) {
        break missingId;
      }

      id = R.id.upload_moment_child_image;
      ShapeableImageView uploadMomentChildImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadMomentChildImage == null) {
        break missingId;
      }

      id = R.id.upload_moment_child_image_rl;
      ConstraintLayout uploadMomentChildImageRl = ViewBindings.findChildViewById(rootView, id);
      if (uploadMomentChildImageRl == null) {
        break missingId;
      }

      id = R.id.upload_moment_date_display;
      MaterialTextView uploadMomentDateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (uploadMomentDateDisplay == null) {
        break missingId;
      }

      // Both dividers are typed as plain View, so any widget class in the layout satisfies these
      // two lookups.
      id = R.id.upload_moment_divider;
      View uploadMomentDivider = ViewBindings.findChildViewById(rootView, id);
      if (uploadMomentDivider == null) {
        break missingId;
      }

      id = R.id.upload_moment_divider2;
      View uploadMomentDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (uploadMomentDivider2 == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, control reaches the return and the block is
      // never left by a break.
      id = R.id.upload_moment_edit_text;
      AppCompatEditText uploadMomentEditText = ViewBindings.findChildViewById(rootView, id);
      if (uploadMomentEditText == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeds. A root of the wrong type with a
      // missing child reports the missing child; with all children present, it throws
      // ClassCastException here.
      return new VhUploadMomentItemBinding((ConstraintLayout) rootView, addChildText, addPetText,
          beanLayout, beanRv, beanTitle, dateChipGroup, dateChipGroupSv, dateDropDown, dateLayout,
          deleteMoment, editLayout, editMoment, hiddenMomentDescription, hiddenMomentIcon,
          hiddenMomentSwitch, hiddenMomentTitle, photoDateChip, todayDateChip, uploadMomentChildImage,
          uploadMomentChildImageRl, uploadMomentDateDisplay, uploadMomentDivider,
          uploadMomentDivider2, uploadMomentEditText);
    }
    // Reached only through a break. getResourceName expands the numeric id into package:type/entry
    // form, so the message names the id by its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
