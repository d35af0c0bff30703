package com.melmelin.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.EditText;

import com.melmelin.AppDriver;
import com.melmelin.MainActivity;
import com.melmelin.MoreSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Jobs N3-N5 and N45: the landing screen's own ways in, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PASSWORD = "Secret1!";

    /** N3 and N5: a new account goes through the onboarding paywall; the free plan and the celebration open the journal. */
    @Test
    public void newAccountOnTheFreePlanOpensTheJournal() throws Exception {
        Activity login = signUp("zoe" + System.nanoTime() + "@example.com");
        assertEquals(R.id.onboarding_paywall, MoreSteps.screen(login));
        login.findViewById(R.id.free_card_checkbox).performClick();
        login.findViewById(R.id.continue_button).performClick();
        AppDriver.settle(1_500);
        assertEquals(R.id.onboarding_celebration, MoreSteps.screen(login));
        MoreSteps.drainStarted(login);
        MoreSteps.dialogView(R.id.lets_go_button).performClick();
        Intent next = AppDriver.nextStarted(login, 5_000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /** N3 and N5: the account the form made can log in; buying a plan on the onboarding paywall is refused (unpaid). */
    @Test
    public void newAccountExistsAndItsPurchaseIsRefused() throws Exception {
        String email = "max" + System.nanoTime() + "@example.com";
        Activity login = signUp(email);
        assertNotNull(AppDriver.token(email, PASSWORD));
        login.findViewById(R.id.yearly_card_checkbox).performClick();
        login.findViewById(R.id.continue_button).performClick();
        AppDriver.settle(1_500);
        assertTrue(String.valueOf(MoreSteps.dialog()), MoreSteps.dialog().contains(login.getString(R.string.there_was_an_error_processing_your_purchase)));
        assertEquals(R.id.onboarding_paywall, MoreSteps.screen(login));
    }

    /** N3: a taken email address is refused, and the form stays. */
    @Test
    public void takenEmailIsRefused() throws Exception {
        Activity login = signUp(AppDriver.account(PASSWORD));
        assertEquals(R.id.account_creation, MoreSteps.screen(login));
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    /** N4: a reset for a known address goes back to log-in; an unknown one stays on the reset screen and says so. */
    @Test
    public void resetPassword() throws Exception {
        Activity login = landing();
        login.findViewById(R.id.b_have_account).performClick();
        AppDriver.settle(500);
        login.findViewById(R.id.login_forgot_password).performClick();
        AppDriver.settle(1_000);
        assertEquals(R.id.reset_password, MoreSteps.screen(login));
        MoreSteps.debounce();
        ((EditText) login.findViewById(R.id.reset_password_email)).setText("nobody" + System.nanoTime() + "@example.com");
        MoreSteps.debounce();
        login.findViewById(R.id.reset_password_button).performClick();
        assertEquals(com.google.android.material.R.id.snackbar_text,
                MoreSteps.find(login, login.getString(R.string.account_creation_invalid_email)).getId());
        assertEquals(R.id.reset_password, MoreSteps.screen(login));
        ((EditText) login.findViewById(R.id.reset_password_email)).setText(AppDriver.account(PASSWORD));
        MoreSteps.debounce();
        login.findViewById(R.id.reset_password_button).performClick();
        AppDriver.settle(2_000);
        assertEquals(R.id.login, MoreSteps.screen(login));
    }

    /** N45: the landing screen's "looking for family" link and the sign-up form's promise link open their modals. */
    @Test
    public void modalsOpenFromTheLanding() throws Exception {
        Activity login = landing();
        login.findViewById(R.id.b_looking_family_tv).performClick();
        AppDriver.settle(1_500);
        assertEquals(R.id.follow_family, MoreSteps.screen(login));
        AppDriver.nav(login).popBackStack();
        AppDriver.settle(500);
        login.findViewById(R.id.b_join_btn).performClick();
        AppDriver.settle(1_000);
        login.findViewById(R.id.account_creation_melmelin_promise).performClick();
        AppDriver.settle(1_500);
        assertEquals(R.id.melmelin_promise, MoreSteps.screen(login));
    }

    /** N45: the storage permission refused for good at the add button opens the permission-denied sheet, which leads to the app's settings. */
    @Test
    public void refusedStoragePermissionOpensTheDeniedSheet() throws Exception {
        // notifications allowed before, so the start asks for no permission (one request at a time)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity main = AppDriver.loggedIn(AppDriver.account(PASSWORD), PASSWORD);
        AppDriver.settle(2_000);
        main.findViewById(R.id.fab).performClick();
        AppDriver.settle(1_000);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        AppDriver.settle(1_500);
        assertEquals(R.id.permission_denied, MoreSteps.screen(main));
        MoreSteps.drainStarted(main);
        MoreSteps.dialogView(R.id.go_to_settings_button).performClick();
        Intent settings = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    /** N2: Google sign-up hands over to Google's sign-in screen (the sign-in service itself is a stand-in). */
    @Test
    public void googleSignUpStartsGoogleSignIn() throws Exception {
        Activity login = landing();
        MoreSteps.drainStarted(login);
        login.findViewById(R.id.b_google_btn).performClick();
        AppDriver.settle(1_000);
        Intent google = Shadows.shadowOf(login).getNextStartedActivity();
        assertNotNull("nothing started", google);
        assertTrue(google.getAction().startsWith("com.google.android.gms.auth."));
    }

    /** N2: Facebook log-in on the log-in screen hands over to the Facebook SDK's own activity. */
    @Test
    public void facebookLogInStartsFacebookActivity() throws Exception {
        Activity login = landing();
        login.findViewById(R.id.b_have_account).performClick();
        AppDriver.settle(1_000);
        MoreSteps.drainStarted(login);
        login.findViewById(R.id.login_facebook_button).performClick();
        AppDriver.settle(1_000);
        Intent facebook = Shadows.shadowOf(login).getNextStartedActivity();
        assertNotNull("nothing started", facebook);
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
    }

    private static Activity landing() throws Exception {
        AppDriver.backend();
        Activity login = AppDriver.start(AppDriver.nextStarted(AppDriver.launch(), 15_000));
        AppDriver.settle(500);
        return login;
    }

    /** From the landing screen through the sign-up form, sent with the given address. */
    private static Activity signUp(String email) throws Exception {
        Activity login = landing();
        login.findViewById(R.id.b_join_btn).performClick();
        AppDriver.settle(1_000);
        MoreSteps.debounce();
        ((EditText) login.findViewById(R.id.account_creation_first_name_edit_text)).setText("Zoe");
        ((EditText) login.findViewById(R.id.account_creation_last_name_edit_text)).setText("Park");
        ((EditText) login.findViewById(R.id.account_creation_email_edit_text)).setText(email);
        ((EditText) login.findViewById(R.id.account_creation_password_edit_text)).setText(PASSWORD);
        MoreSteps.debounce();
        assertTrue("continue stays disabled", login.findViewById(R.id.account_creation_continue).isEnabled());
        login.findViewById(R.id.account_creation_continue).performClick();
        AppDriver.settle(3_000);
        return login;
    }
}
