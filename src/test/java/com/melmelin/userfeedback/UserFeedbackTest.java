/*
 * Logs in, turns Sentry on through the Leanplum variables, reports a simulated uncaught crash and
 * checks that the comment typed on the feedback screen reaches Sentry as a UserFeedback item tied
 * to that crash; a before-envelope callback collects what Sentry would send, so no server is
 * needed.
 */
package com.melmelin.userfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmelin.AppDriver;
import com.melmelin.MomentSteps;
import com.melmelin.R;
import com.leanplum.internal.VarCache;
import com.melmelin.common.analytics.leanplum.LeanplumVariables;

import io.sentry.Sentry;
import io.sentry.SentryEnvelope;
import io.sentry.SentryEnvelopeItem;
import io.sentry.SentryEvent;
import io.sentry.SentryItemType;
import io.sentry.exception.ExceptionMechanismException;
import io.sentry.protocol.Mechanism;
import io.sentry.protocol.SentryId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Job N42: after a crash the app asks for feedback about it and hands the feedback to Sentry, tied to the crash event. */
@RunWith(RobolectricTestRunner.class)
public class UserFeedbackTest {
    @After
    public void closeSentry() {
        // Sentry and the LeanplumVariables fields are static, so both are reset after each test;
        // otherwise a later test would start with Sentry still on.
        Sentry.close();
        LeanplumVariables.enableSentry = false;
        LeanplumVariables.sentryDSN = "";
    }

    @Test
    public void feedbackOnACrashGoesToSentry() throws Exception {
        String email = AppDriver.account("pw");
        Activity main = AppDriver.loggedIn(email, "pw");
        // Leanplum's answer with the variables that switch Sentry on (no Sentry server here: nothing listens at the DSN)
        Map<String, Object> variables = new HashMap<>();
        variables.put("enableSentry", true);
        variables.put("sentryDSN", "http://key@127.0.0.1:9/1");
        LeanplumVariables.enableSentry = true;
        LeanplumVariables.sentryDSN = "http://key@127.0.0.1:9/1";
        VarCache.applyVariableDiffs(variables, null, null, null, null, null, null);
        AppDriver.settle(2_000);
        assertTrue("the app started no Sentry", Sentry.isEnabled());
        List<SentryEnvelope> sent = new CopyOnWriteArrayList<>();
        // Set on the running hub's options after the app started Sentry, so it sees each envelope
        // from here on; the list is thread-safe since the callback may run on another thread than
        // the test.
        Sentry.getCurrentHub().getOptions().setBeforeEnvelopeCallback((envelope, hint) -> sent.add(envelope));

        // a crash, as Sentry's uncaught exception handler reports it
        Mechanism mechanism = new Mechanism();
        mechanism.setType("UncaughtExceptionHandler");
        // An uncaught-handler mechanism with handled false marks the event as a crash, not a
        // caught error, which is what should bring up the feedback form.
        mechanism.setHandled(false);
        SentryId crash = Sentry.captureEvent(new SentryEvent(
                new ExceptionMechanismException(mechanism, new IllegalStateException("boom"), Thread.currentThread())));
        AppDriver.settle(2_000);
        assertEquals(R.id.user_feedback, AppDriver.nav(main).getCurrentDestination().getId());

        View sheet = MomentSteps.dialog(main);
        ((EditText) sheet.findViewById(R.id.user_feedback_comment_tie)).setText("It closed when I opened an album");
        sheet.findViewById(R.id.submit_btn).performClick();
        AppDriver.settle(2_000);
        assertEquals(R.id.submitted_feedback, AppDriver.nav(main).getCurrentDestination().getId());

        JsonObject feedback = null;
        for (SentryEnvelope envelope : sent) {
            for (SentryEnvelopeItem item : envelope.getItems()) {
                // Envelopes also carry the crash event itself; only UserFeedback items are parsed,
                // and if several arrive the last one is kept.
                if (item.getHeader().getType() == SentryItemType.UserFeedback) {
                    feedback = JsonParser.parseString(new String(item.getData(), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
        }
        assertNotNull("no feedback reached Sentry", feedback);
        // The feedback must point at the id captureEvent returned, so the comment is tied to this
        // crash, and carry the logged-in account's email.
        assertEquals(crash.toString(), feedback.get("event_id").getAsString());
        assertEquals(email, feedback.get("email").getAsString());
        assertEquals("It closed when I opened an album", feedback.get("comments").getAsString());
    }
}
