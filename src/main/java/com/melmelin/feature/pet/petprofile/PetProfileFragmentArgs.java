/*
 * Carries two long navigation arguments, a pet id and a journal id, keyed "petId" and "journalId"
 * in one untyped map. fromBundle reads them from an incoming Bundle and rejects a bundle missing
 * either one, while Builder assembles a set in code. toBundle writes them back under the same
 * keys, so a Bundle round-trips through fromBundle. Getters, equals, hashCode and toString all
 * read the map, and every creation path fills both keys before any of them run.
 */
package com.melmelin.feature.pet.petprofile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PetProfileFragmentArgs implements NavArgs {
  /**
   * Holds boxed Long values. The getters unbox with a cast, so they rely on both keys being
   * present.
   */
  private final HashMap arguments = new HashMap();

  private PetProfileFragmentArgs() {
  }

  /**
   * Copies the builder's map, so builder setters called after build() do not reach this instance.
   */
  private PetProfileFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PetProfileFragmentArgs fromBundle(Bundle bundle) {
    PetProfileFragmentArgs __result = new PetProfileFragmentArgs();
    // Sets the class loader before any read, so values in the bundle that need class lookup
    // unmarshal with this app's loader.
    bundle.setClassLoader(PetProfileFragmentArgs.class.getClassLoader());
    // Both keys are required. A missing key throws IllegalArgumentException rather than falling
    // back to 0.
    if (bundle.containsKey("petId")) {
      long petId;
      petId = bundle.getLong("petId");
      __result.arguments.put("petId", petId);
    } else {
      throw new IllegalArgumentException("Required argument \"petId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("journalId")) {
      long journalId;
      journalId = bundle.getLong("journalId");
      __result.arguments.put("journalId", journalId);
    } else {
      throw new IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getPetId() {
    return (long) arguments.get("petId");
  }

  @SuppressWarnings("unchecked")
  public long getJournalId() {
    return (long) arguments.get("journalId");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only the keys present, giving the two longs under the names fromBundle expects.
    if (arguments.containsKey("petId")) {
      long petId;
      petId = (long) arguments.get("petId");
      __result.putLong("petId", petId);
    }
    if (arguments.containsKey("journalId")) {
      long journalId;
      journalId = (long) arguments.get("journalId");
      __result.putLong("journalId", journalId);
    }
    return __result;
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
    PetProfileFragmentArgs that = (PetProfileFragmentArgs) object;
    // Presence is compared before value, so an unset key cannot match a set one.
    if (arguments.containsKey("petId") != that.arguments.containsKey("petId")) {
      return false;
    }
    if (getPetId() != that.getPetId()) {
      return false;
    }
    if (arguments.containsKey("journalId") != that.arguments.containsKey("journalId")) {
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
    // Each long is folded to an int by XOR of its high and low 32 bits, then mixed with the 31
    // multiplier. For example, petId 5 and journalId 7 give 31*1+5 = 36, then 31*36+7 = 1123.
    result = 31 * result + (int)(getPetId() ^ (getPetId() >>> 32));
    result = 31 * result + (int)(getJournalId() ^ (getJournalId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "PetProfileFragmentArgs{"
        + "petId=" + getPetId()
        + ", journalId=" + getJournalId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(long petId, long journalId) {
      this.arguments.put("petId", petId);
      this.arguments.put("journalId", journalId);
    }

    /**
     * Copies another instance's map, so setters followed by build() give a changed copy and leave
     * the original untouched.
     */
    public Builder(PetProfileFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public PetProfileFragmentArgs build() {
      PetProfileFragmentArgs result = new PetProfileFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPetId(long petId) {
      this.arguments.put("petId", petId);
      return this;
    }

    @NonNull
    public Builder setJournalId(long journalId) {
      this.arguments.put("journalId", journalId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getPetId() {
      return (long) arguments.get("petId");
    }

    @SuppressWarnings("unchecked")
    public long getJournalId() {
      return (long) arguments.get("journalId");
    }
  }
}
