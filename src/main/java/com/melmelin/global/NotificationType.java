package com.melmelin.global;

/**
 * Unknown is declared first, so its ordinal is 0.
 */
public enum NotificationType {
    Unknown,
    Upload,   // upload progress notification
    Alarm,    // alarm notification
    Push;     // push notifications
}
