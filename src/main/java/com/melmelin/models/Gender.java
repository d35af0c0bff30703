/*
 * Name/label pair for a gender; find and list build instances from the private Type enum, giving
 * each a constant name and its label.
 */
package com.melmelin.models;

import java.util.ArrayList;
import java.util.List;

public class Gender extends NameLabel {

    public Gender() {

    }


    public Gender(String name, String label) {
        super(name, label);
    }

    public static Gender find(String name) {
        try {
            // valueOf is case-sensitive, so "male" or a null name throws and falls back to UNSURE.
            Type type = Type.valueOf(name);
            return new Gender(type.name(), type.label);
        } catch (Exception e) {
            return new Gender(Type.UNSURE.name(), Type.UNSURE.label);
        }
    }

    public static List<Gender> list() {
        List<Gender> genders = new ArrayList<>();
        // Yields MALE, FEMALE, UNSURE in declaration order.
        for (Type type : Type.values()) {
            genders.add(new Gender(type.name(), type.label));
        }
        return genders;
    }


    private enum Type {
        MALE("Male"),
        FEMALE("Female"),
        UNSURE("Unsure");

        public String label;

        Type(String label) {
            this.label = label;
        }
    }


}
