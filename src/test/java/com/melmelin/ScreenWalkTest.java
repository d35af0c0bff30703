package com.melmelin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The screens within three touches of the start, on a phone of 360 by 740 dp, reached by touches at the places the
 * layouts give their controls: every shown control and text has a size, lies on the screen and is not covered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    @Test
    public void screensFromTheStartAreReachedByTouchOnAPhone() throws Exception {
        ShadowChoreographer.setPaused(true);
        MomentSteps.User u = MomentSteps.user();
        MomentSteps.photo(u, "Park", 2026, 11, 3);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity login = AppDriver.start(AppDriver.nextStarted(AppDriver.launch(), 15_000));
        AppDriver.settle(800);
        usable(login.getWindow().getDecorView());
        touch(login.findViewById(R.id.b_have_account));
        usable(login.getWindow().getDecorView());
        ((EditText) login.findViewById(R.id.login_email)).setText(u.email);
        ((EditText) login.findViewById(R.id.login_password)).setText(u.password);
        AppDriver.settle(1_000);
        touch(login.findViewById(R.id.login_button));
        Activity main = AppDriver.start(AppDriver.nextStarted(login, 10_000));
        AppDriver.settle(2_000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = main.getWindow().getDecorView();
        usable(root);

        // the moment card opens its sheet; the add button opens the media chooser
        View card = AppDriver.find(root, "Park");
        for (long end = System.currentTimeMillis() + 10_000; card == null && System.currentTimeMillis() < end; card = AppDriver.find(root, "Park")) {
            AppDriver.settle(200);
        }
        while (!card.isClickable()) card = (View) card.getParent();
        touch(card);
        Dialog sheet = ShadowDialog.getLatestDialog();
        usable(sheet.getWindow().getDecorView());
        assertTrue(sheet.getWindow().getDecorView().findViewById(R.id.day_moment_recycler).getHeight() > 0);
        sheet.dismiss();
        touch(main.findViewById(R.id.fab));
        assertNotNull(main.findViewById(R.id.choose_media_rv));
        usable(root);
        ((ComponentActivity) main).getOnBackPressedDispatcher().onBackPressed();
        AppDriver.settle(1_000);

        for (int tab : new int[] {R.id.memories, R.id.activity, R.id.more, R.id.memories}) {
            touch(main.findViewById(tab));
            usable(root);
        }
        TabLayout memories = main.findViewById(R.id.toggle_group);
        for (int i = 1; i < memories.getTabCount(); i++) {
            touch(memories.getTabAt(i).view);
            usable(root);
        }
    }

    /** A touch at the middle of the view, which must be shown on the screen and be what a touch there reaches. */
    private static void touch(View v) throws InterruptedException {
        assertNotNull(v);
        String fault = fault(v, v.getRootView());
        assertTrue(name(v) + fault, fault.isEmpty());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.settle(1_000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppDriver.settle(500);
    }

    /** Each shown control and text of the window has a size, lies on the screen, and controls are not covered. */
    private static void usable(View root) {
        List<String> faults = new ArrayList<>();
        check(root, root, faults);
        assertTrue(faults.toString(), faults.isEmpty());
    }

    private static void check(View v, View root, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        boolean control = v.isClickable() && v.isEnabled() || v instanceof TextView && ((TextView) v).getText().length() > 0;
        if (control) {
            String fault = fault(v, root);
            if (!fault.isEmpty()) faults.add(name(v) + fault);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(((ViewGroup) v).getChildAt(i), root, faults);
        }
    }

    /** Empty when the view has a size, lies on the screen (or in a list or scroll view) and a touch there reaches it. */
    private static String fault(View v, View root) {
        if (v.getWidth() == 0 || v.getHeight() == 0) return " is 0 px";
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View scroller = null;
        for (Object p = v.getParent(); p instanceof View && scroller == null; p = ((View) p).getParent()) {
            if (p instanceof RecyclerView || p instanceof ScrollView || p instanceof NestedScrollView
                    || p instanceof AbsListView || p instanceof ViewPager) scroller = (View) p;
        }
        boolean scrolls = scroller != null;
        if (at[0] < 0 || at[0] + v.getWidth() > root.getWidth()) return " is off the screen";
        if (!scrolls && (at[1] < 0 || at[1] + v.getHeight() > root.getHeight())) return " is off the screen";
        // a backdrop that fills the window (outside a sheet) is covered by what it holds
        boolean backdrop = v.getWidth() == root.getWidth() && v.getHeight() == root.getHeight();
        if (!v.isClickable() || backdrop || scrolls && (at[1] < 0 || at[1] + v.getHeight() > root.getHeight())) return "";
        View hit = reached(root, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
        boolean inList = false;
        for (View h = hit; h != null; h = h.getParent() instanceof View ? (View) h.getParent() : null) {
            if (h == v) return "";
            inList |= h == scroller;
        }
        // a list's row scrolls out from under a button that floats over the list
        if (scrolls && hit != null && !inList) return "";
        return " is covered by " + (hit == null ? "nothing that takes a touch" : name(hit));
    }

    /** The view that a touch at the window's point reaches: the deepest clickable one, topmost first. */
    private static View reached(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> children = new ArrayList<>();
            for (int i = g.getChildCount() - 1; i >= 0; i--) children.add(g.getChildAt(i));
            children.sort((p, q) -> Float.compare(q.getZ(), p.getZ()));
            for (View child : children) {
                View hit = reached(child, x, y);
                if (hit != null) return hit;
            }
        }
        return v.isClickable() ? v : null;
    }

    private static String name(View v) {
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + " " + id + text;
    }
}
