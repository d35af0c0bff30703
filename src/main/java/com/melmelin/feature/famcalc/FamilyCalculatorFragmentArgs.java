/*
 * Carries the family calculator screen's two required navigation arguments, a non-null family name
 * and a journal id, in a raw map under the bundle keys "family_name" and "journal_id". fromBundle
 * reads and checks them from an incoming Bundle, and toBundle writes them back. The nested Builder
 * assembles or modifies a set, and build copies it into a new instance. Every path that creates an
 * instance either stores both keys or throws, so the getters can cast and unbox without checking
 * for a missing key.
 */
package com.melmelin.feature.famcalc;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FamilyCalculatorFragmentArgs implements NavArgs {
    /**
     * Values are boxed here: the name as String and the id as Long, which the getters cast back.
     */
    private final HashMap arguments = new HashMap();

    private FamilyCalculatorFragmentArgs() {
    }

    /**
     * Only Builder.build calls this; putAll copies the builder's entries, so later setter calls on
     * that builder leave this instance unchanged.
     */
    private FamilyCalculatorFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static FamilyCalculatorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FamilyCalculatorFragmentArgs __result = new FamilyCalculatorFragmentArgs();
        // The class loader is set before any value is read, so unparcelling of the bundle's
        // contents uses this class's loader.
        bundle.setClassLoader(FamilyCalculatorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("family_name")) {
            String familyName;
            familyName = bundle.getString("family_name");
            // getString gives null both for a stored null and for a value of another type, so this
            // rejects either case.
            if (familyName == null) {
                throw new IllegalArgumentException("Argument \"family_name\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("family_name", familyName);
        } else {
            throw new IllegalArgumentException("Required argument \"family_name\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("journal_id")) {
            long journalId;
            // getLong falls back to 0 when the key holds a non-long value, so such a bundle yields
            // journal id 0 rather than an error.
            journalId = bundle.getLong("journal_id");
            __result.arguments.put("journal_id", journalId);
        } else {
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
        // Casting the stored Long unboxes it; it cannot be null here because every instance holds
        // this key.
        return (long) arguments.get("journal_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Both keys are always present, so the result carries both entries under the same keys
        // fromBundle reads, and a round trip gives an equal object.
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
        FamilyCalculatorFragmentArgs that = (FamilyCalculatorFragmentArgs) object;
        // Two sets match only when each key's presence and its value agree; the name is compared
        // with equals and the id by value.
        if (arguments.containsKey("family_name") != that.arguments.containsKey("family_name")) {
            return false;
        }
        if (getFamilyName() != null
                ? !getFamilyName().equals(that.getFamilyName())
                : that.getFamilyName() != null) {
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
        // The long's high and low halves are XORed before the int cast. For example, name "a"
        // (hash 97) and id 5 give 31*1+97 = 128, then 31*128+5 = 3973; id -1 contributes 0.
        result = 31 * result + (int) (getJournalId() ^ (getJournalId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "FamilyCalculatorFragmentArgs{"
                + "familyName=" + getFamilyName()
                + ", journalId=" + getJournalId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing set's entries; a null original throws
         * NullPointerException.
         */
        public Builder(FamilyCalculatorFragmentArgs original) {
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
        public FamilyCalculatorFragmentArgs build() {
            FamilyCalculatorFragmentArgs result = new FamilyCalculatorFragmentArgs(arguments);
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
            // Unboxes the stored Long; the key is present because both constructors put it.
            return (long) arguments.get("journal_id");
        }
    }
}
