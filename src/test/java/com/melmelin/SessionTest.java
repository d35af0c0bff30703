package com.melmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The session rule the data layer keeps (issue 3): log-in stores the token (for the older layer too), the next start uses it, log-out clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class SessionTest {
    @Test
    public void tokenIsKeptUntilLogOut() throws Exception {
        Activity main = JournalSteps.loggedIn(AppDriver.account("pw"), "pw");
        assertTrue("a start with a session opens the journal", JournalSteps.starts(AppDriver.launch(), MainActivity.class, 15_000));

        JournalSteps.tab(main, R.id.more);
        JournalSteps.click(JournalSteps.top(main), "Ann Lee");
        main.findViewById(R.id.profile_settings_log_out).performClick();
        assertTrue("log-out opened no log-in screen", JournalSteps.starts(main, LoginActivity.class, 10_000));
        assertEquals("the older layer keeps the token", "", com.melmelin.global.Application.getAccessToken(main));
        assertTrue("a start after log-out asks to log in", JournalSteps.starts(AppDriver.launch(), LoginActivity.class, 15_000));
    }
}
