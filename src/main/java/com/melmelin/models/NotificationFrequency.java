/*
 * Offers notification delivery frequencies as NameLabel pairs backed by an enum. Each pair's name
 * is the constant's name and its label is the text shown to the user. Lookups go either from a
 * stored name (find) or from a label the user picked (nameFromLabel). The list methods return
 * either every option or the subset that fits a particular setting.
 */
package com.melmelin.models;

import com.melmelin.global.EventLog;

import java.util.ArrayList;
import java.util.List;

public class NotificationFrequency extends NameLabel {
    public enum Type {
        PUSH("Push to mobile"),
        IMMEDIATE("Email immediately"),
        DAILY("Email once a day"),
        WEEKLY("Email once a week"),
        NONE("Never notify");

        public String label;

        private Type(final String label) {
            this.label = label;
        }
    }

    public NotificationFrequency() {
    }

    public NotificationFrequency(final String name, final String label) {
        super(name, label);
    }

    /**
     * Compares labels without regard to case and returns the first match's constant name; for
     * example, "email once a day" gives "DAILY". A null label throws inside the try, is logged and
     * yields null. A label with no match returns null without logging.
     */
    public static String nameFromLabel(final String label) {
        try {
            for (final NotificationFrequency.Type type : NotificationFrequency.Type.values()) {
                if (type.label.toUpperCase().contentEquals(label.toUpperCase())) {
                    return type.name();
                }
            }
        } catch (Exception e) {
            EventLog.logException(e);
        }

        return null;
    }

    /**
     * Unknown or null names make valueOf throw; the exception is logged and null is returned.
     */
    public static NotificationFrequency find(final String name) {
        try {
            final NotificationFrequency.Type type = NotificationFrequency.Type.valueOf(name);
            return new NotificationFrequency(type.name(), type.label);
        } catch (Exception e) {
            EventLog.logException(e);
        }

        return null;
    }

    public static List<String> listAsString() {
        final List<String> notificationFrequencyList = new ArrayList<String>();
        for (final NotificationFrequency notificationFrequency : NotificationFrequency.list()) {
            notificationFrequencyList.add(notificationFrequency.label);
        }

        return notificationFrequencyList;
    }

    /**
     * Built in declaration order, so PUSH comes first and NONE last.
     */
    public static List<NotificationFrequency> list() {
        final List<NotificationFrequency> notificationFrequencyList = new ArrayList<NotificationFrequency>();

        for (NotificationFrequency.Type type : NotificationFrequency.Type.values()) {
            notificationFrequencyList.add(new NotificationFrequency(type.name(), type.label));
        }

        return notificationFrequencyList;
    }

    /**
     * Only the options that fit comments and emotions: push, immediate email, or none, with no
     * daily or weekly digest.
     */
    public static List<NotificationFrequency> listForCommentOrEmotion() {
        final List<NotificationFrequency> notificationFrequencyList = new ArrayList<NotificationFrequency>();
        notificationFrequencyList.add(new NotificationFrequency(NotificationFrequency.Type.PUSH.name(), NotificationFrequency.Type.PUSH.label));
        notificationFrequencyList.add(new NotificationFrequency(NotificationFrequency.Type.IMMEDIATE.name(), NotificationFrequency.Type.IMMEDIATE.label));
        notificationFrequencyList.add(new NotificationFrequency(NotificationFrequency.Type.NONE.name(), NotificationFrequency.Type.NONE.label));

        return notificationFrequencyList;
    }

    /**
     * Only the three email labels are included, and each one maps back to its name through
     * nameFromLabel.
     */
    public static List<String> listForInviteFAFAsString() {
        final List<String> notificationFrequencyList = new ArrayList<String>();
        notificationFrequencyList.add(NotificationFrequency.Type.IMMEDIATE.label);
        notificationFrequencyList.add(NotificationFrequency.Type.DAILY.label);
        notificationFrequencyList.add(NotificationFrequency.Type.WEEKLY.label);

        return notificationFrequencyList;
    }
}
