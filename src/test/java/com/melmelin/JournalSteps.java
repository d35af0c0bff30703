package com.melmelin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Steps the journal, family and sync tests share: what the backend stand-in holds, and clicks on what a screen shows. */
public final class JournalSteps {
    /** Calls the backend stand-in's REST API as the user (log-in for a token first); returns the answer. */
    public static JsonObject api(String email, String password, String method, String path, String body) throws IOException {
        return AppDriver.call(method, path, AppDriver.token(email, password), body).getAsJsonObject();
    }

    /** The user's journals' titles, as the backend stand-in holds them. */
    public static List<String> journalTitles(String email, String password) throws IOException {
        List<String> titles = new ArrayList<>();
        api(email, password, "GET", "journals", null).getAsJsonArray("journals")
                .forEach(j -> titles.add(j.getAsJsonObject().get("title").getAsString()));
        return titles;
    }

    /** Logs in from the launcher and lets the sync that follows settle. */
    public static Activity loggedIn(String email, String password) throws Exception {
        Activity main = AppDriver.loggedIn(email, password);
        AppDriver.settle(3_000);
        return main;
    }

    /** The root view of the last dialog still showing (bottom sheets, alerts), else the activity's window. */
    public static View top(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i).getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** Clicks the view that shows the text (or its nearest clickable parent), as a finger would. */
    public static void click(View root, String text) throws InterruptedException {
        View view = AppDriver.find(root, text);
        if (view == null) throw new AssertionError("\"" + text + "\" is not shown; shown: " + AppDriver.texts(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        AppDriver.settle(1_500);
    }

    /** Presses the confirming button of the alert dialog shown last. */
    public static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(3_000);
    }

    /** Opens a destination of the main screen's navigation graph, as the screens' own links do. */
    public static void navigate(Activity main, int destination) throws InterruptedException {
        navigate(main, destination, null);
    }

    public static void navigate(Activity main, int destination, Bundle args) throws InterruptedException {
        AppDriver.nav(main).navigate(destination, args);
        AppDriver.settle(1_500);
    }

    /** Whether the activity starts the named activity within the time (other starts, e.g. of links, are passed over). */
    public static boolean starts(Activity activity, Class<?> type, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        for (Intent next; (next = AppDriver.nextStarted(activity, Math.max(1, end - System.currentTimeMillis()))) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return true;
        }
        return false;
    }

    /** Clicks a bottom bar item (its menu id). */
    public static void tab(Activity main, int id) throws InterruptedException {
        main.findViewById(id).performClick();
        AppDriver.settle(2_000);
    }

    private JournalSteps() {}
}
