package com.melmelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.navigation.NavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job N28: links (melmelin://, and https on the app's web host) and shares into the app, as MainActivity's intent filters receive them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class DeepLinkTest {
    @Test
    public void linksAndSharesOpenTheirScreens() throws Exception {
        String email = AppDriver.account("pw");
        JournalSteps.loggedIn(email, "pw");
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

        // a facet unlock link, as Android resolves an https link: it reaches MainActivity, which unlocks the facet
        Intent facet = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/facets/unlock?facet=toddler&facetUUID=f1"));
        ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(facet, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(MainActivity.class.getName(), to.activityInfo.name);
        AppDriver.start(facet.setClassName(to.activityInfo.packageName, to.activityInfo.name));
        AppDriver.settle(2_000);
        assertTrue(JournalSteps.api(email, "pw", "GET", "facets/mine", null).toString().contains("\"name\":\"toddler\""));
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
