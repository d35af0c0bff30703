/*
 * Plain holder that pairs a stored name with a display label; the notification option classes
 * build on it.
 */
package com.melmelin.models;

public class NameLabel {
    public String name;
    public String label;

    public NameLabel() {
    }

    public NameLabel(final String name, final String label) {
        this.name = name;
        this.label = label;
    }
}
