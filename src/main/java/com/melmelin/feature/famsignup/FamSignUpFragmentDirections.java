/*
 * Defines the navigation action from the family sign-up screen to the family calculator screen.
 * famToFamCalc creates a FamToFamCalc that holds a required family name and a journal id. The
 * Navigation library reads its action id and argument Bundle when navigating. The Bundle keys are
 * the ones FamilyCalculatorFragmentArgs.fromBundle requires.
 */
package com.melmelin.feature.famsignup;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melmelin.R;

import java.util.HashMap;

public class FamSignUpFragmentDirections {
    /**
     * No instances can be created; the class only groups the static factory.
     */
    private FamSignUpFragmentDirections() {
    }

    @NonNull
    public static FamToFamCalc famToFamCalc(@NonNull String familyName, long journalId) {
        return new FamToFamCalc(familyName, journalId);
    }

    public static class FamToFamCalc implements NavDirections {
        /**
         * Both keys are set by the constructor and the setters only overwrite them, so the map
         * always holds both.
         */
        private final HashMap arguments = new HashMap();

        private FamToFamCalc(@NonNull String familyName, long journalId) {
            // A null name fails here at construction, not later when the destination reads its
            // arguments.
            if (familyName == null) {
                throw new IllegalArgumentException("Argument \"family_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("family_name", familyName);
            this.arguments.put("journal_id", journalId);
        }

        @NonNull
        public FamToFamCalc setFamilyName(@NonNull String familyName) {
            if (familyName == null) {
                throw new IllegalArgumentException("Argument \"family_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("family_name", familyName);
            return this;
        }

        @NonNull
        public FamToFamCalc setJournalId(long journalId) {
            // Returns this so that setters can be chained after famToFamCalc.
            this.arguments.put("journal_id", journalId);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes to a returned Bundle do not affect
            // this action.
            Bundle __result = new Bundle();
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
        @IdRes
        public int getActionId() {
            // The destination resource id is fixed, so every FamToFamCalc returns the same action
            // id.
            return R.id.fam_to_fam_calc;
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

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FamToFamCalc that = (FamToFamCalc) object;
            if (arguments.containsKey("family_name")
                    != that.arguments.containsKey("family_name")) {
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
            // The action id is part of equality even though it is constant for this type.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFamilyName() != null ? getFamilyName().hashCode() : 0);
            // Same folding as the argument classes; the action id is mixed in last, e.g. name hash
            // h and id 0 give (31*(31+h))*31 + actionId.
            result = 31 * result + (int) (getJournalId() ^ (getJournalId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FamToFamCalc(actionId=" + getActionId() + "){"
                    + "familyName=" + getFamilyName()
                    + ", journalId=" + getJournalId()
                    + "}";
        }
    }
}
