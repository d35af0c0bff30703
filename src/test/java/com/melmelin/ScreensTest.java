/*
 * Two Robolectric tests each bring an activity to its start screen, the main screen after log-in
 * or the log-in screen the splash routes to, then push destinations onto that activity's nav
 * controller one after another. Each destination is checked by name, then by one view in the
 * fragment the nav host shows, and popped again so the next one starts from the same base.
 * Arguments are packed into Bundles by key. The main test first seeds a user and a photo moment,
 * whose ids and url several screens take as arguments.
 */
package com.melmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.google.gson.JsonObject;
import com.melmelin.domain.model.Avatars;
import com.melmelin.domain.model.Caregiver;
import com.melmelin.domain.model.ChooseMediaParams;
import com.melmelin.domain.model.SlideShowEntry;
import com.melmelin.feature.videoviewer.VideoViewerActivity;
import com.melmelin.util.SubscriptionStatus;
import com.melmelin.util.SubscriptionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.LocalDate;
import java.util.List;

/**
 * The screens of the navigation graphs that no job test opens: each opens from the start, through the nav controller
 * with the arguments its Args class reads, and shows its layout (a view its code binds) with no exception.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void mainGraphScreensNoJobOpensShowTheirLayouts() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        // The user's id comes from the server's users/me reply; it fills the userIds array below
        // and, plus one, gives the caregiver an id other than the user's.
        long uid = MomentSteps.get(u, "users/me").getAsJsonObject("user").get("id").getAsLong();
        JsonObject photo = MomentSteps.photo(u, "Park", 2026, 11, 3);
        // Granted before upload_camera is opened, the screen that binds viewFinder.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = MomentSteps.loggedIn(u);
        // The avatars are empty strings; the screen under test only needs a caregiver object to
        // read.
        Caregiver gran = new Caregiver(uid + 1, new Avatars("", "", "", ""), "Gran Ma", "gran@example.com");

        opens(main, R.id.day_moment_user, R.id.rvDayViewUser, args("userIds", new long[] {uid}, "journalId", u.journalId));
        opens(main, R.id.invite_contacts, R.id.ic_main_rv,
                args("journalId", u.journalId, "childrenName", "Mia", "isCaregiver", false));
        opens(main, R.id.album, R.id.custom_album_rv, null);
        opens(main, R.id.success_gift, R.id.benefits_rv, null);
        opens(main, R.id.manage_subscription, R.id.fms_shared_sub_layout, args("subscriptionStatus", SubscriptionStatus.NOT_MELMELIN_PLUS));
        opens(main, R.id.manage_subscriber, R.id.manage_subscriber_remove_subscriber_button, args("caregiver", gran));
        opens(main, R.id.manage_sub_confirmation, R.id.manage_subscriber_done_button, null);
        opens(main, R.id.subscription_benefits, R.id.fsb_rv, args("subscriptionType", SubscriptionType.FREE_USER));
        opens(main, R.id.subscription_shared, R.id.subscription_shared_done_button, args("userAvatar", "", "followerAvatar", ""));
        opens(main, R.id.upload_camera, R.id.viewFinder,
                args("chooseMediaParams", new ChooseMediaParams(false, LocalDate.now()), "buttonPressed", "photo"));
        // The three seat destinations share one button id, so one loop checks them all.
        for (int seat : new int[] {R.id.lost_seat_fragment, R.id.received_seat_fragment, R.id.share_seat_fragment}) {
            opens(main, seat, R.id.seat_communication_button, null);
        }

        // The moment sheet opens a video full screen with the entry's id.
        Activity video = AppDriver.start(new Intent(main, VideoViewerActivity.class).putExtra("entryId", photo.get("id").getAsLong()));
        AppDriver.settle(800);
        assertNotNull(video.findViewById(R.id.video_player));
        // Still running after the settle, so the activity did not close itself on the given entry
        // id.
        assertFalse(video.isFinishing());

        // The slideshow pans and zooms without end; frames run only as the looper's clock passes them.
        ShadowChoreographer.setPaused(true);
        // Opened last because the choreographer stays paused for the rest of this test.
        opens(main, R.id.album_slideshow, R.id.slide_iv,
                args("entries", new SlideShowEntry[] {new SlideShowEntry(photo.get("attachmentUrl").getAsString(), "2026-11-03")}));
    }

    @Test
    public void loginGraphScreensNoJobOpensShowTheirLayouts() throws Exception {
        // This class has no class-wide setup, so the log-in test starts the backend itself.
        AppDriver.backend();
        // The splash starts an intent; nextStarted waits up to 15 s for it and start launches it,
        // giving the log-in activity.
        Activity login = AppDriver.start(AppDriver.nextStarted(AppDriver.launch(), 15_000));
        AppDriver.settle(800);
        opens(login, R.id.join_us, R.id.create_free_btn, null);
        opens(login, R.id.more_info, R.id.more_info_ok, null);
    }

    /** Navigates to the destination, checks it shows a view of its layout, then goes back. */
    private static void opens(Activity activity, int destination, int view, Bundle args) throws InterruptedException {
        NavController nav = AppDriver.nav(activity);
        // A null Bundle is passed for destinations that take no arguments.
        nav.navigate(destination, args);
        AppDriver.settle(800);
        String name = activity.getResources().getResourceEntryName(destination);
        // Comparing entry names rather than ids makes a failure show which destination the
        // controller ended on.
        assertEquals(name, activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId()));
        // The last fragment in the nav host's child list is taken as the one just navigated to.
        List<Fragment> shown = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments();
        View root = shown.get(shown.size() - 1).getView();
        assertNotNull(name + " shows no " + activity.getResources().getResourceEntryName(view), root.findViewById(view));
        // Popping returns to the start destination, so every opens call begins from the same
        // screen.
        nav.popBackStack();
        AppDriver.settle(300);
    }

    /**
     * Takes alternating key and value; keys are cast to String, and an odd count fails on the
     * missing value. For example, args("k", 5L, "b", false) puts a long 5 under k and false under
     * b. Parcelable arrays are checked before the last case, and any other value, such as the
     * caregiver or a subscription enum, goes in through putParcelable.
     */
    private static Bundle args(Object... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object v = pairs[i + 1];
            if (v instanceof Long) b.putLong(key, (Long) v);
            else if (v instanceof long[]) b.putLongArray(key, (long[]) v);
            else if (v instanceof Boolean) b.putBoolean(key, (Boolean) v);
            else if (v instanceof String) b.putString(key, (String) v);
            else if (v instanceof android.os.Parcelable[]) b.putParcelableArray(key, (android.os.Parcelable[]) v);
            else b.putParcelable(key, (android.os.Parcelable) v);
        }
        return b;
    }
}
