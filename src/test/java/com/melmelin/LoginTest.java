package com.melmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job N1: log in with email and password, from the start, through the landing and log-in screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void rightPasswordOpensTheJournal() throws Exception {
        Activity main = AppDriver.loggedIn(AppDriver.account("secret1"), "secret1");
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void wrongPasswordStaysOnLogIn() throws Exception {
        String email = AppDriver.account("secret1");
        Activity login = AppDriver.start(AppDriver.nextStarted(AppDriver.launch(), 15_000));
        AppDriver.settle(500);
        login.findViewById(R.id.b_have_account).performClick();
        AppDriver.settle(500);
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText("wrong");
        AppDriver.settle(1_000);
        login.findViewById(R.id.login_button).performClick();
        assertNull(AppDriver.nextStarted(login, 10_000));
    }
}
