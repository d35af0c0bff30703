package com.melmelin.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.melmelin.AppDriver;
import com.melmelin.JournalSteps;
import com.melmelin.LoginActivity;
import com.melmelin.MoreSteps;
import com.melmelin.R;
import com.melmelin.RoutingActivity;
import com.melmelin.feature.paywall.PaywallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.util.List;

/** Jobs N32-N37, N40, N41, N43: the More tab and the screens behind it, for a logged-in account on the free plan. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    private static final String PASSWORD = "Secret1!";

    /** N32: the tab shows the account, its journal and, unpaid, the upgrade that opens the paywall. */
    @Test
    public void moreShowsTheAccountItsJournalAndTheUpgrade() throws Exception {
        String email = AppDriver.account(PASSWORD);
        Activity main = MoreSteps.more(email, PASSWORD);
        for (String shown : new String[]{"Ann Lee", email, "Ann's Journal"}) MoreSteps.find(main, shown);
        MoreSteps.drainStarted(main);
        MoreSteps.click(main, "Upgrade plan");
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), next.getComponent().getClassName());
    }

    /** N33: a new first name saved in profile settings is the account's name on the server. */
    @Test
    public void profileSavesTheNewName() throws Exception {
        String email = AppDriver.account(PASSWORD);
        Activity main = MoreSteps.more(email, PASSWORD);
        MoreSteps.click(main, "Ann Lee");
        assertEquals(R.id.profile_settings, MoreSteps.screen(main));
        MoreSteps.debounce();
        ((EditText) main.findViewById(R.id.profile_settings_first_name)).setText("Anna");
        MoreSteps.debounce();
        ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.profile_settings_toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        AppDriver.settle(2_000);
        JsonObject me = JournalSteps.api(email, PASSWORD, "GET", "users/me", null);
        assertEquals("Anna", me.getAsJsonObject("user").get("firstName").getAsString());
    }

    /** N33: an invalid email address is not saved; the screen asks to fix it and the server keeps the old one. */
    @Test
    public void profileRefusesAnInvalidEmail() throws Exception {
        String email = AppDriver.account(PASSWORD);
        Activity main = MoreSteps.more(email, PASSWORD);
        MoreSteps.click(main, "Ann Lee");
        MoreSteps.debounce();
        ((EditText) main.findViewById(R.id.profile_settings_email)).setText("not-an-address");
        MoreSteps.debounce();
        ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.profile_settings_toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        AppDriver.settle(2_000);
        assertTrue(String.valueOf(MoreSteps.dialog()), MoreSteps.dialog().contains(main.getString(R.string.update_profile_fix_errors)));
        JsonObject me = JournalSteps.api(email, PASSWORD, "GET", "users/me", null);
        assertEquals(email, me.getAsJsonObject("user").get("emailAddress").getAsString());
    }

    /** N33: log out opens the log-in screen, and the next start has no session. */
    @Test
    public void logOutEndsTheSession() throws Exception {
        Activity main = MoreSteps.more(AppDriver.account(PASSWORD), PASSWORD);
        MoreSteps.click(main, "Ann Lee");
        MoreSteps.drainStarted(main);
        MoreSteps.click(main, "Log out");
        Intent next = AppDriver.nextStarted(main, 5_000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Intent route = AppDriver.nextStarted(AppDriver.launch(), 15_000);
        assertEquals(LoginActivity.class.getName(), route.getComponent().getClassName());
    }

    /** N33: delete account ends the account: the app is back at log-in, and the server refuses the account's log-in. */
    @Test
    public void deleteAccountEndsTheAccount() throws Exception {
        String email = AppDriver.account(PASSWORD);
        Activity main = MoreSteps.more(email, PASSWORD);
        MoreSteps.click(main, "Ann Lee");
        MoreSteps.drainStarted(main);
        MoreSteps.click(main, main.getString(R.string.delete_account));
        JournalSteps.confirm();
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(main, 5_000).getComponent().getClassName());
        assertThrows(IOException.class, () -> AppDriver.token(email, PASSWORD));
    }

    /** N34: the measurement system picked in settings is the account's on the server. */
    @Test
    public void settingsSaveTheMeasurementSystem() throws Exception {
        String email = AppDriver.account(PASSWORD);
        Activity main = MoreSteps.more(email, PASSWORD);
        MoreSteps.click(main, "Settings");
        assertEquals(R.id.settings, MoreSteps.screen(main));
        MoreSteps.click(main, "Imperial");
        AppDriver.pick("Metric");
        JsonObject me = JournalSteps.api(email, PASSWORD, "GET", "users/me", null);
        assertEquals("METRIC", me.getAsJsonObject("user").getAsJsonObject("measurementSystem").get("name").getAsString());
    }

    /** N35: the comment notifications picked for a journal are the account's on the server. */
    @Test
    public void notificationSettingsSaveTheCommentFrequency() throws Exception {
        String email = AppDriver.account(PASSWORD);
        Activity main = MoreSteps.more(email, PASSWORD);
        MoreSteps.click(main, "Ann's Journal");
        MoreSteps.click(main, "Notifications");
        assertEquals(R.id.notifications_settings, MoreSteps.screen(main));
        MoreSteps.click(main, "Comments added");
        AppDriver.pick("Don't notify");
        JsonObject me = JournalSteps.api(email, PASSWORD, "GET", "users/me", null);
        assertEquals("NONE", me.getAsJsonObject("user").getAsJsonObject("emailFrequencyOnNewComment").get("name").getAsString());
    }

    /** N36: a daily reminder saved from profile settings sets the alarm; the receiver's reminder opens the upload link, behind the log-in. */
    @Test
    public void dailyReminderSetsTheAlarm() throws Exception {
        Activity main = MoreSteps.more(AppDriver.account(PASSWORD), PASSWORD);
        MoreSteps.click(main, "Ann Lee");
        main.findViewById(R.id.profile_settings_reminder).performClick();
        AppDriver.settle(1_500);
        assertEquals(R.id.more_reminder, MoreSteps.screen(main));
        main.findViewById(R.id.frequency_toggle_daily).performClick();
        ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.more_reminder_toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        AppDriver.settle(2_000);
        AlarmManager alarms = main.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull("no alarm set", alarm);
        assertEquals(R.id.profile_settings, MoreSteps.screen(main));
        // the alarm's receiver posts the reminder; its tap keeps the main screen, and after a log-out asks to log in
        alarm.operation.send();
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        for (int i = 0; i < 100 && Shadows.shadowOf(notifications).getAllNotifications().isEmpty(); i++) AppDriver.settle(100);
        Notification reminder = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(main.getString(R.string.daily_reminder_content_text), reminder.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = Shadows.shadowOf(reminder.contentIntent).getSavedIntent();
        MoreSteps.drainStarted(main);
        Activity tapped = AppDriver.start(tap);
        assertFalse("a logged-in tap asks to log in", routed(tapped));
        assertEquals(R.id.feed, MoreSteps.screen(tapped));
        MoreSteps.click(main, "Log out");
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(main, 5_000).getComponent().getClassName());
        assertTrue("a logged-out tap does not ask to log in", routed(AppDriver.start(tap)));
    }

    /** Whether the main screen, once settled, has started RoutingActivity (among the other starts it made). */
    private static boolean routed(Activity main) throws InterruptedException {
        AppDriver.settle(2_000);
        boolean routed = false;
        for (Intent next; (next = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            routed |= next.filterEquals(new Intent(main, RoutingActivity.class));
        }
        return routed;
    }

    /** N37 and N41: help and support opens the FAQ page, printed products the photo book page. */
    @Test
    public void helpAndPrintOpenTheirPages() throws Exception {
        Activity main = MoreSteps.more(AppDriver.account(PASSWORD), PASSWORD);
        MoreSteps.drainStarted(main);
        MoreSteps.click(main, "Help and support");
        MoreSteps.click(main, "FAQ");
        assertEquals("https://company.example/faqs", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        MoreSteps.back(main);
        MoreSteps.click(main, "Printed products");
        MoreSteps.click(main, main.getString(R.string.melmelin_com_photobooks));
        assertEquals("https://app.example/photobooks/", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** N40: a free account is not told it is already premium; an unknown gift code is refused, and the redeem screen says so. */
    @Test
    public void unknownGiftCodeIsRefused() throws Exception {
        Activity main = MoreSteps.more(AppDriver.account(PASSWORD), PASSWORD);
        MoreSteps.click(main, "Gift cards");
        assertFalse("a free account is told it is premium", AppDriver.texts(main).contains(main.getString(R.string.already_premium_account)));
        MoreSteps.click(main, "Redeem a gift card");
        assertEquals(R.id.redeem_gift, MoreSteps.screen(main));
        Drawable back = ((Toolbar) main.findViewById(R.id.gift_cards_toolbar)).getNavigationIcon();
        assertTrue("the back button shows nothing", back != null && ((View) back.getCallback()).getWidth() > 0);
        ((EditText) main.findViewById(R.id.gift_code_et)).setText("ABCD1234EFGH");
        main.findViewById(R.id.redeem_btn).performClick();
        MoreSteps.debounce();
        AppDriver.settle(2_000);
        TextInputLayout code = main.findViewById(R.id.gift_code_til);
        assertEquals(main.getString(R.string.invalid_redeem_code_error_message), String.valueOf(code.getError()));
        assertEquals(R.id.redeem_gift, MoreSteps.screen(main));
    }

    /** N43: the debug menu offers the debug user only to an account holding a log-in-as-user facet; picking a user logs in as them. */
    @Test
    public void debugUserNeedsTheFacet() throws Exception {
        String other = AppDriver.account(PASSWORD);
        JournalSteps.api(other, PASSWORD, "POST", "users/me", "{\"firstName\":\"Bo\"}");
        String email = AppDriver.account(PASSWORD);
        Activity main = MoreSteps.more(email, PASSWORD);
        MoreSteps.click(main, "Debug menu");
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.contains("Simulate app crash"));
        assertFalse(texts.toString(), texts.contains(main.getString(R.string.debug_user_title)));
        JsonObject facet = new JsonObject();
        facet.addProperty("name", "Login-as-user-app-Read-Only");
        assertNotNull(JournalSteps.api(email, PASSWORD, "POST", "facets/unlock", facet.toString()));
        MoreSteps.back(main);
        MoreSteps.click(main, "Debug menu");
        MoreSteps.click(main, main.getString(R.string.debug_user_title));
        assertEquals(R.id.debug_user, MoreSteps.screen(main));
        MoreSteps.drainStarted(main);
        MoreSteps.click(main, other);
        JournalSteps.confirm();
        Activity asOther = AppDriver.start(AppDriver.nextStarted(main, 10_000));
        asOther.findViewById(R.id.more).performClick();
        AppDriver.settle(2_000);
        MoreSteps.find(asOther, "Bo Lee");
    }
}
