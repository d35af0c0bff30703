package com.melmelin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.function.Supplier;

/** Steps the moment tests share: the user's data on the backend stand-in over its REST API, and the main screen's views. */
public final class MomentSteps {
    /** A logged-in user: email, password, access token and the journal every account starts with. */
    public static final class User {
        public final String email, password, token;
        public final long journalId;

        User(String email, String password, String token, long journalId) {
            this.email = email;
            this.password = password;
            this.token = token;
            this.journalId = journalId;
        }
    }

    /** Logs in from the launcher. */
    public static Activity loggedIn(User u) throws Exception {
        return AppDriver.loggedIn(u.email, u.password);
    }

    /** A fresh account, signed in over the API (the app gets its own session when the test logs in). */
    public static User user() throws IOException {
        String email = AppDriver.account("secret1");
        JsonObject auth = AppDriver.call("POST", "authenticate", null,
                "{\"username\":\"" + email + "\",\"password\":\"secret1\"}").getAsJsonObject();
        String token = auth.get("accessToken").getAsString();
        long jid = AppDriver.call("GET", "journals", token, null).getAsJsonObject().getAsJsonArray("journals")
                .get(0).getAsJsonObject().get("id").getAsLong();
        return new User(email, "secret1", token, jid);
    }

    /** Adds a text moment to the user's journal on the given day; returns the entry as the backend renders it. */
    public static JsonObject entry(User u, String caption, int year, int month, int day) throws IOException {
        return AppDriver.call("POST", "journals/" + u.journalId + "/entries", u.token,
                "{\"caption\":\"" + caption + "\",\"year\":" + year + ",\"month\":" + month + ",\"day\":" + day + "}")
                .getAsJsonObject().getAsJsonObject("entry");
    }

    /** A 1x1 PNG. */
    public static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** Adds a photo moment (multipart: the JSON body and the picture) on the given day; returns the entry. */
    public static JsonObject photo(User u, String caption, int year, int month, int day) throws IOException {
        String boundary = "b" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"body\"\r\nContent-Type: application/json\r\n\r\n"
                + "{\"caption\":\"" + caption + "\",\"year\":" + year + ",\"month\":" + month + ",\"day\":" + day + "}\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"p.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(PNG);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.backend().baseUrl() + "journals/" + u.journalId + "/entries").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", u.token);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toByteArray());
        }
        if (c.getResponseCode() != 200) throw new IOException("photo upload refused: " + c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entry");
        }
    }

    /** A second account, named firstName, that the owner invites to add moments and that then logs in (taking the invitation); its token. */
    public static String follower(User owner, String firstName) throws IOException {
        String email = AppDriver.account("secret1");
        AppDriver.call("POST", "users/me", AppDriver.token(email, "secret1"), "{\"firstName\":\"" + firstName + "\"}");
        AppDriver.call("POST", "journals/" + owner.journalId + "/invites", owner.token,
                "{\"emailAddress\":\"" + email + "\",\"firstName\":\"" + firstName + "\",\"addEntries\":true}");
        return AppDriver.token(email, "secret1");
    }

    /** GET on the API with the user's token. */
    public static JsonObject get(User u, String path) throws IOException {
        return AppDriver.call("GET", path, u.token, null).getAsJsonObject();
    }

    /** The user's entries in their journal, newest first. */
    public static JsonArray entries(User u) throws IOException {
        return get(u, "journals/" + u.journalId + "/entries").getAsJsonArray("entries");
    }

    /** The fragment the main activity's navigation host shows. */
    public static Fragment current(Activity main) {
        Fragment host = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The window of the dialog (bottom sheet) the navigation host shows last, or null. */
    public static View dialog(Activity main) {
        Fragment host = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View root = null;
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                root = ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return root;
    }

    /**
     * Opens the moment from its feed card and returns its row in the moment sheet. Under Robolectric the sheet's list
     * (match_parent in a NestedScrollView) holds its row but lays none out, so the list is laid out here at the window's size.
     */
    public static View openMoment(Activity main, String caption) throws InterruptedException {
        openFromFeed(main, caption);
        return shownMoment(main);
    }

    /** The row that the moment sheet shows now, laid out (a change of the moment binds it to a new row). */
    public static View shownMoment(Activity main) throws InterruptedException {
        View sheet = null;
        RecyclerView list = null;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; AppDriver.settle(250)) {
            sheet = dialog(main);
            list = sheet == null ? null : sheet.findViewById(R.id.day_moment_recycler);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) break;
        }
        if (list == null) throw new AssertionError("the moment sheet shows no moment");
        layOut(list, sheet);
        return list.getChildAt(0);
    }

    /** Settles the screen until the list's adapter holds at least count items, or 10 s pass. */
    public static void awaitItems(RecyclerView list, int count) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; list.getAdapter().getItemCount() < count && System.currentTimeMillis() < end; ) {
            AppDriver.settle(250);
        }
    }

    /** Lays the list out at the size of the window it is in (Robolectric lays out no list in these sheets and pages). */
    public static void layOut(RecyclerView list, View window) {
        list.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, window.getWidth(), window.getHeight());
    }

    /** One step of a drag by the row's handle: what the list's ItemTouchHelper reports when a row passes another. */
    public static void drag(RecyclerView list, int from, int to) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i))).onMove(list,
                        list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
                AppDriver.settle(1_000);
                return;
            }
        }
        throw new AssertionError("the list has no drag helper");
    }

    /** Settles the screen until a view shows the text; returns it, or null on time-out. */
    public static View await(Activity activity, String text, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            AppDriver.settle(250);
            View v = AppDriver.find(activity.getWindow().getDecorView(), text);
            if (v != null) return v;
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** The list row (the RecyclerView child) that holds the view. */
    public static View row(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Clicks the list row that holds the view. */
    public static void clickRow(View inRow) {
        row(inRow).performClick();
    }

    /** From the home feed: waits for the card of the moment with this caption and opens the moment. */
    public static void openFromFeed(Activity main, String caption) throws InterruptedException {
        View card = onFeed(main, () -> AppDriver.find(main.getWindow().getDecorView(), caption));
        if (card == null) throw new AssertionError("no feed card shows " + caption + ": " + AppDriver.texts(main));
        clickRow(card);
        AppDriver.settle(3_000);
    }

    /**
     * Waits up to 15 s for the home feed to show what `find` looks for, and when it doesn't, opens the feed again and
     * waits once more: Room 2.8's paging source starts watching its table on a coroutine of its own, and when the
     * stand-in answers the first fetch before that, the stored cards stay unseen until the feed is opened again, as a
     * user would. Returns what was found, or null.
     */
    public static View onFeed(Activity main, Supplier<View> find) throws InterruptedException {
        for (int pass = 0; pass < 2; pass++) {
            if (pass > 0) {
                JournalSteps.tab(main, R.id.memories);
                JournalSteps.tab(main, R.id.feed);
            }
            for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; ) {
                AppDriver.settle(250);
                View v = find.get();
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Opens the day's moments from the memories tab, as the calendar's day cell does. */
    public static void openDay(Activity main, LocalDate day) throws InterruptedException {
        JournalSteps.tab(main, R.id.memories);
        Bundle date = new Bundle();
        date.putLong("date", day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        JournalSteps.navigate(main, R.id.day_moment_date, date);
    }

    /** Waits for the first sync after log-in to finish (it stores the journals, limits and moments the screens read). */
    public static void firstSync(Activity main) throws Exception {
        WorkManager work = WorkManager.getInstance(main);
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            List<WorkInfo> sync = work.getWorkInfosForUniqueWork("InitialSyncWorkerManager").get();
            if (!sync.isEmpty() && sync.get(0).getState().isFinished()) break;
            AppDriver.settle(250);
        }
    }

    private MomentSteps() {}
}
