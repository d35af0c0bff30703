/*
 * Builds the navigation request that moves from sign-up to family sign-up with a family name and a
 * journal id. The factory method checks both values and stores them in a map, and the setters can
 * overwrite them. getArguments copies the map into a Bundle under the keys family_name and
 * journal_id. equals, hashCode and toString read the same map, so requests with equal values and
 * action compare equal.
 */
package com.melmelin.feature.signup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melmelin.R;

import java.util.HashMap;

public class SignUpFragmentDirections {
  private SignUpFragmentDirections() {
  }

  @NonNull
  public static SignUpToFamSignUp signUpToFamSignUp(@NonNull String familyName, long journalId) {
    return new SignUpToFamSignUp(familyName, journalId);
  }

  @SuppressWarnings("unused")
  public static class SignUpToFamSignUp implements NavDirections {
    /**
     * The map is keyed by the Bundle argument names. The long journal id is stored boxed, which is
     * why each read casts it back to long.
     */
    private final HashMap arguments = new HashMap();

    private SignUpToFamSignUp(@NonNull String familyName, long journalId) {
      // Null is rejected here because the NonNull annotation alone does not stop a caller from
      // passing null at run time.
      if (familyName == null) {
        throw new IllegalArgumentException("Argument \"family_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("family_name", familyName);
      this.arguments.put("journal_id", journalId);
    }

    @NonNull
    public SignUpToFamSignUp setFamilyName(@NonNull String familyName) {
      if (familyName == null) {
        throw new IllegalArgumentException("Argument \"family_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("family_name", familyName);
      return this;
    }

    @NonNull
    public SignUpToFamSignUp setJournalId(long journalId) {
      this.arguments.put("journal_id", journalId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.sign_up_to_fam_sign_up;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("family_name")) {
        String familyName = (String) arguments.get("family_name");
        __result.putString("family_name", familyName);
      }
      if (arguments.containsKey("journal_id")) {
        // This unboxes the stored Long. The constructor always sets both keys and nothing removes
        // them, so this branch runs for every instance.
        long journalId = (long) arguments.get("journal_id");
        __result.putLong("journal_id", journalId);
      }
      return __result;
    }

    @NonNull
    public String getFamilyName() {
      return (String) arguments.get("family_name");
    }

    @SuppressWarnings("unchecked")
    public long getJournalId() {
      return (long) arguments.get("journal_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      SignUpToFamSignUp that = (SignUpToFamSignUp) object;
      if (arguments.containsKey("family_name") != that.arguments.containsKey("family_name")) {
        return false;
      }
      // The comparison is null-safe, although the constructor and the setter never store a null
      // name.
      if (getFamilyName() != null ? !getFamilyName().equals(that.getFamilyName()) : that.getFamilyName() != null) {
        return false;
      }
      if (arguments.containsKey("journal_id") != that.arguments.containsKey("journal_id")) {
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
      result = 31 * result + (getFamilyName() != null ? getFamilyName().hashCode() : 0);
      // The 64-bit id is folded into 32 bits by XOR of its high and low halves, as Long.hashCode
      // does. For example, id 1 gives 1 ^ 0 = 1.
      result = 31 * result + (int)(getJournalId() ^ (getJournalId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SignUpToFamSignUp(actionId=" + getActionId() + "){"
          + "familyName=" + getFamilyName()
          + ", journalId=" + getJournalId()
          + "}";
    }
  }
}
