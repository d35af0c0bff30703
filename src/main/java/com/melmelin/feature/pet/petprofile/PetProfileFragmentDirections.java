/*
 * Describes three outgoing navigation actions: to an edit screen with a Pet and a journal id, to a
 * moments screen with a Pet, and to an article screen with a url string. Each static factory
 * builds an action object that keeps its arguments in a private map and reports a fixed R.id
 * action id. A navigator calls getArguments to turn that map into a Bundle. Setters replace a
 * value in place and return the same object, so calls can be chained before navigating. equals and
 * hashCode cover both the arguments and the action id.
 */
package com.melmelin.feature.pet.petprofile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melmelin.R;
import com.melmelin.models.Pet;

import java.io.Serializable;
import java.util.HashMap;

public class PetProfileFragmentDirections {
  /**
   * Only the static factories are exposed. The private constructor keeps this holder from being
   * instantiated.
   */
  private PetProfileFragmentDirections() {
  }

  @NonNull
  public static PetProfileToEdit petProfileToEdit(@NonNull Pet pet_info, long journalId) {
    return new PetProfileToEdit(pet_info, journalId);
  }

  @NonNull
  public static PetProfileToMoments petProfileToMoments(@NonNull Pet pet) {
    return new PetProfileToMoments(pet);
  }

  @NonNull
  public static PetProfileToArticle petProfileToArticle(@NonNull String url) {
    return new PetProfileToArticle(url);
  }

  /**
   * The constructor sets both pet_info and journalId, so getArguments emits two entries.
   */
  public static class PetProfileToEdit implements NavDirections {
    private final HashMap arguments = new HashMap();

    private PetProfileToEdit(@NonNull Pet pet_info, long journalId) {
      // @NonNull is not enforced at runtime, so this explicit check makes a null Pet fail here
      // with IllegalArgumentException instead of when the Bundle is later read.
      if (pet_info == null) {
        throw new IllegalArgumentException("Argument \"pet_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pet_info", pet_info);
      this.arguments.put("journalId", journalId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PetProfileToEdit setPetInfo(@NonNull Pet pet_info) {
      if (pet_info == null) {
        throw new IllegalArgumentException("Argument \"pet_info\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pet_info", pet_info);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PetProfileToEdit setJournalId(long journalId) {
      this.arguments.put("journalId", journalId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pet_info")) {
        Pet pet_info = (Pet) arguments.get("pet_info");
        // The branch is chosen from the Pet class, not the instance. Parcelable wins over
        // Serializable if Pet implements both, and a null value also takes this path because
        // casting null succeeds for any type.
        if (Parcelable.class.isAssignableFrom(Pet.class) || pet_info == null) {
          __result.putParcelable("pet_info", (Parcelable) Parcelable.class.cast(pet_info));
        } else if (Serializable.class.isAssignableFrom(Pet.class)) {
          __result.putSerializable("pet_info", (Serializable) Serializable.class.cast(pet_info));
        } else {
          // Reached only when Pet implements neither interface, so the failure appears when
          // arguments are requested, not when the action is created.
          throw new UnsupportedOperationException(Pet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("journalId")) {
        long journalId;
        journalId = (long) arguments.get("journalId");
        __result.putLong("journalId", journalId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Pet getPetInfo() {
      return (Pet) arguments.get("pet_info");
    }

    @SuppressWarnings("unchecked")
    public long getJournalId() {
      return (long) arguments.get("journalId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PetProfileToEdit that = (PetProfileToEdit) object;
      if (arguments.containsKey("pet_info") != that.arguments.containsKey("pet_info")) {
        return false;
      }
      // Pets are compared with Pet.equals, so action equality depends on how Pet defines it. Two
      // nulls count as equal.
      if (getPetInfo() != null ? !getPetInfo().equals(that.getPetInfo()) : that.getPetInfo() != null) {
        return false;
      }
      if (arguments.containsKey("journalId") != that.arguments.containsKey("journalId")) {
        return false;
      }
      if (getJournalId() != that.getJournalId()) {
        return false;
      }
      // The action id is part of equality, so actions to different destinations with equal
      // arguments stay distinct.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the Pet hash, the folded journal id and the action id with the 31 multiplier,
      // covering the same fields that equals checks.
      result = 31 * result + (getPetInfo() != null ? getPetInfo().hashCode() : 0);
      result = 31 * result + (int)(getJournalId() ^ (getJournalId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PetProfileToEdit(actionId=" + getActionId() + "){"
          + "petInfo=" + getPetInfo()
          + ", journalId=" + getJournalId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.pet_profile_to_edit;
    }
  }

  public static class PetProfileToMoments implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Carries a single required Pet under the key "pet", rejected when null as in the edit action.
     */
    private PetProfileToMoments(@NonNull Pet pet) {
      if (pet == null) {
        throw new IllegalArgumentException("Argument \"pet\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pet", pet);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PetProfileToMoments setPet(@NonNull Pet pet) {
      if (pet == null) {
        throw new IllegalArgumentException("Argument \"pet\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pet", pet);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pet")) {
        Pet pet = (Pet) arguments.get("pet");
        // Uses the same class-based choice as the edit action: Parcelable first, then
        // Serializable, otherwise UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Pet.class) || pet == null) {
          __result.putParcelable("pet", (Parcelable) Parcelable.class.cast(pet));
        } else if (Serializable.class.isAssignableFrom(Pet.class)) {
          __result.putSerializable("pet", (Serializable) Serializable.class.cast(pet));
        } else {
          throw new UnsupportedOperationException(Pet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Pet getPet() {
      return (Pet) arguments.get("pet");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PetProfileToMoments that = (PetProfileToMoments) object;
      if (arguments.containsKey("pet") != that.arguments.containsKey("pet")) {
        return false;
      }
      // Delegates to Pet.equals, treating two null pets as equal.
      if (getPet() != null ? !getPet().equals(that.getPet()) : that.getPet() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPet() != null ? getPet().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PetProfileToMoments(actionId=" + getActionId() + "){"
          + "pet=" + getPet()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.pet_profile_to_moments;
    }
  }

  public static class PetProfileToArticle implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The url is a plain String, so getArguments stores it with putString and needs no Parcelable
     * or Serializable check.
     */
    private PetProfileToArticle(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PetProfileToArticle setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PetProfileToArticle that = (PetProfileToArticle) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // String.equals compares content, so two actions built from equal url strings are equal.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PetProfileToArticle(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }

    @Override
    public int getActionId() {
      // A fixed resource id. The navigation graph maps it to the article destination.
      return R.id.pet_profile_to_article;
    }
  }
}
