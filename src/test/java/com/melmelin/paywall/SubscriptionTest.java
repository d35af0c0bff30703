/*
 * Both tests launch MainActivity again with an ACTION_VIEW intent whose URI is the app's
 * share-seat deep link string, then check the destination the linked activity shows: the invite
 * screen for an account with no followers, and the share-subscription screen listing the follower
 * once one exists.
 */
package com.melmelin.paywall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melmelin.AppDriver;
import com.melmelin.MainActivity;
import com.melmelin.MomentSteps;
import com.melmelin.MoreSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job N39: sharing a subscription seat, reached by the app's share-seat link. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private static final String PASSWORD = "Secret1!";

    /** With nobody following the journal, there is no one to give a seat to: the screen goes on to inviting. */
    @Test
    public void shareSeatWithoutFollowersGoesToInvite() throws Exception {
        Activity main = AppDriver.loggedIn(AppDriver.account(PASSWORD), PASSWORD);
        // The explicit component sends the link straight to MainActivity, without resolving it
        // against intent filters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.deeplink_share_seat)), main, MainActivity.class);
        Activity linked = AppDriver.start(link);
        AppDriver.settle(3_000);
        // Resource names are compared instead of ids, so a failure reads as screen names rather
        // than numbers.
        assertEquals(main.getResources().getResourceName(R.id.subscription_invite),
                main.getResources().getResourceName(MoreSteps.screen(linked)));
    }

    @Test
    public void shareSeatListsTheOnlyFollower() throws Exception {
        MomentSteps.User owner = MomentSteps.user();
        // The follower is added before log-in; the list later shows it as Bo Lee.
        MomentSteps.follower(owner, "Bo");
        Activity main = MomentSteps.loggedIn(owner);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.deeplink_share_seat)), main, MainActivity.class);
        Activity linked = AppDriver.start(link);
        AppDriver.settle(3_000);
        assertEquals(main.getResources().getResourceName(R.id.share_subscription),
                main.getResources().getResourceName(MoreSteps.screen(linked)));
        MoreSteps.find(linked, "Bo Lee");
    }
}
