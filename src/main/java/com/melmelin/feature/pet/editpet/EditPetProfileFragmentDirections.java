/*
 * Builds the navigation requests that leave the pet edit screen. pet_profile_to_edit either
 * carries petId and journalId in a PetProfileToEdit or, through petProfileToEditPet when either
 * boxed id is null, becomes an ActionOnlyNavDirections with no arguments. edit_profile_to_add
 * never carries arguments. PetProfileToEdit keeps both ids as boxed Longs in a raw map and copies
 * them into a Bundle for the destination.
 */
package com.melmelin.feature.pet.editpet;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melmelin.R;

import java.util.HashMap;

public class EditPetProfileFragmentDirections {
  private EditPetProfileFragmentDirections() {
  }

  public static PetProfileToEdit petProfileToEdit(long petId, long journalId) {
    return new PetProfileToEdit(petId, journalId);
  }

  /**
   * pet_profile_to_edit as the edit-pet presenter names it: without both ids the target gets no
   * arguments.
   */
  public static NavDirections petProfileToEditPet(Long petId, Long journalId) {
    // For example, petProfileToEditPet(5L, null) returns action-only directions, so the
    // destination finds neither key. petProfileToEditPet(5L, 7L) unboxes both ids into a
    // PetProfileToEdit with petId 5 and journalId 7.
    if (petId == null || journalId == null) {
      return new ActionOnlyNavDirections(R.id.pet_profile_to_edit);
    }
    return new PetProfileToEdit(petId, journalId);
  }

  public static NavDirections editProfileToAdd() {
    return new ActionOnlyNavDirections(R.id.edit_profile_to_add);
  }

  @SuppressWarnings("unchecked")
  public static class PetProfileToEdit implements NavDirections {
    /**
     * The constructor always stores both keys and the setters only overwrite them, so the getters
     * never unbox null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PetProfileToEdit(long petId, long journalId) {
      this.arguments.put("petId", petId);
      this.arguments.put("journalId", journalId);
    }

    @SuppressWarnings("unchecked")
    public PetProfileToEdit setPetId(long petId) {
      this.arguments.put("petId", petId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public PetProfileToEdit setJournalId(long journalId) {
      this.arguments.put("journalId", journalId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Copies each present id as a long; with both keys always set, the Bundle holds exactly
      // petId and journalId.
      Bundle __outArgs = new Bundle();
      if (this.arguments.containsKey("petId")) {
        __outArgs.putLong("petId", (Long) this.arguments.get("petId"));
      }
      if (this.arguments.containsKey("journalId")) {
        __outArgs.putLong("journalId", (Long) this.arguments.get("journalId"));
      }
      return __outArgs;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public long getPetId() {
      return (Long) this.arguments.get("petId");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public long getJournalId() {
      return (Long) this.arguments.get("journalId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PetProfileToEdit that = (PetProfileToEdit) object;
      // Needs the same class, key presence, ids and action id. A PetProfileToEdit never equals the
      // ActionOnlyNavDirections fallback for the same action.
      if (this.arguments.containsKey("petId") != that.arguments.containsKey("petId")) {
          return false;
      }
      if (getPetId() != that.getPetId()) {
          return false;
      }
      if (this.arguments.containsKey("journalId") != that.arguments.containsKey("journalId")) {
          return false;
      }
      if (getJournalId() != that.getJournalId()) {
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
      // Each id is folded by XORing its high half onto its low half. For example, journalId -1
      // gives 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF = 0xFFFFFFFF00000000, which casts to 0.
      result = 31 * result + (int) (getPetId() ^ (getPetId() >>> 32));
      result = 31 * result + (int) (getJournalId() ^ (getJournalId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PetProfileToEdit(actionId=" + getActionId() + "){"
          + "petId=" + getPetId()
          + ", journalId=" + getJournalId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.pet_profile_to_edit;
    }
  }
}
