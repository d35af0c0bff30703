package com.melmelin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Steps the journal, family and sync tests share: what the backend stand-in holds, and clicks on what a screen shows. */
public final class JournalSteps {
    /** Calls the backend stand-in's REST API as the user (log-in for a token first); returns the answer. */
    public static JsonObject api(String email, String password, String method, String path, String body) throws IOException {
        String token = call(null, "POST", "authenticate",
                "{\"username\":\"" + email + "\",\"password\":\"" + password + "\"}").get("accessToken").getAsString();
        return call(token, method, path, body);
    }

    public static JsonObject call(String token, String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.backend().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        try (InputStream in = code / 100 == 2 ? c.getInputStream() : c.getErrorStream()) {
            JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            o.addProperty("_code", code);
            return o;
        }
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

    /** Texts shown under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Clicks the view that shows the text (or its nearest clickable parent), as a finger would. */
    public static void click(View root, String text) throws InterruptedException {
        View view = find(root, text);
        if (view == null) throw new AssertionError("\"" + text + "\" is not shown; shown: " + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        AppDriver.settle(1_500);
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the item that shows the text in the list of the alert dialog shown last. */
    public static void pick(String text) throws InterruptedException {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.contentEquals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppDriver.settle(1_500);
                return;
            }
        }
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add(String.valueOf(list.getAdapter().getItem(i)));
        throw new AssertionError("\"" + text + "\" is not in the dialog's list " + items);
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
        Fragment host = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        NavHostFragment.findNavController(host).navigate(destination, args);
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
