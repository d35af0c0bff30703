/*
 * Holds the family sign-up screen's navigation arguments, a non-null family name and a journal id,
 * stored in a raw map under "family_name" and "journal_id". Instances come only from fromBundle,
 * which throws on a missing key or a null name, and from Builder.build, whose constructors and
 * setters apply the same rule for the name. toBundle writes both values back under the same keys,
 * so fromBundle(toBundle()) rebuilds an equal set.
 */
package com.melmelin.feature.famsignup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FamSignUpFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FamSignUpFragmentArgs() {
  }

  private FamSignUpFragmentArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries, so the built object does not share the builder's map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static FamSignUpFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FamSignUpFragmentArgs __result = new FamSignUpFragmentArgs();
    // The loader is set first so that unparcelling of the bundle uses this class's loader.
    bundle.setClassLoader(FamSignUpFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("family_name")) {
      String familyName;
      familyName = bundle.getString("family_name");
      // Either a stored null or a non-String value under this key reaches this check and is
      // rejected.
      if (familyName == null) {
        throw new IllegalArgumentException("Argument \"family_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("family_name", familyName);
    }
    else {
      throw new IllegalArgumentException("Required argument \"family_name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("journal_id")) {
      long journalId;
      // A non-long value under this key makes getLong return 0 instead of throwing.
      journalId = bundle.getLong("journal_id");
      __result.arguments.put("journal_id", journalId);
    }
    else {
      throw new IllegalArgumentException("Required argument \"journal_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getFamilyName() {
    return (String) arguments.get("family_name");
  }

  @SuppressWarnings("unchecked")
  public long getJournalId() {
    // The cast unboxes the stored Long; every construction path stores this key, so no null
    // reaches the unboxing.
    return (long) arguments.get("journal_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both keys are always present here, so the Bundle always gets both entries.
    if (arguments.containsKey("family_name")) {
      String familyName = (String) arguments.get("family_name");
      __result.putString("family_name", familyName);
    }
    if (arguments.containsKey("journal_id")) {
      long journalId = (long) arguments.get("journal_id");
      __result.putLong("journal_id", journalId);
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
    FamSignUpFragmentArgs that = (FamSignUpFragmentArgs) object;
    // Equality needs the same key presence and the same values; the name is compared with equals,
    // and the id as a primitive.
    if (arguments.containsKey("family_name") != that.arguments.containsKey("family_name")) {
      return false;
    }
    if (getFamilyName() != null ? !getFamilyName().equals(that.getFamilyName()) : that.getFamilyName() != null) {
      return false;
    }
    if (arguments.containsKey("journal_id") != that.arguments.containsKey("journal_id")) {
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
    result = 31 * result + (getFamilyName() != null ? getFamilyName().hashCode() : 0);
    // Folding the long keeps both halves in the hash; id 1 and id 1L<<32 give different values (1
    // and 1), while -1 folds to 0.
    result = 31 * result + (int)(getJournalId() ^ (getJournalId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "FamSignUpFragmentArgs{"
        + "familyName=" + getFamilyName()
        + ", journalId=" + getJournalId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FamSignUpFragmentArgs original) {
      // Copies the original's entries; passing null throws NullPointerException.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String familyName, long journalId) {
      if (familyName == null) {
        throw new IllegalArgumentException("Argument \"family_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("family_name", familyName);
      this.arguments.put("journal_id", journalId);
    }

    @NonNull
    public FamSignUpFragmentArgs build() {
      // build can be called repeatedly; each call copies the current entries into a separate
      // instance.
      FamSignUpFragmentArgs result = new FamSignUpFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFamilyName(@NonNull String familyName) {
      if (familyName == null) {
        throw new IllegalArgumentException("Argument \"family_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("family_name", familyName);
      return this;
    }

    @NonNull
    public Builder setJournalId(long journalId) {
      // The id is boxed to Long on insertion, which the getters and toBundle unbox again.
      this.arguments.put("journal_id", journalId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFamilyName() {
      return (String) arguments.get("family_name");
    }

    @SuppressWarnings("unchecked")
    public long getJournalId() {
      return (long) arguments.get("journal_id");
    }
  }
}
