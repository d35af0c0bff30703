package com.melmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Job N1: log in with email and password, from the start, through the landing and log-in screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void account() throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(AppDriver.backend().baseUrl() + "users").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write("{\"emailAddress\":\"ann@example.com\",\"password\":\"secret1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\"}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode() / 100 * 100);
    }

    private static Activity loginScreen() throws Exception {
        Activity splash = AppDriver.launch();
        Activity login = AppDriver.start(AppDriver.nextStarted(splash, 15_000));
        AppDriver.settle(500);
        login.findViewById(R.id.b_have_account).performClick();
        AppDriver.settle(500);
        return login;
    }

    private static Intent logIn(Activity login, String password) throws Exception {
        ((EditText) login.findViewById(R.id.login_email)).setText("ann@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        AppDriver.settle(1_000);
        login.findViewById(R.id.login_button).performClick();
        return AppDriver.nextStarted(login, 10_000);
    }

    @Test
    public void rightPasswordOpensTheJournal() throws Exception {
        Intent next = logIn(loginScreen(), "secret1");
        assertNotNull("log-in started no activity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordStaysOnLogIn() throws Exception {
        assertNull(logIn(loginScreen(), "wrong"));
    }
}
