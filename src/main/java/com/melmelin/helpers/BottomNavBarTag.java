/*
 * Bottom navigation tabs, each carrying a lowercase string in its public tag field.
 */
package com.melmelin.helpers;

public enum BottomNavBarTag {
    CARDS("cards"),
    STORIES("stories"),
    CALENDAR("calendar"),
    TIMELINE("timeline"),
    NOTIFICATIONS("notifications"),
    PEOPLE("people");

    public String tag;
    BottomNavBarTag(String path) {
        this.tag = path;
    }
}
