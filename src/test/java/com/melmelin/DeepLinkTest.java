package com.melmelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job N28: links (melmelin://) and shares into the app, as MainActivity's intent filters receive them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class DeepLinkTest {
    @Test
    public void linksAndSharesOpenTheirScreens() throws Exception {
        JournalSteps.loggedIn(AppDriver.account("pw"), "pw");
        Activity linked = AppDriver.start(view("melmelin://family-and-friends"));
        AppDriver.settle(2_000);
        assertEquals(R.id.family_and_friends, AppDriver.nav(linked).getCurrentDestination().getId());

        Intent share = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/7"));
        Activity shared = AppDriver.start(share);
        AppDriver.settle(2_000);
        NavController nav = AppDriver.nav(shared);
        assertEquals(R.id.add_moment, nav.getCurrentDestination().getId());
        assertArrayEquals(new String[]{"content://media/external/images/media/7"},
                nav.getCurrentBackStackEntry().getArguments().getStringArray("shareIntentItems"));
    }

    @Test
    public void linkWithoutSessionGoesToTheStart() throws Exception {
        AppDriver.backend();
        AppDriver.launch();
        Activity linked = AppDriver.start(view("melmelin://calendar"));
        assertTrue(JournalSteps.starts(linked, RoutingActivity.class, 5_000));
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

}
