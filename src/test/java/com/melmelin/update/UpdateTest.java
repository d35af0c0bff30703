package com.melmelin.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.melmelin.AppDriver;
import com.melmelin.MainActivity;
import com.melmelin.MoreSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    private static FakeAppUpdateManager resumedWithUpdate(Activity main, int priority) throws Exception {
        FakeAppUpdateManager play = new FakeAppUpdateManager(main);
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
