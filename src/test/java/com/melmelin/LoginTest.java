/*
 * Reaches the log-in screen from the launcher: the activity the splash starts first, then the
 * have-account button, which shows the email and password fields. The outcome is read from the
 * activity that log-in starts, from the absence of one, or from the email field's error together
 * with the button's state.
 */
package com.melmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job N1: log in with email and password, from the start, through the landing and log-in screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void rightPasswordOpensTheJournal() throws Exception {
        // loggedIn returns the activity that the log-in starts, and MainActivity means the
        // password was accepted.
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
        // Null means that no activity started within 10 s, so the screen stays on log-in.
        assertNull(AppDriver.nextStarted(login, 10_000));
    }

    @Test
    public void emailWithTextAfterTheAddressIsRefused() throws Exception {
        Activity login = AppDriver.start(AppDriver.nextStarted(AppDriver.launch(), 15_000));
        AppDriver.settle(500);
        login.findViewById(R.id.b_have_account).performClick();
        AppDriver.settle(500);
        ((EditText) login.findViewById(R.id.login_password)).setText("secret1");
        // Text after the address must show the error and disable Log in, while an apostrophe in
        // the name part must pass.
        assertEquals(login.getString(R.string.enter_valid_email_message) + ", Log in disabled", emailCheck(login, "jane@example.com extra"));
        assertEquals("no error, Log in enabled", emailCheck(login, "o'brien@example.com"));
    }

    /**
     * Joins the field's error and the button's state into one string, so a single assertEquals
     * reports both; the settle lets the field's check run first.
     */
    private static String emailCheck(Activity login, String email) throws InterruptedException {
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        AppDriver.settle(1_000);
        CharSequence error = ((TextInputLayout) login.findViewById(R.id.login_email_til)).getError();
        return (error == null ? "no error" : error) + ", Log in " + (login.findViewById(R.id.login_button).isEnabled() ? "enabled" : "disabled");
    }
}
