package com.melmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher is the splash, which routes to the log-in screen when there is no session. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void withoutSessionTheSplashRoutesToLogIn() throws Exception {
        Activity splash = AppDriver.launch();
        assertEquals(RoutingActivity.class, splash.getClass());
        Intent next = AppDriver.nextStarted(splash, 15_000);
        assertNotNull("the splash started no activity", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
