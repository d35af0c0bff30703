package com.melmelin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Steps through the More tab and the screens behind it, shared by the More, onboarding and paywall tests. */
public final class MoreSteps {
    /** Logs the account in from the launcher and opens the More tab of the bottom bar. */
    public static Activity more(String email, String password) throws Exception {
        Activity main = AppDriver.loggedIn(email, password);
        main.findViewById(R.id.more).performClick();
        AppDriver.settle(2_000);
        return main;
    }

    /**
     * Lets the main looper's clock pass the screen's input debounce (350 ms): the fields drop their first settled value,
     * so typing must come after the field's first value settled, and be read after it settled too.
     */
    public static void debounce() throws InterruptedException {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppDriver.settle(300);
    }

    /**
     * Forgets the activities started so far. Robolectric does not destroy a finished activity, so the splash still
     * watches the session and starts the journal when a log-in makes one; a test that follows a screen's own start
     * drops those first.
     */
    public static void drainStarted(Activity activity) {
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The navigation controller of the activity's nav host. */
    public static NavController nav(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return NavHostFragment.findNavController(host);
    }

    /** The id of the screen the nav host shows. */
    public static int screen(Activity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    /**
     * The shown view whose text is the given one, scrolling the lists on the screen until it comes into view; waits up
     * to ten seconds for it (the screens fill from the sync and the server).
     */
    public static View find(Activity activity, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            View root = activity.getWindow().getDecorView();
            View found = withText(root, text);
            for (RecyclerView list : lists(root, new ArrayList<>())) {
                int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
                for (int i = 0; i < count && found == null; i++) {
                    list.scrollToPosition(i);
                    AppDriver.settle(50);
                    found = withText(root, text);
                }
            }
            if (found != null) return found;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no \"" + text + "\" on the screen; it shows " + AppDriver.texts(activity));
            }
            AppDriver.settle(500);
        }
    }

    /** Goes back, as the system back button does. */
    public static void back(Activity activity) throws InterruptedException {
        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        AppDriver.settle(1_500);
    }

    /** Clicks the given text, or the nearest clickable view that holds it. */
    public static void click(Activity activity, String text) throws InterruptedException {
        View view = find(activity, text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        AppDriver.settle(1_500);
    }

    /** The texts of the dialog shown last (null when none is showing). */
    public static List<String> dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog == null || !dialog.isShowing()) return null;
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Picks the given choice in the list of the dialog shown last. */
    public static void choose(String label) throws InterruptedException {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                AppDriver.settle(2_000);
                return;
            }
        }
        throw new AssertionError("no choice \"" + label + "\" in the dialog");
    }

    /** The view with the given id in the dialog shown last. */
    public static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Logs in on the backend stand-in over its REST API, as the app does; returns the access token (null if refused). */
    public static String token(String email, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("username", email);
        body.addProperty("password", password);
        JsonObject res = call("POST", "authenticate", null, body);
        return res == null ? null : res.get("accessToken").getAsString();
    }

    /** A request to the backend stand-in with the user's token; the answer, or null when it is refused. */
    public static JsonObject call(String method, String path, String token, JsonObject body) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(AppDriver.backend().baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        if (token != null) http.setRequestProperty("Authorization", token);
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        if (http.getResponseCode() / 100 != 2) return null;
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }


    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view instanceof RecyclerView) found.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) lists(group.getChildAt(i), found);
        }
        return found;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private MoreSteps() {}
}
