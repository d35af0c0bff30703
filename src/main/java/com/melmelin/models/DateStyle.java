/*
 * Offers the supported day-month orderings as name and label pairs, built from a private enum that
 * also holds each ordering's date pattern. find and list create instances from the enum, and
 * getFormat maps an instance's name back to its pattern.
 */
package com.melmelin.models;

import com.melmelin.global.EventLog;

import java.util.ArrayList;
import java.util.List;

public class DateStyle extends NameLabel {
    public DateStyle() {
    }

    private enum Type {
        /**
         * Labels are display text. Formats use uppercase MM because lowercase mm means minutes in
         * Java date patterns.
         */
        DDMMYYYY("dd/mm/yyyy", "dd/MM/yyyy"),
        MMDDYYYY("mm/dd/yyyy", "MM/dd/yyyy");
        public String label;
        public String format;

        Type(String label, String format) {
            this.label = label;
            this.format = format;
        }
    }

    public DateStyle(String name, String label) {
        super(name, label);
    }

    public static DateStyle find(String name) {
        try {
            Type type = Type.valueOf(name);
            return new DateStyle(type.name(), type.label);
        } catch (Exception e) {
            EventLog.logException(e);
            return null;
        }
    }

    public static List<DateStyle> list() {
        List<DateStyle> items = new ArrayList<>();
        for (Type type : Type.values()) {
            items.add(new DateStyle(type.name(), type.label));
        }
        return items;
    }

    public String getFormat() {
        // Throws IllegalArgumentException if name is not one of the enum constants.
        return Type.valueOf(name).format;
    }
}
