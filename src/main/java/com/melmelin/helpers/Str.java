/*
 * Small static checks and conversions on strings: emptiness, http/https prefixes, date formatting,
 * localised short month names, the longest word and turning identifiers into readable text.
 */
package com.melmelin.helpers;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * String helpers of the old layer.
 */
public class Str {

    public static boolean isNotEmpty(String s) {
        // A string of only whitespace counts as empty.
        return s != null && s.trim().length() > 0;
    }

    public static boolean isRemotePath(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    public static String formatDate(Date date, String pattern) {
        return formatDate(date, new SimpleDateFormat(pattern));
    }

    public static String formatDate(Date date, DateFormat format) {
        return date == null ? "" : format.format(date);
    }

    /** Short month name in the device's language; month is 0-based (January is 0). */
    public static String getLocalisedShortMonth(int month) {
        // A month outside the array's range throws ArrayIndexOutOfBoundsException.
        return new DateFormatSymbols().getShortMonths()[month];
    }

    public static String getLongestWord(String text) {
        String longest = "";
        if (text == null) return longest;
        for (String word : text.split("\\s+")) {
            // Strict > keeps the first of several equally long words.
            if (word.length() > longest.length()) longest = word;
        }
        return longest;
    }

    /** "UploadSyncAdapter" or "upload_sync_adapter" -> "Upload sync adapter". */
    public static String humanise(String text) {
        if (TextUtils.isEmpty(text)) return text;
        // Only a lowercase letter or digit before a capital starts a new word, so "HTTPServer"
        // becomes "Httpserver".
        String spaced = text.replaceAll("[_\\-]+", " ").replaceAll("([a-z0-9])([A-Z])", "$1 $2").trim().toLowerCase();
        return spaced.isEmpty() ? spaced : Character.toUpperCase(spaced.charAt(0)) + spaced.substring(1);
    }
}
