/*
 * Binds the pet-profile form layout: a LinearLayout root holding a toolbar, close and next images,
 * a profile image with a loader, text-input pairs for name, breed, birthday and adoption, dropdown
 * pairs for sex and size, a disclaimer, a spacer, and a container with three pet-type items.
 * Inflation always ends in bind, which finds each view by id in a fixed sequence. The three type
 * items are found as plain views and wrapped in their own ItemPetTypeBinding. The result is either
 * an instance with every view found or a NullPointerException naming the first missing id.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelin.R;

public final class FragmentPetBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView nextButton;

  /**
   * Each TextInputLayout field pairs with the edit or autocomplete field declared after it, but
   * bind finds each one separately by its own id, so neither is derived from the other.
   */
  @NonNull
  public final TextInputLayout petAdoption;

  @NonNull
  public final TextInputEditText petAdoptionInput;

  @NonNull
  public final TextInputLayout petBirthday;

  @NonNull
  public final TextInputEditText petBirthdayInput;

  @NonNull
  public final TextInputLayout petBreed;

  @NonNull
  public final TextInputEditText petBreedInput;

  @NonNull
  public final TextView petDatesDisclaimer;

  @NonNull
  public final TextInputLayout petName;

  @NonNull
  public final TextInputEditText petNameInput;

  @NonNull
  public final ImageView petPlusImg;

  @NonNull
  public final ImageView petProfileImg;

  @NonNull
  public final TextInputLayout petSex;

  @NonNull
  public final AutoCompleteTextView petSexAutocomplete;

  @NonNull
  public final TextInputLayout petSize;

  @NonNull
  public final AutoCompleteTextView petSizeAutocomplete;

  @NonNull
  public final Toolbar petToolbar;

  /**
   * The container and the three type bindings below are each found separately from rootView, so
   * the type items are located by id wherever they sit under the root.
   */
  @NonNull
  public final ConstraintLayout petTypes;

  @NonNull
  public final ProgressBar profileLoader;

  @NonNull
  public final Space spacer;

  /**
   * Holds the binding built from the view found under type_cat, not the view itself; the dog and
   * other fields follow the same pattern.
   */
  @NonNull
  public final ItemPetTypeBinding typeCat;

  @NonNull
  public final ItemPetTypeBinding typeDog;

  @NonNull
  public final ItemPetTypeBinding typeOther;

  /**
   * Only bind calls this, after all twenty-four lookups have found their views, so the argument
   * list and the field list match one to one.
   */
  private FragmentPetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView nextButton, @NonNull TextInputLayout petAdoption,
      @NonNull TextInputEditText petAdoptionInput, @NonNull TextInputLayout petBirthday,
      @NonNull TextInputEditText petBirthdayInput, @NonNull TextInputLayout petBreed,
      @NonNull TextInputEditText petBreedInput, @NonNull TextView petDatesDisclaimer,
      @NonNull TextInputLayout petName, @NonNull TextInputEditText petNameInput,
      @NonNull ImageView petPlusImg, @NonNull ImageView petProfileImg,
      @NonNull TextInputLayout petSex, @NonNull AutoCompleteTextView petSexAutocomplete,
      @NonNull TextInputLayout petSize, @NonNull AutoCompleteTextView petSizeAutocomplete,
      @NonNull Toolbar petToolbar, @NonNull ConstraintLayout petTypes,
      @NonNull ProgressBar profileLoader, @NonNull Space spacer, @NonNull ItemPetTypeBinding typeCat,
      @NonNull ItemPetTypeBinding typeDog, @NonNull ItemPetTypeBinding typeOther) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.petAdoption = petAdoption;
    this.petAdoptionInput = petAdoptionInput;
    this.petBirthday = petBirthday;
    this.petBirthdayInput = petBirthdayInput;
    this.petBreed = petBreed;
    this.petBreedInput = petBreedInput;
    this.petDatesDisclaimer = petDatesDisclaimer;
    this.petName = petName;
    this.petNameInput = petNameInput;
    this.petPlusImg = petPlusImg;
    this.petProfileImg = petProfileImg;
    this.petSex = petSex;
    this.petSexAutocomplete = petSexAutocomplete;
    this.petSize = petSize;
    this.petSizeAutocomplete = petSizeAutocomplete;
    this.petToolbar = petToolbar;
    this.petTypes = petTypes;
    this.profileLoader = profileLoader;
    this.spacer = spacer;
    this.typeCat = typeCat;
    this.typeDog = typeDog;
    this.typeOther = typeOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params of the new root; false keeps the return value as
    // the inflated layout so bind receives it, and attachToParent adds it to the parent
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      // Lookups run in the same order as the field declarations, and that order decides which id
      // the error names when several views are missing.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pet_adoption;
      TextInputLayout petAdoption = ViewBindings.findChildViewById(rootView, id);
      if (petAdoption == null) {
        break missingId;
      }

      id = R.id.pet_adoption_input;
      TextInputEditText petAdoptionInput = ViewBindings.findChildViewById(rootView, id);
      if (petAdoptionInput == null) {
        break missingId;
      }

      id = R.id.pet_birthday;
      TextInputLayout petBirthday = ViewBindings.findChildViewById(rootView, id);
      if (petBirthday == null) {
        break missingId;
      }

      id = R.id.pet_birthday_input;
      TextInputEditText petBirthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (petBirthdayInput == null) {
        break missingId;
      }

      id = R.id.pet_breed;
      TextInputLayout petBreed = ViewBindings.findChildViewById(rootView, id);
      if (petBreed == null) {
        break missingId;
      }

      id = R.id.pet_breed_input;
      TextInputEditText petBreedInput = ViewBindings.findChildViewById(rootView, id);
      if (petBreedInput == null) {
        break missingId;
      }

      id = R.id.pet_dates_disclaimer;
      TextView petDatesDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (petDatesDisclaimer == null) {
        break missingId;
      }

      id = R.id.pet_name;
      TextInputLayout petName = ViewBindings.findChildViewById(rootView, id);
      if (petName == null) {
        break missingId;
      }

      id = R.id.pet_name_input;
      TextInputEditText petNameInput = ViewBindings.findChildViewById(rootView, id);
      if (petNameInput == null) {
        break missingId;
      }

      id = R.id.pet_plus_img;
      ImageView petPlusImg = ViewBindings.findChildViewById(rootView, id);
      if (petPlusImg == null) {
        break missingId;
      }

      id = R.id.pet_profile_img;
      ImageView petProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (petProfileImg == null) {
        break missingId;
      }

      id = R.id.pet_sex;
      TextInputLayout petSex = ViewBindings.findChildViewById(rootView, id);
      if (petSex == null) {
        break missingId;
      }

      id = R.id.pet_sex_autocomplete;
      AutoCompleteTextView petSexAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (petSexAutocomplete == null) {
        break missingId;
      }

      id = R.id.pet_size;
      TextInputLayout petSize = ViewBindings.findChildViewById(rootView, id);
      if (petSize == null) {
        break missingId;
      }

      id = R.id.pet_size_autocomplete;
      AutoCompleteTextView petSizeAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (petSizeAutocomplete == null) {
        break missingId;
      }

      id = R.id.pet_toolbar;
      Toolbar petToolbar = ViewBindings.findChildViewById(rootView, id);
      if (petToolbar == null) {
        break missingId;
      }

      id = R.id.pet_types;
      ConstraintLayout petTypes = ViewBindings.findChildViewById(rootView, id);
      if (petTypes == null) {
        break missingId;
      }

      id = R.id.profile_loader;
      ProgressBar profileLoader = ViewBindings.findChildViewById(rootView, id);
      if (profileLoader == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.type_cat;
      // Kept as a plain View because only its nested binding is stored; the bind call right after
      // runs before type_dog is looked up, so any exception it throws ends this method before the
      // later checks.
      View typeCat = ViewBindings.findChildViewById(rootView, id);
      if (typeCat == null) {
        break missingId;
      }
      ItemPetTypeBinding binding_typeCat = ItemPetTypeBinding.bind(typeCat);

      id = R.id.type_dog;
      View typeDog = ViewBindings.findChildViewById(rootView, id);
      if (typeDog == null) {
        break missingId;
      }
      // If this or the type_other step fails, the bindings already built are dropped along with
      // the exception.
      ItemPetTypeBinding binding_typeDog = ItemPetTypeBinding.bind(typeDog);

      id = R.id.type_other;
      View typeOther = ViewBindings.findChildViewById(rootView, id);
      if (typeOther == null) {
        break missingId;
      }
      ItemPetTypeBinding binding_typeOther = ItemPetTypeBinding.bind(typeOther);

      // The cast requires a LinearLayout root; any other root class throws ClassCastException even
      // when every id was found. Arguments must follow the constructor's order exactly, because
      // neighbours often share a type (five TextInputLayouts, four ImageViews, three
      // ItemPetTypeBindings), so swapping two of them would still compile but bind the wrong
      // views.
      return new FragmentPetBinding((LinearLayout) rootView, closeButton, nextButton, petAdoption,
          petAdoptionInput, petBirthday, petBirthdayInput, petBreed, petBreedInput,
          petDatesDisclaimer, petName, petNameInput, petPlusImg, petProfileImg, petSex,
          petSexAutocomplete, petSize, petSizeAutocomplete, petToolbar, petTypes, profileLoader,
          spacer, binding_typeCat, binding_typeDog, binding_typeOther);
    }
    // id keeps the value set just before the failed lookup; if both pet_name and spacer were
    // absent, pet_name is reported because it is checked tenth and spacer twenty-first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
