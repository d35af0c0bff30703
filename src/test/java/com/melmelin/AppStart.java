package com.melmelin;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;

/**
 * The README's start command (`mvn -B -q test -Dtest=AppStart`), not a test: launches the app from its launcher against
 * the backend stand-in, follows the activity that the splash routes to, prints what that screen shows and saves a
 * screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true);
        System.out.println("backend stand-in: " + AppDriver.backend().baseUrl());
        Activity activity = AppDriver.launch();
        System.out.println("launched: " + activity.getClass().getName());
        Intent next = AppDriver.nextStarted(activity, 15_000);
        if (next != null) {
            activity = AppDriver.start(next);
            System.out.println("routed to: " + activity.getClass().getName());
        }
        AppDriver.settle(2_000);
        System.out.println("screen shows:");
        for (String text : AppDriver.texts(activity)) System.out.println("  " + text);
        File shot = AppDriver.screenshot(activity, new File("target/start.png"));
        System.out.println("screenshot: " + shot.getAbsolutePath());
    }
}
