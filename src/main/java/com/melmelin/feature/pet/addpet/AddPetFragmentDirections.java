/*
 * Builds the navigation request that carries a pet id and a journal id along the
 * add_pet_to_profile action. The static addPetToProfile creates an AddPetToProfile whose argument
 * map already holds both ids. The setters can overwrite either id before navigation. getArguments
 * turns the boxed Longs into a Bundle under the keys petId and journalId, and getActionId names
 * the action those arguments travel with.
 */
package com.melmelin.feature.pet.addpet;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.melmelin.R;

import java.util.HashMap;

public class AddPetFragmentDirections {
  private AddPetFragmentDirections() {
  }

  public static AddPetToProfile addPetToProfile(long petId, long journalId) {
    return new AddPetToProfile(petId, journalId);
  }

  @SuppressWarnings("unchecked")
  public static class AddPetToProfile implements NavDirections {
    /**
     * Raw map of boxed Long values keyed "petId" and "journalId". The only constructor puts both
     * keys, so the getters never unbox a missing value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private AddPetToProfile(long petId, long journalId) {
      this.arguments.put("petId", petId);
      this.arguments.put("journalId", journalId);
    }

    @SuppressWarnings("unchecked")
    public AddPetToProfile setPetId(long petId) {
      this.arguments.put("petId", petId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public AddPetToProfile setJournalId(long journalId) {
      this.arguments.put("journalId", journalId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each key is copied only if present; because both are always set, the Bundle always ends up
      // with two longs.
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
      AddPetToProfile that = (AddPetToProfile) object;
      // Equality needs the same key presence, the same id values and the same action id; getClass
      // rules out any other NavDirections type, even one with the same ids.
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
      // Each 64-bit id is folded into 32 bits by XORing its high half onto its low half. For
      // example, petId 4294967297 (0x100000001) gives 0x100000001 ^ 0x1 = 0x100000000, which casts
      // to 0.
      result = 31 * result + (int) (getPetId() ^ (getPetId() >>> 32));
      result = 31 * result + (int) (getJournalId() ^ (getJournalId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "AddPetToProfile(actionId=" + getActionId() + "){"
          + "petId=" + getPetId()
          + ", journalId=" + getJournalId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.add_pet_to_profile;
    }
  }
}
