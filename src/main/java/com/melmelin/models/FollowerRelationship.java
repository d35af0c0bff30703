package com.melmelin.models;

import com.crashlytics.android.Crashlytics;
import com.melmelin.global.EventLog;

import java.util.ArrayList;
import java.util.List;

public class FollowerRelationship extends NameLabel {

    private enum Type {
        Mother("Mother"),
        Father("Father"),
        Grandmother("Grandmother"),
        Grandfather("Grandfather"),
        Auntie("Aunt"),
        Uncle("Uncle"),
        Friend("Friend"),
        Family("Family"),
        Carer("Carer"),
        Other("Other");

        public String label;

        Type(String label) {
            this.label = label;
        }
    }

    public FollowerRelationship() { }

    public FollowerRelationship(String name, String label) {
        super(name, label);
    }

    public static FollowerRelationship find(String name) {
        try {
            for (Type type: Type.values()) {
                // Compares against the constant's name, not its label, ignoring case, so "auntie"
                // matches but "Aunt" does not.
                if (type.name().toUpperCase().contentEquals(name.toUpperCase()))
                    return new FollowerRelationship(type.name(), type.label);
            }
        } catch (Exception e) {
            EventLog.logException(e);
        }
        // Unknown names and a null name (whose exception is caught and logged) both fall back to
        // Other.
        return new FollowerRelationship(Type.Other.name(), Type.Other.label);
    }

    public static String findRelationship(String relationShip) {
        try {
            for (Type type: Type.values()) {
                // Matches on the label, unlike find, and returns the canonical spelling.
                if (type.label.toUpperCase().contentEquals(relationShip.toUpperCase())) {
                    return type.label;
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // No match returns the input unchanged, and null returns null.
        return relationShip;
    }

    /** The type name as spelled here for a name in any case ("MOTHER" -> "Mother"); other names as given. */
    public static String fixRelationshipCase(String name) {
        for (Type type: Type.values()) {
            if (type.name().equalsIgnoreCase(name)) return type.name();
        }
        return name;
    }

    /** The labels, in the order of the types, for a spinner. */
    public static List<String> listAsString() {
        List<String> labels = new ArrayList<>();
        for (Type type: Type.values())
            labels.add(type.label);
        return labels;
    }

    /** The type name of a label shown in the spinner; an unknown label gives Other. */
    public static String nameFromLabel(String label) {
        for (Type type: Type.values()) {
            if (type.label.equals(label)) return type.name();
        }
        return Type.Other.name();
    }

    /** The type's place in the list (Mother first, Other last); an unknown name sorts with Other. */
    public int getSortOrder() {
        for (Type type: Type.values()) {
            if (type.name().equalsIgnoreCase(name)) return type.ordinal();
        }
        return Type.Other.ordinal();
    }

    public static List<FollowerRelationship> list() {
        List<FollowerRelationship> list = new ArrayList<>();
        // Order follows the enum's declaration order.
        for (Type type: Type.values())
            list.add(new FollowerRelationship(type.name(), type.label));
        return list;
    }

}
