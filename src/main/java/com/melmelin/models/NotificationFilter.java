/*
 * Offers the notification filter choices as NameLabel pairs. Each pair's name is the enum
 * constant's name and its label is the text shown to the user. find turns a stored name back into
 * a pair, and the list methods enumerate every choice.
 */
package com.melmelin.models;

import com.melmelin.global.EventLog;

import java.util.ArrayList;
import java.util.List;

public class NotificationFilter extends NameLabel {
    public enum Type {
        EVERYTHING("Moments, comments and loves"),
        MOMENTS("Moments"),
        NONE("None");

        public String label;

        private Type(final String label) {
            this.label = label;
        }
    }

    public NotificationFilter() {
    }

    public NotificationFilter(final String name, final String label) {
        super(name, label);
    }

    /**
     * valueOf throws for an unknown or null name; the exception is logged and null is returned.
     * For example, "MOMENTS" yields the pair (MOMENTS, "Moments").
     */
    public static NotificationFilter find(final String name) {
        try {
            final NotificationFilter.Type type = NotificationFilter.Type.valueOf(name);
            return new NotificationFilter(type.name(), type.label);
        } catch (Exception e) {
            EventLog.logException(e);
        }

        return null;
    }

    /**
     * Labels come out in enum declaration order: EVERYTHING, MOMENTS, NONE.
     */
    public static List<String> listAsString() {
        final List<String> notificationFilterList = new ArrayList<String>();
        for (final NotificationFilter notificationFilter : NotificationFilter.list()) {
            notificationFilterList.add(notificationFilter.label);
        }

        return notificationFilterList;
    }

    public static List<NotificationFilter> list() {
        final List<NotificationFilter> notificationFilterList = new ArrayList<NotificationFilter>();

        for (NotificationFilter.Type type : NotificationFilter.Type.values()) {
            notificationFilterList.add(new NotificationFilter(type.name(), type.label));
        }

        return notificationFilterList;
    }
}
