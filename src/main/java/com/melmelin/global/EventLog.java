/*
 * Static logging entry points that write each message to logcat at the matching level and then,
 * through save, add a row with the level letter, source, description, user id and current time to
 * the database held by Application. The throwable overloads fold the stack trace into the
 * description and reuse the plain forms. logException always writes to logcat but stores only a
 * sampled share. The toast variant also shows the message when an application context exists.
 */
package com.melmelin.global;

import android.util.Log;
import android.widget.Toast;

import com.melmelin.models.EventLogItem;

import java.util.Random;

/**
 * The app's event log: each line goes to logcat and, once the database is open, into the EventLog table,
 * where the event log screen lists and exports it.
 */
public class EventLog {

    /**
     * Shared by every logException call to decide whether to store.
     */
    private static final Random sRandom = new Random();

    public static void v(String source, String description) {
        // String.valueOf turns a null description into the text "null" before it reaches logcat.
        Log.v(source, String.valueOf(description));
        save("V", source, description);
    }

    public static void d(String source, String description) {
        Log.d(source, String.valueOf(description));
        save("D", source, description);
    }

    public static void i(String source, String description) {
        Log.i(source, String.valueOf(description));
        save("I", source, description);
    }

    public static void w(String source, String description) {
        Log.w(source, String.valueOf(description));
        save("W", source, description);
    }

    public static void i(String description) {
        i("EventLog", description);
    }

    public static void i(String source, String description, Throwable tr) {
        i(source, description + "\n" + Log.getStackTraceString(tr));
    }

    public static void e(String source, String description, Throwable tr) {
        e(source, description + "\n" + Log.getStackTraceString(tr));
    }

    public static void e(String source, String description) {
        Log.e(source, String.valueOf(description));
        save("E", source, description);
    }

    public static void logException(Throwable e) {
        logException(e, 1.0);
    }

    /**
     * Logs the exception; the event table keeps it only for the given share of the calls (1.0 = all).
     */
    public static void logException(Throwable e, double sampleRate) {
        Log.e("Exception", String.valueOf(e), e);
        // nextDouble is in [0, 1), so a rate of 1.0 always stores, 0 never does, and 0.1 stores
        // roughly one call in ten.
        if (sRandom.nextDouble() < sampleRate) {
            save("E", "Exception", Log.getStackTraceString(e));
        }
    }

    public static void logExceptionToast(Throwable e) {
        logException(e);
        if (Application.mApplication != null) {
            // getMessage can be null, so the toast may read "null".
            Toast.makeText(Application.mApplication, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }

    private static void save(String level, String source, String description) {
        // Until Application has set both the database and the context, messages reach only logcat.
        if (Application.appDB == null || Application.mApplication == null) return;
        // An exception while building or storing the row is swallowed, so a logging call never
        // throws it into the caller.
        try {
            EventLogItem item = new EventLogItem(level, source, description);
            item.userId = Application.getUserID(Application.mApplication);
            item.timestamp = System.currentTimeMillis();
            Application.appDB.addEventLogItem(item);
        } catch (Exception ignored) {
        }
    }
}
