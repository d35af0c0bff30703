/*
 * Creates an account, opens the More tab's upgrade entry and runs the resulting PaywallActivity,
 * then taps the yearly plan and expects the purchase error text among the dialog's lines. The
 * server is then asked for the premium subscription, and the dismiss button must finish the
 * paywall.
 */
package com.melmelin.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.melmelin.AppDriver;
import com.melmelin.JournalSteps;
import com.melmelin.MoreSteps;
import com.melmelin.R;
import com.melmelin.feature.paywall.PaywallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/** Job N38: the in-app paywall, opened from the More tab's upgrade, with the store answering unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    private static final String PASSWORD = "Secret1!";

    @Test
    public void unpaidPurchaseIsRefusedAndTheAccountStaysFree() throws Exception {
        String email = AppDriver.account(PASSWORD);
        Activity main = MoreSteps.more(email, PASSWORD);
        // Earlier started intents are cleared first, so the next one read after the click is the
        // upgrade's.
        MoreSteps.drainStarted(main);
        MoreSteps.click(main, "Upgrade plan");
        // Robolectric only records started intents, so the paywall is launched by hand from the
        // recorded one.
        Activity paywall = AppDriver.start(Shadows.shadowOf(main).getNextStartedActivity());
        AppDriver.settle(1_500);
        assertEquals(PaywallActivity.class, paywall.getClass());
        paywall.findViewById(R.id.paywall_yearly_button).performClick();
        AppDriver.settle(1_500);
        List<String> dialog = MoreSteps.dialog();
        assertTrue(String.valueOf(dialog), dialog.contains(paywall.getString(R.string.there_was_an_error_processing_your_purchase)));
        JsonObject subscription = JournalSteps.api(email, PASSWORD, "GET", "premiumSubscription", null);
        // A missing field and a JSON null both count as no subscription.
        assertTrue(!subscription.has("subscription") || subscription.get("subscription").isJsonNull());
        paywall.findViewById(R.id.dismiss_button).performClick();
        assertTrue(paywall.isFinishing());
    }
}
