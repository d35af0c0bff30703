/*
 * Holds the navigation arguments of PetMomentsFragment, which are just the required, non-null
 * "pet". fromBundle reads and checks them from a Bundle, and toBundle writes them back as a
 * Parcelable or Serializable value. Builder creates a new set or copies and changes an existing
 * one. equals and hashCode depend only on the pet.
 */
package com.melmelin.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.melmelin.models.Pet;

import java.io.Serializable;
import java.util.HashMap;

public class PetMomentsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only the "pet" key is ever stored.
   */
  private final HashMap arguments = new HashMap();

  private PetMomentsFragmentArgs() {
  }

  private PetMomentsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PetMomentsFragmentArgs fromBundle(Bundle bundle) {
    PetMomentsFragmentArgs result = new PetMomentsFragmentArgs();
    // Sets the class loader so the bundle can rebuild the Pet value it carries.
    bundle.setClassLoader(PetMomentsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pet")) {
      Pet pet;
      // The check is on the Pet class, not the stored value; if Pet implements neither interface,
      // the call throws before reading.
      if (Parcelable.class.isAssignableFrom(Pet.class) || Serializable.class.isAssignableFrom(Pet.class)) {
        pet = (Pet) bundle.get("pet");
      } else {
        throw new UnsupportedOperationException(Pet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A "pet" key holding null is rejected just like a missing key, in the else branch below.
      if (pet == null) {
        throw new IllegalArgumentException("Argument \"pet\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("pet", pet);
    } else {
      throw new IllegalArgumentException("Required argument \"pet\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public Pet getPet() {
    return (Pet) arguments.get("pet");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("pet")) {
      Pet pet = (Pet) arguments.get("pet");
      // Parcelable takes priority over Serializable; a null pet is written as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(Pet.class) || pet == null) {
        __result.putParcelable("pet", Parcelable.class.cast(pet));
      } else if (Serializable.class.isAssignableFrom(Pet.class)) {
        __result.putSerializable("pet", Serializable.class.cast(pet));
      } else {
        throw new UnsupportedOperationException(Pet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PetMomentsFragmentArgs that = (PetMomentsFragmentArgs) object;
    if (arguments.containsKey("pet") != that.arguments.containsKey("pet")) {
      return false;
    }
    // Pets are compared with Pet.equals, and two null pets count as equal.
    if (getPet() != null ? !getPet().equals(that.getPet()) : that.getPet() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a pet whose hashCode is 5, the result is 31·1 + 5 = 36; with no pet it is 31.
    result = 31 * result + (getPet() != null ? getPet().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PetMomentsFragmentArgs{"
        + "pet=" + getPet()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PetMomentsFragmentArgs original) {
      // Copies the original's entries into the builder's own map, so setPet here leaves the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(Pet pet) {
      if (pet == null) {
        throw new IllegalArgumentException("Argument \"pet\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pet", pet);
    }

    public PetMomentsFragmentArgs build() {
      // The constructor copies the builder's map, so later setPet calls on the builder do not
      // change an instance already built.
      PetMomentsFragmentArgs result = new PetMomentsFragmentArgs(arguments);
      return result;
    }

    public Builder setPet(Pet pet) {
      if (pet == null) {
        throw new IllegalArgumentException("Argument \"pet\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pet", pet);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Pet getPet() {
      return (Pet) arguments.get("pet");
    }
  }
}
