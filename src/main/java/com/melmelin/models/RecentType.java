/*
 * The kinds of item shown in the recent-activity list.
 */
package com.melmelin.models;

public enum RecentType {
    Entry,
    Comment,
    Emotion,
    GivePremium,
    RateMelmelin,
    HappyHolidays,
}
