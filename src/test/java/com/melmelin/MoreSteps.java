package com.melmelin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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
     * Forgets the activities started so far (Robolectric keeps the starts of the whole application in one list); a test
     * that follows a screen's own start drops those first.
     */
    public static void drainStarted(Activity activity) {
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The id of the screen the nav host shows. */
    public static int screen(Activity activity) {
        return AppDriver.nav(activity).getCurrentDestination().getId();
    }

    /**
     * The shown view whose text is the given one, scrolling the lists on the screen until it comes into view; waits up
     * to ten seconds for it (the screens fill from the sync and the server).
     */
    public static View find(Activity activity, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            View root = activity.getWindow().getDecorView();
            View found = AppDriver.find(root, text);
            for (RecyclerView list : lists(root, new ArrayList<>())) {
                int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
                for (int i = 0; i < count && found == null; i++) {
                    list.scrollToPosition(i);
                    AppDriver.settle(50);
                    found = AppDriver.find(root, text);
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
        if (dialog == null || !dialog.isShowing()) return null;
        return AppDriver.texts(dialog.getWindow().getDecorView());
    }

    /** The view with the given id in the dialog shown last. */
    public static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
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

    private MoreSteps() {}
}
