package com.melmelin;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

/**
 * Starts the app the way Android does, under Robolectric: the backend stand-in on 127.0.0.1, the API setting pointed at
 * it, the launcher activity of the manifest, then each activity that the current one starts.
 */
public final class AppDriver {
    private static BackendServer server;
    private static int accounts;
    private static Application process;
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** Starts the backend stand-in once and points the app's API setting at it. */
    public static BackendServer backend() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("melmelin.api.url", server.baseUrl());
        }
        return server;
    }

    /** Makes an account on the backend stand-in the way the app's sign-up does (POST users); returns its email. */
    public static String account(String password) throws IOException {
        String email = "user" + (++accounts) + "." + System.nanoTime() + "@example.com";
        call("POST", "users", null, "{\"emailAddress\":\"" + email + "\",\"password\":\"" + password
                + "\",\"firstName\":\"Ann\",\"lastName\":\"Lee\"}");
        return email;
    }

    /** Logs in on the backend stand-in over its REST API, as the app does; returns the access token. */
    public static String token(String email, String password) throws IOException {
        return call("POST", "authenticate", null, "{\"username\":\"" + email + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject().get("accessToken").getAsString();
    }

    /** A request to the backend stand-in's REST API with the user's token; its answer (an IOException when refused). */
    public static JsonElement call(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        try (InputStream in = code / 100 == 2 ? c.getInputStream() : c.getErrorStream()) {
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (code / 100 != 2) throw new IOException(method + " " + path + " -> " + code + " " + body);
            return JsonParser.parseString(body);
        }
    }

    /** From the launcher: the landing screen, the log-in screen, then the log-in; returns the activity it starts. */
    public static Activity loggedIn(String email, String password) throws InterruptedException {
        Activity login = start(nextStarted(launch(), 15_000));
        settle(500);
        login.findViewById(R.id.b_have_account).performClick();
        settle(500);
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        settle(1_000);
        login.findViewById(R.id.login_button).performClick();
        Activity main = start(nextStarted(login, 10_000));
        settle(2_000);
        return main;
    }

    /** Launches the manifest's launcher activity, after creating the manifest's content providers as Android does. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric leaves the process name unset; WorkManager would take the process for a secondary one and run no work
        if (context.getApplicationInfo().processName == null) context.getApplicationInfo().processName = context.getPackageName();
        ShadowApplication.setProcessName(context.getPackageName());
        freshProcess();
        // the activities of the process before, and the starts that they made, are not this process's
        controllers.clear();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        validatedNetwork(context);
        installProviders(context);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /**
     * Each test is a new process on Android; Robolectric keeps the statics of libraries between tests: WorkManager's
     * instance and androidx.startup's record of initialised components would stay the first test's. A second launch in
     * the same test keeps them, as its application (and the WorkManager that the app's singletons hold) is the same.
     */
    private static void freshProcess() {
        if (process == RuntimeEnvironment.getApplication()) return;
        process = RuntimeEnvironment.getApplication();
        try {
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field instance = WorkManagerImpl.class.getDeclaredField(name);
                instance.setAccessible(true);
                instance.set(null, null);
            }
            Field initializers = AppInitializer.class.getDeclaredField("sInstance");
            initializers.setAccessible(true);
            initializers.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Robolectric's network is connected but not validated, which WorkManager's network constraint needs. */
    private static void validatedNetwork(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Robolectric does not create the manifest's providers (the Facebook SDK and androidx.startup initialise in theirs). */
    @SuppressWarnings("unchecked")
    private static void installProviders(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers == null) return;
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The controller that started the activity, to move it through its lifecycle as Android would. */
    public static ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) return controller;
        }
        throw new IllegalStateException("not started here: " + activity);
    }

    /** Runs the main looper (and the app's background work) until the activity starts another one; null on time-out. */
    public static Intent nextStarted(Activity activity, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            destroyFinished();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper for a while so that the screen settles. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            destroyFinished();
            Thread.sleep(20);
        }
    }

    /** Takes each started activity that finished to destroyed, as Android does; Robolectric leaves it running. */
    private static void destroyFinished() {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) controller.close();
        }
    }

    /** The texts that the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown under a view, in layout order. */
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

    /** The first shown view below root whose text is the given text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The navigation controller of the activity's nav host. */
    public static NavController nav(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return NavHostFragment.findNavController(host);
    }

    /** Picks the item that shows the text in the list of the alert dialog shown last. */
    public static void pick(String text) throws InterruptedException {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.contentEquals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                settle(2_000);
                return;
            }
            items.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        throw new AssertionError("\"" + text + "\" is not in the dialog's list " + items);
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private AppDriver() {}
}
