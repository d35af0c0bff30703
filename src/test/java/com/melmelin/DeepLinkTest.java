package com.melmelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job N28: links (melmelin://, and https on the app's web host) and shares into the app, as MainActivity's intent filters receive them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class DeepLinkTest {
    @Test
    public void linksAndSharesOpenTheirScreens() throws Exception {
        String email = AppDriver.account("pw");
        JournalSteps.loggedIn(email, "pw");
        // Started after the log-in, so the app has a session; without one the link goes to
        // RoutingActivity instead, as linkWithoutSessionGoesToTheStart checks.
        Activity linked = AppDriver.start(view("melmelin://family-and-friends"));
        AppDriver.settle(2_000);
        assertEquals(R.id.family_and_friends, AppDriver.nav(linked).getCurrentDestination().getId());

        // One image URI in EXTRA_STREAM, which the assertion below expects add_moment to receive
        // as the one-element string array shareIntentItems.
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
        // Returns the activity that the manifest's filters pick for the https link;
        // MATCH_DEFAULT_ONLY keeps only filters in the default category.
        ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(facet, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(MainActivity.class.getName(), to.activityInfo.name);
        AppDriver.start(facet.setClassName(to.activityInfo.packageName, to.activityInfo.name));
        AppDriver.settle(2_000);
        // The unlock is checked on the backend, not on screen: facets/mine must list toddler once
        // MainActivity has handled the link.
        assertTrue(JournalSteps.api(email, "pw", "GET", "facets/mine", null).toString().contains("\"name\":\"toddler\""));

        // A second facet, baby, so this check cannot pass on the toddler unlocked above.
        AppDriver.start(view("melmelin://facets/unlock?facet=baby&facetUUID=f2"));
        AppDriver.settle(2_000);
        assertTrue(JournalSteps.api(email, "pw", "GET", "facets/mine", null).toString().contains("\"name\":\"baby\""));
    }

    @Test
    public void sharedImageOpensAddMomentOnceWhenRecreated() throws Exception {
        JournalSteps.loggedIn(AppDriver.account("pw"), "pw");
        Intent share = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/8"));
        // Built here, not through AppDriver.start, to keep the controller for recreate(), which
        // rebuilds the activity with the same intent; handling the share again would push a second
        // add_moment, so the back stack must hold exactly one.
        ActivityController<MainActivity> shared = Robolectric.buildActivity(MainActivity.class, share).setup();
        AppDriver.settle(2_000);
        shared.recreate();
        AppDriver.settle(2_000);
        long addMoments = AppDriver.nav(shared.get()).getCurrentBackStack().getValue().stream()
                .filter(entry -> entry.getDestination().getId() == R.id.add_moment).count();
        assertEquals(1, addMoments);
    }

    /** A link to a moment that the phone has not synced is fetched from the server; one the server lacks leaves the sheet empty. */
    @Test
    public void linkToAnUnsyncedMomentFetchesIt() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        MomentSteps.firstSync(MomentSteps.loggedIn(u));
        JsonObject entry = MomentSteps.entry(u, "Fetched by its link", 2024, 5, 6);
        // The path is entries/show/<id>/<uuid>; the id goes in as JSON text, the uuid through
        // getAsString so that no quotes reach the link. The entry was made after the first sync,
        // so the phone has to fetch it.
        Activity linked = AppDriver.start(view("melmelin://entries/show/" + entry.get("id") + "/" + entry.get("uuid").getAsString()));
        RecyclerView list = moments(linked);
        assertNotNull("the moment sheet shows no moment", list);
        MomentSteps.layOut(list, MomentSteps.dialog(linked));
        assertNotNull(AppDriver.find(list, "Fetched by its link"));

        // No entry has this id and uuid, so moments() waits its full ten seconds and returns null,
        // while day_moment_single stays the destination shown.
        Activity missing = AppDriver.start(view("melmelin://entries/show/987654321/no-such-uuid"));
        assertNull(moments(missing));
        assertEquals(R.id.day_moment_single, MoreSteps.screen(missing));
    }

    @Test
    public void linkWithoutSessionGoesToTheStart() throws Exception {
        AppDriver.backend();
        AppDriver.launch();
        Activity linked = AppDriver.start(view("melmelin://calendar"));
        // starts() passes over other started activities and waits up to 5 s for RoutingActivity.
        assertTrue(JournalSteps.starts(linked, RoutingActivity.class, 5_000));
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /** The moment sheet's list once it holds a moment (waits up to ten seconds), else null. */
    private static RecyclerView moments(Activity main) throws InterruptedException {
        // Each pass checks first and then settles 250 ms, so a list that already holds a moment
        // returns at once.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; AppDriver.settle(250)) {
            View sheet = MomentSteps.dialog(main);
            RecyclerView list = sheet == null ? null : sheet.findViewById(R.id.day_moment_recycler);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return list;
        }
        return null;
    }

}
