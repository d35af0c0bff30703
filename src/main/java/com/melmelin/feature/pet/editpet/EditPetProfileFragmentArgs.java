/*
 * Carries the two arguments the pet-edit screen needs between a Bundle and typed getters: a
 * non-null Pet under pet_info and a long journalId. fromBundle reads both keys and throws if
 * either is missing or the pet is null. toBundle writes them back, choosing putParcelable or
 * putSerializable by what Pet implements. Builder starts either from an existing instance or from
 * both values and applies the same non-null rule to the pet. Instances have no setters, so their
 * map changes only in the constructors.
 */
package com.melmelin.feature.pet.editpet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.melmelin.models.Pet;

import java.io.Serializable;
import java.util.HashMap;

public class EditPetProfileFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EditPetProfileFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EditPetProfileFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static EditPetProfileFragmentArgs fromBundle(Bundle bundle) {
    // Uses the private empty constructor; the map is filled below or the method throws, so a
    // returned instance always has both keys.
    EditPetProfileFragmentArgs __result = new EditPetProfileFragmentArgs();
    // Sets the class loader so the Pet stored in the Bundle can be rebuilt with this app's classes
    // when it is read.
    bundle.setClassLoader(EditPetProfileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pet_info")) {
        Pet petInfo;
        // Pet's type is checked at runtime. If it is neither Parcelable nor Serializable, reading
        // throws UnsupportedOperationException even though the key is present.
        if (Parcelable.class.isAssignableFrom(Pet.class) || Serializable.class.isAssignableFrom(Pet.class)) {
          petInfo = (Pet) bundle.get("pet_info");
        } else {
          throw new UnsupportedOperationException(Pet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        if (petInfo == null) {
          throw new IllegalArgumentException("Argument \"pet_info\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("pet_info", petInfo);
    } else {
        throw new IllegalArgumentException("Required argument \"pet_info\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("journalId")) {
        long journalId = bundle.getLong("journalId");
        __result.arguments.put("journalId", journalId);
    } else {
        throw new IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public Pet getPetInfo() {
    return (Pet) arguments.get("pet_info");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public long getJournalId() {
    // Unboxing would throw if journalId were absent, but fromBundle and both Builder constructors
    // always store it.
    return (Long) arguments.get("journalId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __out = new Bundle();
    if (arguments.containsKey("pet_info")) {
        Pet petInfo = (Pet) arguments.get("pet_info");
        // Parcelable wins when Pet implements both interfaces. A null pet also takes this branch,
        // although fromBundle and Builder never store null.
        if (Parcelable.class.isAssignableFrom(Pet.class) || petInfo == null) {
          __out.putParcelable("pet_info", (Parcelable) Parcelable.class.cast(petInfo));
        } else if (Serializable.class.isAssignableFrom(Pet.class)) {
          __out.putSerializable("pet_info", (Serializable) Serializable.class.cast(petInfo));
        } else {
          throw new UnsupportedOperationException(Pet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }
    if (arguments.containsKey("journalId")) {
      __out.putLong("journalId", (Long) arguments.get("journalId"));
    }
    return __out;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditPetProfileFragmentArgs that = (EditPetProfileFragmentArgs) object;
    if (this.arguments.containsKey("pet_info") != that.arguments.containsKey("pet_info")) {
        return false;
    }
    // Null-safe comparison of the pets via Pet.equals; two null pets count as equal.
    if (getPetInfo() != null ? !getPetInfo().equals(that.getPetInfo()) : that.getPetInfo() != null) {
        return false;
    }
    if (this.arguments.containsKey("journalId") != that.arguments.containsKey("journalId")) {
        return false;
    }
    if (getJournalId() != that.getJournalId()) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the pet's hash (0 for null) with journalId folded from 64 to 32 bits by XORing its
    // high half onto its low half.
    result = 31 * result + (getPetInfo() != null ? getPetInfo().hashCode() : 0);
    result = 31 * result + (int) (getJournalId() ^ (getJournalId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "EditPetProfileFragmentArgs{"
        + "petInfo=" + getPetInfo()
        + ", journalId=" + getJournalId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so later setter calls on the Builder leave the original
     * instance unchanged.
     */
    public Builder(EditPetProfileFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(Pet petInfo, long journalId) {
      if (petInfo == null) {
          throw new IllegalArgumentException("Argument \"pet_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pet_info", petInfo);
      this.arguments.put("journalId", journalId);
    }

    public EditPetProfileFragmentArgs build() {
      // The new instance copies the Builder's map with putAll, so changing the Builder after build
      // does not alter the built arguments.
      EditPetProfileFragmentArgs __result = new EditPetProfileFragmentArgs(arguments);
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Builder setPetInfo(Pet petInfo) {
      if (petInfo == null) {
          throw new IllegalArgumentException("Argument \"pet_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pet_info", petInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setJournalId(long journalId) {
      this.arguments.put("journalId", journalId);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Pet getPetInfo() {
      return (Pet) arguments.get("pet_info");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public long getJournalId() {
      return (Long) arguments.get("journalId");
    }
  }
}
