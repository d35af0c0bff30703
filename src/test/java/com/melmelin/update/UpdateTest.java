package com.melmelin.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.melmelin.AppDriver;
import com.melmelin.MainActivity;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

/**
 * Job N46: the in-app update check when the journal comes back to the front. Play's update service is not here, so
 * the journal is given Play Core's own fake of it (FakeAppUpdateManager) in place of the one it made at start.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private static final String PASSWORD = "Secret1!";

    /** Priority 4 and up asks for the immediate update; 2 and 3 for the flexible one. */
    @Test
    public void updatePriorityPicksTheFlow() throws Exception {
        Activity main = AppDriver.loggedIn(AppDriver.account(PASSWORD), PASSWORD);
        FakeAppUpdateManager urgent = resumedWithUpdate(main, 5);
        assertTrue(urgent.isImmediateFlowVisible());
        assertFalse(urgent.isConfirmationDialogVisible());
        FakeAppUpdateManager minor = resumedWithUpdate(main, 2);
        assertTrue(minor.isConfirmationDialogVisible());
        assertFalse(minor.isImmediateFlowVisible());
    }

    /** A flexible update cancelled in Play's dialog is asked for again; accepted, its download shows its progress, then the restart offer. */
    @Test
    public void flexibleUpdateIsAskedAgainThenShowsItsDownload() throws Exception {
        Activity main = AppDriver.loggedIn(AppDriver.account(PASSWORD), PASSWORD);
        FakeAppUpdateManager play = resumedWithUpdate(main, 3);
        play.userRejectsUpdate();
        ((ComponentActivity) main).getActivityResultRegistry().dispatchResult(
                Shadows.shadowOf(main).getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, null);
        AppDriver.settle(1_000);
        assertTrue("asked again", play.isConfirmationDialogVisible());
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.setTotalBytesToDownload(10_000);
        play.setBytesDownloaded(4_000);
        ProgressBar progress = main.findViewById(R.id.update_loader).findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        play.downloadCompletes();
        // with the snackbar in, the bottom bar's button is laid out anew on every frame here: the main thread is stepped, not idled
        View snackbar = null;
        for (int task = 0; task < 500 && snackbar == null; task++) {
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            snackbar = AppDriver.find(main.getWindow().getDecorView(), "An update has just been downloaded.");
        }
        assertNotNull(AppDriver.texts(main).toString(), snackbar);
    }

    /** An update accepted once and offered again on a later resume is, when cancelled there, asked for again. */
    @Test
    public void updateOfferedAgainAfterAnAcceptedOneIsAskedAgainWhenCancelled() throws Exception {
        Activity main = AppDriver.loggedIn(AppDriver.account(PASSWORD), PASSWORD);
        resumedWithUpdate(main, 3).userAcceptsUpdate();
        finishUpdateFlow(main, Activity.RESULT_OK);
        FakeAppUpdateManager play = resumedWithUpdate(main, 3);
        play.userRejectsUpdate();
        finishUpdateFlow(main, Activity.RESULT_CANCELED);
        assertTrue("asked again", play.isConfirmationDialogVisible());
    }

    private static void finishUpdateFlow(Activity main, int resultCode) throws InterruptedException {
        ((ComponentActivity) main).getActivityResultRegistry().dispatchResult(
                Shadows.shadowOf(main).getLastIntentSenderRequest().requestCode, resultCode, null);
        AppDriver.settle(1_000);
    }

    private static FakeAppUpdateManager resumedWithUpdate(Activity main, int priority) throws Exception {
        // as Play does, the update flow's screen is started through the caller's starter
        FakeAppUpdateManager play = new FakeAppUpdateManager(main) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, IntentSenderForResultStarter starter, int code) {
                try {
                    starter.startIntentSenderForResult(PendingIntent.getActivity(main, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE)
                            .getIntentSender(), code, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e) {
                    throw new AssertionError(e);
                }
                return super.startUpdateFlowForResult(info, type, starter, code);
            }
        };
        play.setUpdateAvailable(2);
        play.setUpdatePriority(priority);
        Field manager = MainActivity.class.getDeclaredField("appUpdateManager");
        manager.setAccessible(true);
        manager.set(main, play);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        });
        AppDriver.settle(1_000);
        return play;
    }
}
