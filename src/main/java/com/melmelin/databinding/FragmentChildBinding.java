/*
 * Binds the fragment_child layout, whose root is a LinearLayout rather than a ConstraintLayout.
 * The layout holds a form of text inputs and their wrapping TextInputLayouts, images, a toolbar,
 * two buttons and a nested progress_loader section. inflate builds the tree and passes it to bind.
 * bind checks thirteen ids in order and wraps the profile_loader view in its own
 * ProgressLoaderBinding. The holder is built only when every lookup succeeds, so callers get
 * either a complete set of non-null fields or a NullPointerException naming the first missing id.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelin.R;

public final class FragmentChildBinding implements ViewBinding {
  /**
   * Typed LinearLayout, which is the type bind casts the root to and getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each input field has two entries: the TextInputLayout wrapper, such as childBirthday, and the
   * edit text inside it, such as childBirthdayInput. Both are required ids.
   */
  @NonNull
  public final TextInputLayout childBirthday;

  @NonNull
  public final TextInputEditText childBirthdayInput;

  @NonNull
  public final TextInputLayout childFirstName;

  @NonNull
  public final TextInputEditText childFirstNameInput;

  @NonNull
  public final ImageView childPlusImg;

  @NonNull
  public final ImageView childProfileImg;

  @NonNull
  public final TextInputLayout childRelationship;

  /**
   * Paired with childRelationship the same way, but the inner view is an AutoCompleteTextView
   * rather than a TextInputEditText.
   */
  @NonNull
  public final AutoCompleteTextView childRelationshipAutocomplete;

  @NonNull
  public final TextView childTitle;

  @NonNull
  public final Toolbar childToolbar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView nextButton;

  /**
   * Holds a nested binding instead of a raw view. Its widgets are reached through this object,
   * which bind creates from the view with id profile_loader.
   */
  @NonNull
  public final ProgressLoaderBinding profileLoader;

  /**
   * Private; bind passes fourteen values, the root plus thirteen children, all checked for null
   * before this call.
   */
  private FragmentChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout childBirthday, @NonNull TextInputEditText childBirthdayInput,
      @NonNull TextInputLayout childFirstName, @NonNull TextInputEditText childFirstNameInput,
      @NonNull ImageView childPlusImg, @NonNull ImageView childProfileImg,
      @NonNull TextInputLayout childRelationship,
      @NonNull AutoCompleteTextView childRelationshipAutocomplete, @NonNull TextView childTitle,
      @NonNull Toolbar childToolbar, @NonNull ImageView closeButton, @NonNull ImageView nextButton,
      @NonNull ProgressLoaderBinding profileLoader) {
    this.rootView = rootView;
    this.childBirthday = childBirthday;
    this.childBirthdayInput = childBirthdayInput;
    this.childFirstName = childFirstName;
    this.childFirstNameInput = childFirstNameInput;
    this.childPlusImg = childPlusImg;
    this.childProfileImg = childProfileImg;
    this.childRelationship = childRelationship;
    this.childRelationshipAutocomplete = childRelationshipAutocomplete;
    this.childTitle = childTitle;
    this.childToolbar = childToolbar;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.profileLoader = profileLoader;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below. When attachToParent is true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under root, so having added it to a parent first does not change which
    // views it finds.
    return bind(root);
  }

  @NonNull
  public static FragmentChildBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Thirteen lookups run in this order and the first null breaks out. For example, a missing
    // child_toolbar leaves close_button, next_button and profile_loader unsearched, and the
    // message names child_toolbar.
    missingId: {
      id = R.id.child_birthday;
      TextInputLayout childBirthday = ViewBindings.findChildViewById(rootView, id);
      if (childBirthday == null) {
        break missingId;
      }

      id = R.id.child_birthday_input;
      TextInputEditText childBirthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (childBirthdayInput == null) {
        break missingId;
      }

      id = R.id.child_first_name;
      TextInputLayout childFirstName = ViewBindings.findChildViewById(rootView, id);
      if (childFirstName == null) {
        break missingId;
      }

      id = R.id.child_first_name_input;
      TextInputEditText childFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (childFirstNameInput == null) {
        break missingId;
      }

      id = R.id.child_plus_img;
      ImageView childPlusImg = ViewBindings.findChildViewById(rootView, id);
      if (childPlusImg == null) {
        break missingId;
      }

      id = R.id.child_profile_img;
      ImageView childProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (childProfileImg == null) {
        break missingId;
      }

      id = R.id.child_relationship;
      TextInputLayout childRelationship = ViewBindings.findChildViewById(rootView, id);
      if (childRelationship == null) {
        break missingId;
      }

      id = R.id.child_relationship_autocomplete;
      AutoCompleteTextView childRelationshipAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (childRelationshipAutocomplete == null) {
        break missingId;
      }

      id = R.id.child_title;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.child_toolbar;
      Toolbar childToolbar = ViewBindings.findChildViewById(rootView, id);
      if (childToolbar == null) {
        break missingId;
      }

      // close_button is also looked up by the other bindings, but each search is limited to this
      // root's descendants, so only this layout's view is found.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.profile_loader;
      // Fetched as a plain View because it is the root of a nested layout, which is bound in a
      // second step.
      View profileLoader = ViewBindings.findChildViewById(rootView, id);
      if (profileLoader == null) {
        break missingId;
      }
      // Runs only after the null check above, and any failure inside the nested bind propagates
      // out of this method. The returned binding, not the raw view, is what gets stored.
      ProgressLoaderBinding binding_profileLoader = ProgressLoaderBinding.bind(profileLoader);

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new FragmentChildBinding((LinearLayout) rootView, childBirthday, childBirthdayInput,
          childFirstName, childFirstNameInput, childPlusImg, childProfileImg, childRelationship,
          childRelationshipAutocomplete, childTitle, childToolbar, closeButton, nextButton,
          binding_profileLoader);
    }
    // Reached only through a break, so id always holds the first missing view. Its resource name,
    // such as one ending in id/profile_loader, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
